/*
 * Screen contract listing ImmediateItem entries, with an error variant that keeps the screen open.
 */
package ru.renvazo.mvp.views;

import java.util.List;

import ru.renvazo.model.ImmediateItem;

public interface IImmediateGamesView extends IBaseView<List<ImmediateItem>> {
    void showErrorDontClose(CharSequence message);
}
