/*
 * Drives a create-bet screen through a CreateBetModel built from the view's context. Requests to
 * create a bet, load the bet account and load an ad image go to the model, and its callbacks come
 * back here. These bring the account, the image bytes, a result, an error or a progress change,
 * and each is passed to the view. The full-screen progress methods skip the view call when the
 * view is null, which the other forwarding methods do not check. hideActivityOn423Error closes the
 * screen and restarts the betline screen on a cleared back stack.
 */
package ru.renvazo.mvp.presenters.bets;

import android.content.Context;
import android.content.DialogInterface;

import ru.renvazo.bets.BetlineActivity;
import ru.renvazo.model.BetAccount;
import ru.renvazo.model.request.CreateBetRequest;
import ru.renvazo.mvp.models.CreateBetModel;
import ru.renvazo.mvp.models.ICreateBetModel;
import ru.renvazo.mvp.views.ICreateBetView;

public class CreateBetPresenter implements ICreateBetPresenter {

    private ICreateBetView view;
    private ICreateBetModel model;
    /**
     * Taken once in the constructor and used only for the navigation in hideActivityOn423Error.
     */
    private Context context;

    public CreateBetPresenter(ICreateBetView view){
        if (view == null) {
            throw new IllegalArgumentException("View can't be null!");
        }
        this.view = view;
        model = new CreateBetModel(view.getContext(), this);
        context = view.getContext();
    }

    @Override
    public void createBet(CreateBetRequest createBet) {
        // No progress is shown here; the presenter leaves any progress display for this request to
        // the full-screen progress calls.
        model.createBet(createBet);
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
    public void showFullScreenProgress() {
        if (view != null) {
            view.showFullScreenProgress();
        }
    }

    @Override
    public void hideFullScreenProgress() {
        if (view != null) {
            view.hideFullScreenProgress();
        }
    }

    @Override
    public void showErrorDontClose(CharSequence text) {
        view.showErrorDontClose(text);
    }

    @Override
    public void showResult() {
        view.hideProgress();
        // Passes null as the result, so the view's showResult must handle a null argument.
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
    public void updateBetAccount(BetAccount betAccount) {
        view.hideProgress();
        view.showBetAccount(betAccount);
    }

    @Override
    public void hideActivityOn423Error() {
        view.hideActivityOn423Error();
        // The schedule is read from the view after it has already been told to hide, and it is
        // passed along when the betline screen restarts.
        BetlineActivity.startClearBackStack(context, view.getSchedule());
    }

    @Override
    public void loadBetAccount() {
        model.getBetAccount();
    }

    @Override
    public void loadAdImage() {
        model.loadAdImage();
    }

    @Override
    public void updateImage(byte[] imageBytes) {
        // The bytes go to the view unchanged, and progress state is not touched.
        view.showBetImage(imageBytes);
    }

    @Override
    public Context getContext() {
        return view.getContext();
    }

}
