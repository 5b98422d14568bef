/*
 * Plain Parcelable holder for one social entry with three URL strings: deep link, default and
 * image. It is not a row by itself; SocialHolderViewItem carries a list of these through a parcel.
 */
package ru.sytevio.screens.baseContacts.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SocialViewItem implements Parcelable {
    private String deepLinkUrl;
    private String defaultUrl;
    private String imageUrl;

    public String getDeepLinkUrl() {
        return deepLinkUrl;
    }

    public void setDeepLinkUrl(String deepLinkUrl) {
        this.deepLinkUrl = deepLinkUrl;
    }

    public String getDefaultUrl() {
        return defaultUrl;
    }

    public void setDefaultUrl(String defaultUrl) {
        this.defaultUrl = defaultUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The three strings are written in a fixed order that the parcel constructor reads back
        // one for one; swapping the order on either side would mix up the fields.
        dest.writeString(this.deepLinkUrl);
        dest.writeString(this.defaultUrl);
        dest.writeString(this.imageUrl);
    }

    /**
     * Leaves all three fields null until the setters run; the parcel constructor is the other way
     * to fill them.
     */
    public SocialViewItem() {
    }

    protected SocialViewItem(Parcel in) {
        // Reads in write order: deep link, then default, then image.
        this.deepLinkUrl = in.readString();
        this.defaultUrl = in.readString();
        this.imageUrl = in.readString();
    }

    public static final Parcelable.Creator<SocialViewItem> CREATOR = new Parcelable.Creator<SocialViewItem>() {
        @Override
        public SocialViewItem createFromParcel(Parcel source) {
            return new SocialViewItem(source);
        }

        @Override
        public SocialViewItem[] newArray(int size) {
            return new SocialViewItem[size];
        }
    };
}
