/*
 * Connects a user-bets view to a UserBetsModel built from the view's context. loadData shows
 * progress once and starts two model requests, one for the user's bets and one for the bet
 * account. Model callbacks come back through showResult, showError, showErrorDontClose and
 * hideProgress and are passed to the view. showTermsActivity closes the screen and restarts the
 * betline screen on a cleared back stack, and onDestroy cancels the model's task.
 */
package ru.renvazo.mvp.presenters.bets;

import android.content.Context;
import android.content.DialogInterface;

import ru.renvazo.bets.BetlineActivity;
import ru.renvazo.model.UserAccountAndBets;
import ru.renvazo.mvp.models.IUserBetsModel;
import ru.renvazo.mvp.models.UserBetsModel;
import ru.renvazo.mvp.presenters.IUserBetsPresenter;
import ru.renvazo.mvp.views.IUserBetsView;

public class UserBetsPresenter implements IUserBetsPresenter {

    protected IUserBetsView view;
    private IUserBetsModel model;
    protected Context context;

    /**
     * Rejects a null view before the model is built, because the model needs the view's context.
     */
    public UserBetsPresenter(IUserBetsView view){
        if (view == null) {
            throw new IllegalArgumentException("View can't be null!");
        }
        this.view = view;
        model = new UserBetsModel(view.getContext(), this);
        context = view.getContext();
    }

    @Override
    public void loadData() {
        view.showProgress();
        // Both requests start under the single showProgress call above; showResult and showError
        // each hide it, so the view gets no separate progress per request.
        model.getUserBets();
        model.getBetAccount();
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
    public void showResult(UserAccountAndBets result) {
        view.hideProgress();
        // Account and bets come together in one UserAccountAndBets object, after progress has been
        // hidden.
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
