/*
 * Extends Player with booked and sent-off flags and goals in the match. Equality and hashing are
 * inherited, so these fields do not affect them.
 */
package ru.renvazo.model;

import com.google.gson.annotations.SerializedName;

/**
 * PlayerInGame
 */

public class PlayerInGame extends Player {

    /**
     * Boolean rather than boolean, so a missing key stays null instead of false.
     */
    @SerializedName("booked")
    public Boolean booked = null;
    @SerializedName("sentoff")
    public Boolean sentoff;
    @SerializedName("scored_in_match")
    public Integer scored_in_match;
}
