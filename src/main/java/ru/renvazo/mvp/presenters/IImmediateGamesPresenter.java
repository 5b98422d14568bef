package ru.renvazo.mvp.presenters;

import java.util.List;

import ru.renvazo.model.ImmediateItem;
import ru.renvazo.model.NextMatch;
import ru.renvazo.model.Protocol;
import ru.renvazo.model.Team;

/**
 * Presenter contract for the upcoming games screen: loading the list, showing it, and navigating
 * to teams, team details, match details or bet creation. Lifecycle and error calls are inherited.
 */
public interface IImmediateGamesPresenter extends ILifeCyclePresenter {

    void startLoadImmediateGames();

    void showResult(List<ImmediateItem> immediateGames);

    void navigateToTeamsActivity();

    void navigateToTeamDetails(Team team);

    void navigateToMatchDetails(Protocol protocol);

    void navigateToCreatingBet(NextMatch match);

    void showErrorDontClose(CharSequence message);

    void hideProgress();

}
