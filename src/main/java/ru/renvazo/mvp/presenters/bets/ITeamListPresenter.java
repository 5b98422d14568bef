/*
 * Declares what a team-list presenter takes: loading teams and filtering them by text, full and
 * filtered team results, progress and error calls, adding a team to favorites, showing a team's
 * details and syncing the list.
 */
package ru.renvazo.mvp.presenters.bets;

import java.util.List;

import ru.renvazo.model.Team;
import ru.renvazo.mvp.presenters.ILifeCyclePresenter;

public interface ITeamListPresenter extends ILifeCyclePresenter {
    void loadTeams();

    void filterTeams(String newText);

    void showResult(List<Team> result);

    void showFilteredResult(List<Team> result);

    void showErrorDontClose(CharSequence text);

    void hideProgress();

    void addTeamToFavorites(Team selectedTeam);

    void showTeamDetails(Team selectedTeam);

    void syncList();

}
