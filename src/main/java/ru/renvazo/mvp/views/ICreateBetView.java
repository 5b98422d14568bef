/*
 * Bet creation screen contract: the presenter reads the NextMatch from getSchedule and pushes back
 * a bet image, a BetAccount, full-screen progress and errors.
 */
package ru.renvazo.mvp.views;

import ru.renvazo.model.Bet;
import ru.renvazo.model.BetAccount;
import ru.renvazo.model.NextMatch;

public interface ICreateBetView extends IBaseView<Bet> {
    NextMatch getSchedule();

    void hideActivityOn423Error();

    void showBetImage(byte[] bytes);

    void showBetAccount(BetAccount betAccount);

    void showFullScreenProgress();

    void hideFullScreenProgress();

    void showErrorDontClose(CharSequence message);
}
