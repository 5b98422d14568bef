/*
 * Carries the description of a bet line from a server response: name, description, expiry, minimum
 * bets and initial amount. All five are kept as raw strings with no parsing, and the class
 * inherits whatever BaseResponse adds.
 */
package ru.renvazo.model;

import com.google.gson.annotations.SerializedName;

import ru.renvazo.model.responce.BaseResponse;

/**
 * BetLineDetails
 */

public class BetLineDetails extends BaseResponse {

    public BetLineDetails() {
    }

    /**
     * The parameter order (name, description, validTo, minBets, amountInit) differs from the field
     * order below. Because all five are Strings, the compiler will not catch swapped arguments.
     */
    public BetLineDetails(String name, String betDescription, String validTo, String minBets, String amountInit) {
        this.name = name;
        this.betDescription = betDescription;
        this.validTo = validTo;
        this.minBets = minBets;
        this.amountInit = amountInit;
    }

    @SerializedName("name")
    private String name;
    /**
     * The Java name differs from the JSON key init_amount; Gson goes by the annotation, not the
     * field name.
     */
    @SerializedName("init_amount")
    private String amountInit;
    @SerializedName("description")
    private String betDescription;
    /**
     * Kept as the server's text. Any date comparison has to parse it first.
     */
    @SerializedName("valid_to")
    private String validTo;
    @SerializedName("min_bets")
    private String minBets;


    /**
     * Get name
     *
     * @return name
     **/
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Get description
     *
     * @return betDescription
     **/
    public String getBetDescription() {
        return betDescription;
    }

    public void setBetDescription(String betDescription) {
        this.betDescription = betDescription;
    }

    /**
     * Get date of bet expiring
     *
     * @return validTo
     **/
    public String getValidTo() {
        return validTo;
    }

    public void setValidTo(String validTo) {
        this.validTo = validTo;
    }

    /**
     * Get minBets
     *
     * @return minBets
     **/
    public String getMinBets() {
        return minBets;
    }

    public void setMinBets(String minBets) {
        this.minBets = minBets;
    }

    /**
     * Get amountInit
     *
     * @return amountInit
     **/

    public String getAmountInit() {
        return amountInit;
    }

    public void setAmountInit(String amountInit) {
        this.amountInit = amountInit;
    }
}
