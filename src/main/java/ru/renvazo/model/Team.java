/*
 * Gson-mapped team record. The three-argument constructor builds a team by hand, as
 * TableItem.fromTableItem does from a table row, which leaves the history, founding year and
 * emblem null.
 */
package ru.renvazo.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Team as listed by the server. The favourite flag is kept on the client and is not part of the
 * server's answer.
 */
public class Team implements Serializable {

  @SerializedName("id_team")
  private String idTeam;
  @SerializedName("title")
  private String title;
  @SerializedName("title_history")
  private List<String> title_history;
  @SerializedName("founded")
  private Integer founded;
  @SerializedName("emblem_path")
  private String emblemPath;
  @SerializedName("competitions")
  private List<Competition> competitions;

  /**
   * Has no SerializedName, so Gson maps it under its field name. It stays false until setFavorite
   * is called.
   */
  private boolean favorite;

  /**
   * Gson can use this no-argument constructor and fill the fields from their keys afterwards.
   */
  public Team() {}

  public Team(String idTeam, String title, List<Competition> competitions) {
    this.idTeam = idTeam;
    this.title = title;
    this.competitions = competitions;
  }

  public String getIdTeam() {
    return idTeam;
  }

  public String getTitle() {
    return title;
  }

  public List<String> getTitle_history() {
    return title_history;
  }

  public Integer getFounded() {
    return founded;
  }

  public String getEmblemPath() {
    return emblemPath;
  }

  public List<Competition> getCompetitions() {
    return competitions;
  }

  public boolean isFavorite() {
    return favorite;
  }

  public void setFavorite(boolean favorite) {
    this.favorite = favorite;
  }
}
