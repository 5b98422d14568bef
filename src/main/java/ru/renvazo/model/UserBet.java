package ru.renvazo.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A bet of the user with the match it was made on. The bet keys are those of Bet; played, result,
 * protocol and profit are set once the match has been played.
 */
public class UserBet implements Serializable {

    @SerializedName("team_1")
    private String team1;
    @SerializedName("team_2")
    private String team2;
    @SerializedName("team_1_emblem")
    private String team1Avatar;
    @SerializedName("team_2_emblem")
    private String team2Avatar;
    /**
     * Match date and time, yyyy-MM-dd HH:mm:ss.
     */
    @SerializedName("date")
    private String date;
    @SerializedName("bet_rate")
    private String rate;
    @SerializedName("bet_type")
    private Integer type;
    @SerializedName("bet_total")
    private BigDecimal total;
    @SerializedName("bet_amount")
    private BigDecimal amount;
    @SerializedName("bet_profit")
    private BigDecimal profit;
    /**
     * Final score such as "2:1".
     */
    @SerializedName("bet_result")
    private String result;
    @SerializedName("bet_protocol")
    private String protocol;
    @SerializedName("bet_played")
    private Integer played;

    public String getTeam1() {
        return team1;
    }

    public String getTeam2() {
        return team2;
    }

    public String getTeam1Avatar() {
        return team1Avatar;
    }

    public String getTeam2Avatar() {
        return team2Avatar;
    }

    public String getDate() {
        return date;
    }

    public String getRate() {
        return rate;
    }

    public Integer getType() {
        return type;
    }

    public BigDecimal getTotal() {
        return total;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public BigDecimal getProfit() {
        return profit;
    }

    public String getResult() {
        return result;
    }

    public String getProtocol() {
        return protocol;
    }

    /**
     * Like Bet: a null played throws, any positive value reads as played.
     */
    public boolean getPlayedBoolean() {
        return played > 0;
    }
}
