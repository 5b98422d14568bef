package ru.renvazo.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

import ru.renvazo.model.responce.BaseResponse;

/**
 * A contest account: the user's balance and bet count, and the place in the contest table. The
 * same shape is the answer of the account calls and a row of the table.
 */
public class BetAccount extends BaseResponse {

    @SerializedName("position")
    private Integer position;
    @SerializedName("username")
    private String username;
    @SerializedName("num_bets")
    private Integer numBets;
    @SerializedName("amount")
    private BigDecimal amount;
    /**
     * True on the row of the user who asked.
     */
    @SerializedName("highlight")
    private boolean highlight;

    public Integer getPosition() {
        return position;
    }

    public String getUsername() {
        return username;
    }

    public Integer getNumBets() {
        return numBets;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public boolean isHighlight() {
        return highlight;
    }
}
