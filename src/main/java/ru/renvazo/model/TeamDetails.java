package ru.renvazo.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A team with its statistics in one competition. The numbers come as strings and are shown as they
 * are; competitionName is filled on the client.
 */
public class TeamDetails extends Team {

  @SerializedName("competitor_title")
  public String competitorTitle;
  public String competitionName;

  @SerializedName("pld")
  public String pld;
  @SerializedName("won")
  public String won;
  @SerializedName("drew")
  public String drew;
  @SerializedName("lost")
  public String lost;
  @SerializedName("scored")
  public String scored;
  @SerializedName("missed")
  public String missed;
  @SerializedName("pts")
  public String pts;

  @SerializedName("players")
  public List<Player> players;
  @SerializedName("table")
  public List<TableItem> table;
  @SerializedName("nextmatches")
  public List<NextMatch> nextMatches;
  @SerializedName("protocols")
  public List<Protocol> protocols;
}
