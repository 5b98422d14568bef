package ru.renvazo.mvp.models;

import ru.renvazo.model.Team;

public interface ITeamDetailsModel {

    void cancelRequest();

    void loadTeamDetails(String competitionId, String teamId);

    void teamToFavorite(Team team);

    void showTab();
}
