/*
 * Model contract for team details by team and competition id, favourite toggling and tabs.
 */
package ru.renvazo.mvp.models;

import ru.renvazo.model.Team;

public interface ITeamDetailsModel {

    void cancelRequest();

    void loadTeamDetails(String teamId, String competitionId);

    void teamToFavorite(Team team);

    void showTab();
}
