/*
 * Player record filled by Gson, with names, birthdate, photo, goalie flag, id and stats. equals
 * and hashCode use only name1, name2, birthdate, photo and goalie. So idPlayer, played, scored and
 * number never affect equality, and two records differing only in shirt number are equal.
 * PlayerInGame inherits these methods unchanged.
 */
package ru.renvazo.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Player
 */

public class Player implements Serializable {

    @SerializedName("name_1")
    public String name1 = null;
    @SerializedName("name_2")
    public String name2 = null;
    @SerializedName("birthdate")
    public String birthdate = null;
    @SerializedName("photo")
    public String photo = null;
    /**
     * Integer so an absent goalie key stays null. equals distinguishes null from any number.
     */
    @SerializedName("goalie")
    public Integer goalie = null;

    /**
     * Not part of equals or hashCode, so two players with different ids but identical names,
     * birthdate, photo and goalie are equal.
     */
    @SerializedName("id_player")
    public String idPlayer;
    @SerializedName("played")
    public Integer played = null;
    @SerializedName("scored")
    public Integer scored = null;
    @SerializedName("number")
    public Integer number = null;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Player player = (Player) o;

        // The getClass check means a Player never equals a PlayerInGame, even with identical
        // fields.
        return (name1 == null ? player.name1 == null : name1.equals(player.name1)) &&
                (name2 == null ? player.name2 == null : name2.equals(player.name2)) &&
                (birthdate == null ? player.birthdate == null : birthdate.equals(player.birthdate)) &&
                (photo == null ? player.photo == null : photo.equals(player.photo)) &&
                (goalie == null ? player.goalie == null : goalie.equals(player.goalie));
    }

    @Override
    public int hashCode() {
        // Covers the same five fields as equals. With all of them null the result is 17·31⁵ =
        // 486695567.
        int result = 17;
        result = 31 * result + (name1 == null ? 0 : name1.hashCode());
        result = 31 * result + (name2 == null ? 0 : name2.hashCode());
        result = 31 * result + (birthdate == null ? 0 : birthdate.hashCode());
        result = 31 * result + (photo == null ? 0 : photo.hashCode());
        result = 31 * result + (goalie == null ? 0 : goalie.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints only the five fields used in equality, leaving out id and statistics.
        StringBuilder sb = new StringBuilder();
        sb.append("class Player {\n");

        sb.append("  name1: ").append(name1).append("\n");
        sb.append("  name2: ").append(name2).append("\n");
        sb.append("  burthday: ").append(birthdate).append("\n");
        sb.append("  photo: ").append(photo).append("\n");
        sb.append("  goalie: ").append(goalie).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
