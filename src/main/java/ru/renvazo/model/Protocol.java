/*
 * Match report from JSON: league, timestamp, pitch, referees, team names, half-time and final
 * scores, emblems, forfeit flag and fouls. Scores and forfeited are primitive ints, so an absent
 * key leaves 0, the same as a real zero. Fouls stay as strings. equals compares league,
 * dtProtocol, both referees, both teams and the four scores. hashCode uses only those six strings,
 * which still keeps it consistent with equals.
 */
package ru.renvazo.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Protocol
 */

public class Protocol implements Serializable{

  @SerializedName("id_protocol")
  public String idProtocol;
  @SerializedName("league")
  public String league;
  @SerializedName("dt_protocol")
  public String dtProtocol;
  @SerializedName("pitch")
  public String pitch;
  @SerializedName("ref_1")
  public String ref1;
  @SerializedName("ref_2")
  public String ref2;
  @SerializedName("team_1")
  public String team1;
  @SerializedName("team_2")
  public String team2;
  /**
   * A missing score_half_1 key cannot be told apart from a score of 0.
   */
  @SerializedName("score_half_1")
  public int scoreHalf1;
  @SerializedName("score_half_2")
  public int scoreHalf2;
  @SerializedName("score_end_1")
  public int scoreEnd1;
  @SerializedName("score_end_2")
  public int scoreEnd2;
  @SerializedName("team_1_emblem")
  public String team_1_emblem;
  @SerializedName("team_2_emblem")
  public String team_2_emblem;
  /**
   * Primitive int defaulting to 0, and not used by equals, hashCode or toString.
   */
  @SerializedName("forfeited")
  public int forfeited;
  /**
   * Fouls are strings, unlike the int scores, and none of the four take part in equality.
   */
  @SerializedName("fouls_half_1")
  public String foulsHalf1;
  @SerializedName("fouls_half_2")
  public String foulsHalf2;
  @SerializedName("fouls_end_1")
  public String foulsEnd1;
  @SerializedName("fouls_end_2")
  public String foulsEnd2;




  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    Protocol protocol = (Protocol) o;

    // Leaves out idProtocol, pitch, emblems, forfeited and fouls. Two reports with the same
    // league, time, referees, teams and scores are equal even if their ids differ.
    return (league == null ? protocol.league == null : league.equals(protocol.league)) &&
        (dtProtocol == null ? protocol.dtProtocol == null : dtProtocol.equals(protocol.dtProtocol)) &&
        (ref1 == null ? protocol.ref1 == null : ref1.equals(protocol.ref1)) &&
        (ref2 == null ? protocol.ref2 == null : ref2.equals(protocol.ref2)) &&
        (team1 == null ? protocol.team1 == null : team1.equals(protocol.team1)) &&
        (team2 == null ? protocol.team2 == null : team2.equals(protocol.team2)) &&
        scoreHalf1 == protocol.scoreHalf1 &&
        scoreEnd1 == protocol.scoreEnd1 &&
        scoreHalf2 == protocol.scoreHalf2 &&
        scoreEnd2 == protocol.scoreEnd2;
  }

  @Override
  public int hashCode() {
    // Scores are left out, so two protocols with the same strings but final scores 2–1 and 1–1
    // hash alike while equals still tells them apart.
    int result = 17;
    result = 31 * result + (league == null ? 0: league.hashCode());
    result = 31 * result + (dtProtocol == null ? 0: dtProtocol.hashCode());
    result = 31 * result + (ref1 == null ? 0: ref1.hashCode());
    result = 31 * result + (ref2 == null ? 0: ref2.hashCode());
    result = 31 * result + (team1 == null ? 0: team1.hashCode());
    result = 31 * result + (team2 == null ? 0: team2.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    // Prints the fields equals compares, scores included, without idProtocol or pitch.
    StringBuilder sb = new StringBuilder();
    sb.append("class Protocol {\n");
    
    sb.append("  league: ").append(league).append("\n");
    sb.append("  dtProtocol: ").append(dtProtocol).append("\n");
    sb.append("  ref1: ").append(ref1).append("\n");
    sb.append("  ref2: ").append(ref2).append("\n");
    sb.append("  team1: ").append(team1).append("\n");
    sb.append("  team2: ").append(team2).append("\n");
    sb.append("  scoreHalf1: ").append(scoreHalf1).append("\n");
    sb.append("  scoreEnd1: ").append(scoreEnd1).append("\n");
    sb.append("  scoreHalf2: ").append(scoreHalf2).append("\n");
    sb.append("  scoreEnd2: ").append(scoreEnd2).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
