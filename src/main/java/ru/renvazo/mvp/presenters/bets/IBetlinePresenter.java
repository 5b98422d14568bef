/*
 * Declares what a betline presenter takes: progress and error calls, a result, betline details,
 * opening bet creation for an account, accepting the betline and loading terms.
 */
package ru.renvazo.mvp.presenters.bets;

import ru.renvazo.model.BetAccount;
import ru.renvazo.model.BetLineDetails;
import ru.renvazo.mvp.presenters.ILifeCyclePresenter;

public interface IBetlinePresenter extends ILifeCyclePresenter  {
    void hideProgress();

    void showErrorDontClose(CharSequence text);

    void showResult();

    void updateBetLineDetails(BetLineDetails betLineDetails);

    void showCreateBetActivity(BetAccount betAccount);

    void acceptBetline();

    void loadTerms();
}
