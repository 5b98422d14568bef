/*
 * Response carrying one User object under the JSON key user, plus the inherited errorMsg.
 */
package ru.renvazo.model.responce;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.renvazo.model.User;

public class UserResp extends BaseResponse implements Serializable {
    @SerializedName("user")
    public User user;
}
