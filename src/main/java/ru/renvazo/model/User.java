package ru.renvazo.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The logged-in user with the favourite teams; stored as JSON between launches.
 */
public class User implements Serializable {

    @SerializedName("email")
    public String email;
    @SerializedName("username")
    public String userName;
    /**
     * Non-empty when the user has paid to switch the ads off.
     */
    @SerializedName("payload_value")
    public String payload_value;
    @SerializedName("favourites")
    public List<Team> favourites;

    /**
     * Compares by team id, so a team from another list counts when its id is among the favourites.
     */
    public boolean isTeamFavourited(Team team) {
        for (Team favourite : favourites) {
            if (favourite.getIdTeam().equals(team.getIdTeam())) return true;
        }
        return false;
    }
}
