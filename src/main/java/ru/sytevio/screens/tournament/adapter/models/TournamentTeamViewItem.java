/*
 * A league row of the tournament list: id, title and image URL. It is Parcelable because the
 * details screen receives the tapped row as an intent extra.
 */
package ru.sytevio.screens.tournament.adapter.models;

import android.os.Parcel;
import android.os.Parcelable;

public class TournamentTeamViewItem extends BaseTournamentViewItem {
    private int id;
    private String title;
    private String imageUrl;

    public TournamentTeamViewItem() {
        super(TournamentAdapterTypes.TEAM_ITEM);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
        super.writeToParcel(dest, flags);
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.imageUrl);
    }

    /**
     * Reads the base fields first, then the fields in the order writeToParcel wrote them.
     */
    protected TournamentTeamViewItem(Parcel in) {
        super(in);
        this.id = in.readInt();
        this.title = in.readString();
        this.imageUrl = in.readString();
    }

    public static final Parcelable.Creator<TournamentTeamViewItem> CREATOR = new Parcelable.Creator<TournamentTeamViewItem>() {
        @Override
        public TournamentTeamViewItem createFromParcel(Parcel source) {
            return new TournamentTeamViewItem(source);
        }

        @Override
        public TournamentTeamViewItem[] newArray(int size) {
            return new TournamentTeamViewItem[size];
        }
    };
}
