/*
 * Declares what a create-bet presenter takes: creating a bet from a request, loading the bet
 * account and ad image, delivering the account and image bytes, progress calls (normal and
 * full-screen), errors, results and the 423-error exit.
 */
package ru.renvazo.mvp.presenters.bets;

import ru.renvazo.model.BetAccount;
import ru.renvazo.model.request.CreateBetRequest;
import ru.renvazo.mvp.presenters.ILifeCyclePresenter;

public interface ICreateBetPresenter  extends ILifeCyclePresenter {

    void createBet(CreateBetRequest createBet);

    void showErrorDontClose(CharSequence text);

    void showResult();

    void hideProgress();

    void updateBetAccount(BetAccount betAccount);

    void showFullScreenProgress();

    void hideFullScreenProgress();

    void hideActivityOn423Error();

    void loadBetAccount();

    void loadAdImage();

    void updateImage(byte[] imageBytes);
}
