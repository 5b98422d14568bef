package ru.renvazo.mvp.presenters;

import ru.renvazo.model.Team;
import ru.renvazo.model.TeamDetails;

/**
 * Presenter contract for a team's details screen: loading by team and competition id, showing
 * them, and adding the team to favourites.
 */
public interface ITeamDetailsPresenter extends ILifeCyclePresenter {
    void showDetails(TeamDetails details);
    void loadTeamDetails(String teamId, String competitionId);

    void addTeamToFavorites(Team team);

    void updateFavouritesStatus(TeamDetails teamDetails);
    void hideProgress();
}
