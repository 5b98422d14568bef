/*
 * Parcelable row, tagged SOCIAL_HOLDER, that packs a list of SocialViewItem entries into one row
 * of the contacts list. The list is written as a typed list and rebuilt with
 * SocialViewItem.CREATOR, so each entry goes through SocialViewItem's own write and read.
 */
package ru.sytevio.screens.baseContacts.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SocialHolderViewItem extends BaseContactsAdapterViewItem {
    /**
     * The setter stores the caller's list itself, so later changes to that list show up in this
     * row.
     */
    private List<SocialViewItem> socialViewItems;

    public SocialHolderViewItem() {
        super(ContactAdapterType.SOCIAL_HOLDER);
    }

    public List<SocialViewItem> getSocialViewItems() {
        return socialViewItems;
    }

    public void setSocialViewItems(List<SocialViewItem> socialViewItems) {
        this.socialViewItems = socialViewItems;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes the size and then each element's fields; a null list is written as
        // a size of -1.
        dest.writeTypedList(this.socialViewItems);
    }

    protected SocialHolderViewItem(Parcel in) {
        super(in);
        // createTypedArrayList turns a written -1 size back into null, so a holder with no list
        // stays null after parceling.
        this.socialViewItems = in.createTypedArrayList(SocialViewItem.CREATOR);
    }

    public static final Parcelable.Creator<SocialHolderViewItem> CREATOR = new Parcelable.Creator<SocialHolderViewItem>() {
        @Override
        public SocialHolderViewItem createFromParcel(Parcel source) {
            return new SocialHolderViewItem(source);
        }

        @Override
        public SocialHolderViewItem[] newArray(int size) {
            return new SocialHolderViewItem[size];
        }
    };
}
