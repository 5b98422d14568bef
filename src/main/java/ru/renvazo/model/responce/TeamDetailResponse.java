/*
 * Response carrying one TeamDetails object, read from the JSON key teamdetails.
 */
package ru.renvazo.model.responce;

import java.io.Serializable;

import ru.renvazo.model.TeamDetails;

public class TeamDetailResponse extends BaseResponse implements Serializable {
  public TeamDetails teamdetails;
}
