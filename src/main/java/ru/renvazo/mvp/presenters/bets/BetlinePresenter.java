/*
 * Connects a betline view to a BetlineModel built from the view's context. User actions (accepting
 * the betline, loading terms) go to the model, and the model's callbacks come back here and are
 * passed to the view. loadTerms shows progress before calling the model, while showResult,
 * showError and updateBetLineDetails hide it before updating the view. onDestroy cancels the
 * model's task.
 */
package ru.renvazo.mvp.presenters.bets;

import android.content.Context;
import android.content.DialogInterface;

import ru.renvazo.model.BetAccount;
import ru.renvazo.model.BetLineDetails;
import ru.renvazo.mvp.models.BetlineModel;
import ru.renvazo.mvp.models.IBetlineModel;
import ru.renvazo.mvp.views.IBetlineView;

public class BetlinePresenter implements IBetlinePresenter {

    private IBetlineView view;
    private IBetlineModel model;

    /**
     * Rejects a null view before the model is built, because the model needs the view's context.
     */
    public BetlinePresenter(IBetlineView view){
        if (view == null) {
            throw new IllegalArgumentException("View can't be null!");
        }
        this.view = view;
        model = new BetlineModel(view.getContext(), this);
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
    public void showResult() {
        view.hideProgress();
        // No result object is passed on, so the view's showResult has to accept null here.
        view.showResult(null);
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
    public void updateBetLineDetails(BetLineDetails betLineDetails) {
        view.hideProgress();
        view.showBetLineDetails(betLineDetails);
    }

    @Override
    public void showCreateBetActivity(BetAccount betAccount) {
        view.showCreateBetActivity(betAccount);
    }

    @Override
    public void acceptBetline() {
        // Unlike loadTerms, this starts no progress indicator before calling the model.
        model.acceptBetline();
    }

    @Override
    public void loadTerms() {
        view.showProgress();
        model.loadTerms();
    }


    @Override
    public Context getContext() {
        return view.getContext();
    }

}
