/*
 * Describes an upcoming match from JSON: teams, league, date, time, pitch and emblem values, plus
 * a nested Bet and BetRate. Date and time stay as unparsed strings. It is Parcelable for passing
 * between Android components, writing its nested objects as Parcelables inside its own Parcel, and
 * it is also Serializable.
 */
package ru.renvazo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NextMatch implements Parcelable, Serializable {

    @SerializedName("id_schedule")
    public String idSchedule;
    @SerializedName("league")
    public String league;
    @SerializedName("team_1")
    public String team1;
    @SerializedName("team_2")
    public String team2;
    @SerializedName("date")
    public String date;
    @SerializedName("time")
    public String time;
    @SerializedName("pitch")
    public String pitch;
    @SerializedName("team_1_emblem")
    public String team_1_emblem;
    @SerializedName("team_2_emblem")
    public String team_2_emblem;

    /**
     * Comes from the JSON key "bet" at this level. Its own fields carry the bet_ prefixed keys
     * inside that nested object.
     */
    @SerializedName("bet")
    public Bet bet;
    @SerializedName("bet_rate")
    public BetRate betRate;

    public NextMatch() {

    }

    /**
     * Reads in the same order writeToParcel writes.
     */
    protected NextMatch(Parcel in) {
        idSchedule = in.readString();
        league = in.readString();
        team1 = in.readString();
        team2 = in.readString();
        date = in.readString();
        time = in.readString();
        pitch = in.readString();
        team_1_emblem = in.readString();
        team_2_emblem = in.readString();
        // betRate is read before bet because writeToParcel writes them in that order; swapping one
        // side feeds each value to the wrong type. A nested value written as null comes back as
        // null.
        betRate = in.readParcelable(NextMatch.class.getClassLoader());
        bet = in.readParcelable(NextMatch.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(idSchedule);
        dest.writeString(league);
        dest.writeString(team1);
        dest.writeString(team2);
        dest.writeString(date);
        dest.writeString(time);
        dest.writeString(pitch);
        dest.writeString(team_1_emblem);
        dest.writeString(team_2_emblem);
        // Passes the caller's flags through to the nested writes.
        dest.writeParcelable(betRate, flags);
        dest.writeParcelable(bet, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NextMatch> CREATOR = new Creator<NextMatch>() {
        @Override
        public NextMatch createFromParcel(Parcel in) {
            return new NextMatch(in);
        }

        @Override
        public NextMatch[] newArray(int size) {
            return new NextMatch[size];
        }
    };
}
