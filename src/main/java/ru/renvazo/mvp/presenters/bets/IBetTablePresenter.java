/*
 * Declares what a bet-table presenter takes from its view and model: a load request, progress and
 * error calls, a list of bet accounts as the result, and opening terms.
 */
package ru.renvazo.mvp.presenters.bets;

import java.util.List;

import ru.renvazo.model.BetAccount;
import ru.renvazo.mvp.presenters.ILifeCyclePresenter;

public interface IBetTablePresenter extends ILifeCyclePresenter {
    void loadData();

    void hideProgress();

    void showErrorDontClose(CharSequence text);

    void showResult(List<BetAccount> result);

    void showTermsActivity();
}
