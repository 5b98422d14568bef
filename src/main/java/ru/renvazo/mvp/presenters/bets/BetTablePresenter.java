/*
 * Connects a bet-table view to a BetTableModel built from the view's context. loadData shows
 * progress and asks the model for the table. The model's replies come back through showResult,
 * showError, showErrorDontClose and hideProgress, which pass them to the view; showResult and
 * showError hide the progress indicator first so it does not stay up after a reply.
 * showTermsActivity closes the current screen and restarts the betline screen on a cleared back
 * stack, and onDestroy cancels the model's pending task.
 */
package ru.renvazo.mvp.presenters.bets;

import android.content.Context;
import android.content.DialogInterface;

import java.util.List;

import ru.renvazo.bets.BetlineActivity;
import ru.renvazo.model.BetAccount;
import ru.renvazo.mvp.models.BetTableModel;
import ru.renvazo.mvp.models.IBetTableModel;
import ru.renvazo.mvp.views.IBetTableView;

public class BetTablePresenter implements IBetTablePresenter {

    protected IBetTableView view;
    private IBetTableModel model;
    protected Context context;

    /**
     * The null check has to come before view.getContext() is called for the model and context
     * below, or construction would fail with a NullPointerException instead of this clearer
     * message.
     */
    public BetTablePresenter(IBetTableView view){
        if (view == null) {
            throw new IllegalArgumentException("View can't be null!");
        }
        this.view = view;
        model = new BetTableModel(view.getContext(), this);
        context = view.getContext();
    }

    @Override
    public void loadData() {
        view.showProgress();
        model.getBetTable();
    }

    @Override
    public void showTermsActivity() {
        view.hideActivityOn423Error();
        BetlineActivity.startClearBackStack(context);
    }

    @Override
    public void onDestroy() {
        model.cancelTask();
    }

    @Override
    public void hideProgress() {
        view.hideProgress();
    }

    @Override
    public void showErrorDontClose(CharSequence text) {
        view.showErrorDontClose(text);
    }

    @Override
    public void showResult(List<BetAccount> result) {
        view.hideProgress();
        view.showResult(result);
    }

    @Override
    public void showError(String message) {
        view.hideProgress();
        view.showError(message);
    }

    @Override
    public void showError(String title, String message, boolean closeActivity, DialogInterface.OnClickListener listener) {
    }

    @Override
    public Context getContext() {
        return view.getContext();
    }

}
