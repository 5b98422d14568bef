package ru.renvazo.mvp.presenters;

import ru.renvazo.model.UserAccountAndBets;

/**
 * Presenter contract for the user's account and bets screen, including loading data and opening
 * the terms screen.
 */
public interface IUserBetsPresenter extends ILifeCyclePresenter {

    void showResult(UserAccountAndBets resp);

    void hideProgress();

    void showErrorDontClose(CharSequence message);

    void loadData();

    void showTermsActivity();
}
