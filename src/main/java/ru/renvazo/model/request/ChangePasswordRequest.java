package ru.renvazo.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * Password change body. A reset sends the login alone; Gson leaves the null passwords out.
 */
public class ChangePasswordRequest {
    @SerializedName("login")
    public String login;
    @SerializedName("old_password")
    public String old_password;
    @SerializedName("new_password")
    public String new_password;

    public ChangePasswordRequest(String login, String old_password, String new_password) {
        this.login = login;
        this.old_password = old_password;
        this.new_password = new_password;
    }
}
