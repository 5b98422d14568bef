/*
 * User bets screen contract showing UserAccountAndBets, with an error variant that keeps the
 * screen open.
 */
package ru.renvazo.mvp.views;

import ru.renvazo.model.UserAccountAndBets;

public interface IUserBetsView extends IBaseView<UserAccountAndBets> {
    void hideActivityOn423Error();
    void showErrorDontClose(CharSequence text);
}
