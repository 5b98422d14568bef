/*
 * Parcelable row model for one contact value, tagged CONTACT_ITEM; the value is a CharSequence and
 * is parceled through TextUtils, which keeps spans that TextUtils supports.
 */
package ru.sytevio.screens.baseContacts.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class ContactViewItem extends BaseContactsAdapterViewItem {

    /**
     * Text of the row; it stays null until setValue is called.
     */
    private CharSequence value;

    public ContactViewItem() {
        super(ContactAdapterType.CONTACT_ITEM);
    }

    public CharSequence getValue() {
        return value;
    }

    public void setValue(CharSequence value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields are written first, and the parcel constructor reads them back in that same
        // order before reading the value.
        super.writeToParcel(dest, flags);
        TextUtils.writeToParcel(value, dest, flags);
    }

    protected ContactViewItem(Parcel in) {
        super(in);
        // Must stay the last read, matching the write order in writeToParcel; reading it before
        // super(in) would shift every field.
        this.value = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
    }

    public static final Parcelable.Creator<ContactViewItem> CREATOR = new Parcelable.Creator<ContactViewItem>() {
        @Override
        public ContactViewItem createFromParcel(Parcel source) {
            return new ContactViewItem(source);
        }

        @Override
        public ContactViewItem[] newArray(int size) {
            return new ContactViewItem[size];
        }
    };
}
