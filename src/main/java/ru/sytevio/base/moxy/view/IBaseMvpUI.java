/*
 * Moxy view contract for shared loading, message and error UI. Commands under
 * OneExecutionStateStrategy run once and are not replayed to a view that attaches later, so a
 * dialog or finish is not repeated after recreation.
 */
package ru.sytevio.base.moxy.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import io.reactivex.functions.Action;

public interface IBaseMvpUI extends MvpView {

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showLoadingDialog(String text, boolean cancelable, Action cancelAction);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void hideLoadingDialog();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showMessage(String title, String text, String buttonTitle, String dialogTag, boolean cancelable, Action cancelAction, Action action);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showTextError(String text, Action action);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showInternetError(Action action);

    /**
     * With AddToEndSingleStrategy, only the latest hideErrors call stays in the view state, and it
     * is replayed when a view attaches.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void hideErrors();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void finish();
}
