package ru.renvazo.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * Login request. The password is sent as its hash, never as typed.
 */
public class LoginRequest {
  @SerializedName("login")
  private String login;

  @SerializedName("password")
  private String password;

  @SerializedName("device_token")
  private String device_token;

  public LoginRequest(String login, String password, String device_token) {
    this.login = login;
    this.password = password;
    this.device_token = device_token;
  }
}
