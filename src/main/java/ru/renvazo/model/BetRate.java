/*
 * Holds the six rate values of a match's bet, as strings taken from JSON keys bet_0, bet_1, bet_2
 * and the three total keys. It is Parcelable so NextMatch can nest it in its own Parcel, and it is
 * also Serializable. Without equals, two instances compare by identity.
 */
package ru.renvazo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BetRate implements Parcelable, Serializable {

    @SerializedName("bet_0")
    public String bet0;
    @SerializedName("bet_1")
    public String bet1;
    @SerializedName("bet_2")
    public String bet2;
    @SerializedName("bet_total")
    public String betTotal;
    @SerializedName("bet_total_more")
    public String betTotalMore;
    @SerializedName("bet_total_less")
    public String betTotalLess;

    public BetRate() {

    }


    /**
     * Reads the six strings in the same order writeToParcel writes them. Null strings survive the
     * round trip as null.
     */
    protected BetRate(Parcel in) {
        bet0 = in.readString();
        bet1 = in.readString();
        bet2 = in.readString();
        betTotal = in.readString();
        betTotalMore = in.readString();
        betTotalLess = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bet0);
        dest.writeString(bet1);
        dest.writeString(bet2);
        dest.writeString(betTotal);
        dest.writeString(betTotalMore);
        dest.writeString(betTotalLess);
    }

    public static final Creator<BetRate> CREATOR = new Creator<BetRate>() {
        @Override
        public BetRate createFromParcel(Parcel in) {
            return new BetRate(in);
        }

        @Override
        public BetRate[] newArray(int size) {
            return new BetRate[size];
        }
    };
}
