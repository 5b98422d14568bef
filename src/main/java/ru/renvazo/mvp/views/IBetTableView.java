/*
 * Bet table screen contract: shows a list of BetAccount items, with an error variant that keeps
 * the screen open.
 */
package ru.renvazo.mvp.views;

import java.util.List;

import ru.renvazo.model.BetAccount;

public interface IBetTableView extends IBaseView<List<BetAccount>> {
    void hideActivityOn423Error();

    void showErrorDontClose(CharSequence errorText);
}
