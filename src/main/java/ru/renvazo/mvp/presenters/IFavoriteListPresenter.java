package ru.renvazo.mvp.presenters;

import ru.renvazo.mvp.presenters.bets.ITeamListPresenter;

/**
 * Adds empty-list messages and navigation to the teams screen to a team list presenter.
 */
public interface IFavoriteListPresenter extends ITeamListPresenter {

    void showEmptyError(CharSequence msg);

    void navigateToTeamsActivity();
}
