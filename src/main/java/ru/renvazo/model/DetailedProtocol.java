/*
 * Combines a match Protocol with the home and away lineups, all from JSON keys. equals and
 * hashCode delegate to Protocol and to List, whose element-by-element comparison uses the equality
 * that PlayerInGame inherits from Player. The class is not Serializable, unlike the types it
 * holds.
 */
package ru.renvazo.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * DetailedProtocol
 */

public class DetailedProtocol {

  @SerializedName("protocol")
  private Protocol protocol = null;
  /**
   * Stays null when the key is absent, which is different from an empty list parsed from [].
   * equals treats the two cases as unequal.
   */
  @SerializedName("players_home")
  private List<PlayerInGame> playersHome = null;
  @SerializedName("players_away")
  private List<PlayerInGame> playersAway = null;

  /**
   * Get protocol
   * @return protocol
  **/
  
  public Protocol getProtocol() {
    return protocol;
  }

  public void setProtocol(Protocol protocol) {
    this.protocol = protocol;
  }

  /**
   * Get playersHome
   * @return playersHome
  **/
  
  public List<PlayerInGame> getPlayersHome() {
    return playersHome;
  }

  public void setPlayersHome(List<PlayerInGame> playersHome) {
    this.playersHome = playersHome;
  }

  /**
   * Get playersAway
   * @return playersAway
  **/
  
  public List<PlayerInGame> getPlayersAway() {
    return playersAway;
  }

  public void setPlayersAway(List<PlayerInGame> playersAway) {
    this.playersAway = playersAway;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    DetailedProtocol detailedProtocol = (DetailedProtocol) o;

    // Lists are compared in order. Because PlayerInGame inherits Player.equals, lineups that
    // differ only in booked, sentoff or per-match goals still compare equal.
    return (protocol == null ? detailedProtocol.protocol == null : protocol.equals(detailedProtocol.protocol)) &&
        (playersHome == null ? detailedProtocol.playersHome == null : playersHome.equals(detailedProtocol.playersHome)) &&
        (playersAway == null ? detailedProtocol.playersAway == null : playersAway.equals(detailedProtocol.playersAway));
  }

  @Override
  public int hashCode() {
    // The result depends on list contents, so changing a list after storing this object in a
    // hash-based collection breaks lookups. With all three fields null the result is 17·31³ =
    // 506447.
    int result = 17;
    result = 31 * result + (protocol == null ? 0: protocol.hashCode());
    result = 31 * result + (playersHome == null ? 0: playersHome.hashCode());
    result = 31 * result + (playersAway == null ? 0: playersAway.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class DetailedProtocol {\n");
    
    sb.append("  protocol: ").append(protocol).append("\n");
    sb.append("  playersHome: ").append(playersHome).append("\n");
    sb.append("  playersAway: ").append(playersAway).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
