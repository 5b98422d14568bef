/*
 * Holds one bet's data, filled by Gson from JSON keys prefixed "bet_", and passed between Android
 * components through a Parcel or Java serialization. The Parcel constructor and writeToParcel must
 * stay in lockstep, field for field, in the same order. Every field is a nullable wrapper or
 * object, so an absent JSON key stays null instead of turning into zero. equals and hashCode cover
 * all eight fields with null-safe comparisons, and getPlayedBoolean turns the played count into a
 * yes/no flag.
 */
package ru.renvazo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class Bet implements Parcelable, Serializable {


    /**
     * Integer rather than int, so a missing bet_type key stays null and the Parcel round trip
     * keeps that null.
     */
    @SerializedName("bet_type")
    private Integer type = null;
    @SerializedName("bet_total")
    private BigDecimal total = null;
    @SerializedName("bet_rate")
    private String rate = null;
    /**
     * Has no explicit initializer, but as an object field it still starts as null like the others.
     */
    @SerializedName("bet_amount")
    private BigDecimal amount;
    /**
     * Read as a count by getPlayedBoolean, so null and 0 both report not played there, while
     * equals still tells them apart.
     */
    @SerializedName("bet_played")
    private Integer played = null;
    @SerializedName("bet_protocol")
    private String protocol = null;
    @SerializedName("bet_result")
    private String result = null;
    @SerializedName("bet_profit")
    private BigDecimal profit = null;

    public Bet() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * every later value. Any field may be null, and money fields come back exactly as written.
     */
    protected Bet(Parcel in) {
        type = (Integer) in.readValue(Integer.class.getClassLoader());
        total = (BigDecimal) in.readSerializable();
        rate = in.readString();
        amount = (BigDecimal) in.readSerializable();
        played = (Integer) in.readValue(Integer.class.getClassLoader());
        protocol = in.readString();
        result = in.readString();
        profit = (BigDecimal) in.readSerializable();
    }

    /**
     * Get type
     *
     * @return type
     **/

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Get total
     *
     * @return total
     **/

    public BigDecimal getTotal() {
        return total;
    }

    public void setTotal(BigDecimal total) {
        this.total = total;
    }

    /**
     * Get rate
     *
     * @return rate
     **/

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    /**
     * Get amount
     *
     * @return amount
     **/

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    /**
     * Get played
     *
     * @return played
     **/

    public Integer getPlayed() {
        return played;
    }

    public void setPlayed(Integer played) {
        this.played = played;
    }

    /**
     * Get protocol
     *
     * @return protocol
     **/

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    /**
     * Get result
     *
     * @return result
     **/

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Get profit
     *
     * @return profit
     **/

    public BigDecimal getProfit() {
        return profit;
    }

    public void setProfit(BigDecimal profit) {
        this.profit = profit;
    }

    /**
     * Get playedBoolean
     *
     * @return playedBoolean
     **/
    public boolean getPlayedBoolean() {
        // A missing played key reads as not played; any positive count reads as true, zero or
        // negative as false.
        return played != null && played > 0;
    }


    /**
     * The getClass check means a subclass instance never equals a Bet. BigDecimal.equals is
     * scale-sensitive, so amounts of 1.5 and 1.50 make two bets unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Bet bet = (Bet) o;

        if (type != null ? !type.equals(bet.type) : bet.type != null)
            return false;
        if (total != null ? !total.equals(bet.total) : bet.total != null)
            return false;
        if (rate != null ? !rate.equals(bet.rate) : bet.rate != null)
            return false;
        if (amount != null ? !amount.equals(bet.amount) : bet.amount != null)
            return false;
        if (played != null ? !played.equals(bet.played) : bet.played != null)
            return false;
        if (protocol != null ? !protocol.equals(bet.protocol) : bet.protocol != null)
            return false;
        if (result != null ? !result.equals(bet.result) : bet.result != null)
            return false;
        return profit != null ? profit.equals(bet.profit) : bet.profit == null;

    }

    /**
     * Hashes the same eight fields equals compares, so equal bets always hash alike. A null field
     * adds 0, and a bet with every field null hashes to 0. Unlike the other models, there is no
     * seed of 17.
     */
    @Override
    public int hashCode() {
        int result1 = type != null ? type.hashCode() : 0;
        result1 = 31 * result1 + (total != null ? total.hashCode() : 0);
        result1 = 31 * result1 + (rate != null ? rate.hashCode() : 0);
        result1 = 31 * result1 + (amount != null ? amount.hashCode() : 0);
        result1 = 31 * result1 + (played != null ? played.hashCode() : 0);
        result1 = 31 * result1 + (protocol != null ? protocol.hashCode() : 0);
        result1 = 31 * result1 + (result != null ? result.hashCode() : 0);
        result1 = 31 * result1 + (profit != null ? profit.hashCode() : 0);
        return result1;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers are not; a null field prints as
        // null.
        return "Bet{" +
                "type=" + type +
                ", total=" + total +
                ", rate='" + rate + '\'' +
                ", amount=" + amount +
                ", played=" + played +
                ", protocol='" + protocol + '\'' +
                ", result='" + result + '\'' +
                ", profit=" + profit +
                '}';
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field may be null, as it is when its JSON key was absent.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(type);
        dest.writeSerializable(total);
        dest.writeString(rate);
        dest.writeSerializable(amount);
        dest.writeValue(played);
        dest.writeString(protocol);
        dest.writeString(result);
        dest.writeSerializable(profit);
    }

    /**
     * Android needs this static CREATOR to rebuild a Bet from a Parcel, for example when NextMatch
     * reads its nested bet, and to allocate typed arrays.
     */
    public static final Creator<Bet> CREATOR = new Creator<Bet>() {
        @Override
        public Bet createFromParcel(Parcel in) {
            return new Bet(in);
        }

        @Override
        public Bet[] newArray(int size) {
            return new Bet[size];
        }
    };
}
