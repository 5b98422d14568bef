/*
 * Response carrying a Boolean result flag, which is null when the key result is absent.
 */
package ru.renvazo.model.responce;

import com.google.gson.annotations.SerializedName;

public class SuccessResponse extends BaseResponse {
    @SerializedName("result")
    public Boolean result;
}
