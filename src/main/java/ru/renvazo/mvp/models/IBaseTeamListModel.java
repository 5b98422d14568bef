/*
 * Operations shared by team list models, extended by IFavoriteListModel and ITeamsModel.
 */
package ru.renvazo.mvp.models;

import ru.renvazo.model.Team;

public interface IBaseTeamListModel {
    void loadTeamsListAsync();
    void teamToFavorite(Team team);
    void showTeamDetails(Team team);
    void filterList(String word);
    void syncList();
}
