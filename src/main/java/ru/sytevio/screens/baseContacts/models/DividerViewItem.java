/*
 * Parcelable marker row for a divider: it carries no data beyond the DIVIDER type held by the base
 * class, so parceling only delegates to the base.
 */
package ru.sytevio.screens.baseContacts.models;

import android.os.Parcel;
import android.os.Parcelable;

public class DividerViewItem extends BaseContactsAdapterViewItem {

    @Override
    public int describeContents() {
        return 0;
    }

    public DividerViewItem() {
        super(ContactAdapterType.DIVIDER);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only base state is written; any field added here must also be written here and read back
        // in the parcel constructor in the same order.
        super.writeToParcel(dest, flags);
    }

    protected DividerViewItem(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<DividerViewItem> CREATOR = new Parcelable.Creator<DividerViewItem>() {
        @Override
        public DividerViewItem createFromParcel(Parcel source) {
            return new DividerViewItem(source);
        }

        @Override
        public DividerViewItem[] newArray(int size) {
            return new DividerViewItem[size];
        }
    };
}
