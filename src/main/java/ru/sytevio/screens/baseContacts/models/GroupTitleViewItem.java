/*
 * Parcelable header row for a group of contacts, tagged GROUP_TITLE and holding one title string.
 */
package ru.sytevio.screens.baseContacts.models;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupTitleViewItem extends BaseContactsAdapterViewItem {

    private String title;

    public GroupTitleViewItem() {
        super(ContactAdapterType.GROUP_TITLE);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base fields; the parcel constructor must read them in the same order,
        // or the title would be read from the base's bytes.
        dest.writeString(this.title);
    }

    protected GroupTitleViewItem(Parcel in) {
        super(in);
        // readString gives null when a null title was written, so a row with no title still has no
        // title after the round trip.
        this.title = in.readString();
    }

    public static final Parcelable.Creator<GroupTitleViewItem> CREATOR = new Parcelable.Creator<GroupTitleViewItem>() {
        @Override
        public GroupTitleViewItem createFromParcel(Parcel source) {
            return new GroupTitleViewItem(source);
        }

        @Override
        public GroupTitleViewItem[] newArray(int size) {
            return new GroupTitleViewItem[size];
        }
    };
}
