/*
 * Gson wrapper whose teams list is null when the answer has no teams key.
 */
package ru.renvazo.model.responce;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.renvazo.model.Team;

/**
 * All teams of the league.
 */
public class TeamsListResp extends BaseResponse {
    @SerializedName("teams")
    private List<Team> teams;

    public List<Team> getTeams() {
        return teams;
    }
}
