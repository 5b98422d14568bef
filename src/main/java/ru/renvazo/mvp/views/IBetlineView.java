/*
 * Screen contract for one Bet and its BetLineDetails, which can also open bet creation for a given
 * BetAccount.
 */
package ru.renvazo.mvp.views;

import ru.renvazo.model.Bet;
import ru.renvazo.model.BetAccount;
import ru.renvazo.model.BetLineDetails;

public interface IBetlineView extends IBaseView<Bet> {
    void showErrorDontClose(CharSequence errorText);

    void showBetLineDetails(BetLineDetails betLineDetails);

    void showCreateBetActivity(BetAccount betAccount);
}
