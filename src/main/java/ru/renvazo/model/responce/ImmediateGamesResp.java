/*
 * Response with two read-only lists, matches under key schedules and protocols under key
 * protocols; having no setters, its fields are only filled through JSON deserialization.
 */
package ru.renvazo.model.responce;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import ru.renvazo.model.NextMatch;
import ru.renvazo.model.Protocol;

public class ImmediateGamesResp extends BaseResponse implements Serializable {

  @SerializedName("schedules")
  private List<NextMatch> schedules;

  @SerializedName("protocols")
  private List<Protocol> protocols;

  public List<NextMatch> getSchedules() {
    return schedules;
  }

  public List<Protocol> getProtocols() {
    return protocols;
  }
}
