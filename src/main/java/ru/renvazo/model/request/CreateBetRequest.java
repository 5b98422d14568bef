/*
 * Request body for placing a bet on a schedule entry; with no @SerializedName, Gson uses the
 * snake_case field names as JSON keys.
 */
package ru.renvazo.model.request;

import java.math.BigDecimal;

public class CreateBetRequest {
    public Integer schedule_id;
    public Integer bet_type;
    public BigDecimal amount;

    public CreateBetRequest(Integer schedule_id, Integer bet_type, BigDecimal amount) {
        this.schedule_id = schedule_id;
        this.bet_type = bet_type;
        this.amount = amount;
    }
}
