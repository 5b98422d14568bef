/*
 * Registration request: the login, password and device token handled by LoginRequest, plus a
 * username serialized under the key username.
 */
package ru.renvazo.model.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RegRequest extends LoginRequest implements Serializable {
  @SerializedName("username")
  private String username;

  public RegRequest(String username, String login, String password, String device_token) {
    super(login, password, device_token);
    this.username = username;
  }

  public String getUsername() {
    return username;
  }
}
