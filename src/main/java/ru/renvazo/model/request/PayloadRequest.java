/*
 * Request body wrapping a single string, sent under the JSON key payload.
 */
package ru.renvazo.model.request;

import com.google.gson.annotations.SerializedName;

public class PayloadRequest {
    @SerializedName("payload")
    public String payload;

    public PayloadRequest(String payload) {
        this.payload = payload;
    }
}
