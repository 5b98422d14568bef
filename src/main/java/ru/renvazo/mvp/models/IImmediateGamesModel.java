/*
 * Model contract for immediate games: loading them, team details, the teams list and cancelling.
 */
package ru.renvazo.mvp.models;

import ru.renvazo.model.Team;

public interface IImmediateGamesModel {
    void cancelTask();

    void loadImmediateGames();

    void showTeamDetails(Team team);

    void openTeamsList();
}
