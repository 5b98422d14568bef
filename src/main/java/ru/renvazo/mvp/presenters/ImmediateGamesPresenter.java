package ru.renvazo.mvp.presenters;

import android.content.Context;
import android.content.DialogInterface;

import java.util.List;

import ru.renvazo.activity.ProtocolDetailsActivity;
import ru.renvazo.bets.CreateBetActivity;
import ru.renvazo.model.ImmediateItem;
import ru.renvazo.model.NextMatch;
import ru.renvazo.model.Protocol;
import ru.renvazo.model.Team;
import ru.renvazo.mvp.models.IImmediateGamesModel;
import ru.renvazo.mvp.models.ImmediateGamesModel;
import ru.renvazo.mvp.views.IImmediateGamesView;

/**
 * Upcoming games presenter that builds an ImmediateGamesModel around itself and passes calls
 * between it and the view. Loading, opening the teams list and opening team details go through the
 * model. Match details and bet creation start their activities directly with the view's Context.
 * onDestroy cancels the model's task, so the view should call it when it goes away.
 */
public class ImmediateGamesPresenter implements IImmediateGamesPresenter {

    private IImmediateGamesView view;
    private IImmediateGamesModel model;

    public ImmediateGamesPresenter(IImmediateGamesView view) {
        if (view == null)
            throw new IllegalArgumentException("View can't be null!");
        this.view = view;
        // The model gets this presenter to report back through, plus the view's Context.
        model = new ImmediateGamesModel(this, view.getContext());
    }

    @Override
    public void startLoadImmediateGames() {
        // No progress is shown here; hiding it is left to hideProgress or the one-argument
        // showError.
        model.loadImmediateGames();
    }

    @Override
    public void showResult(List<ImmediateItem> immediateGames) {
        view.showResult(immediateGames);
    }

    @Override
    public void navigateToTeamsActivity() {
        model.openTeamsList();
    }

    @Override
    public void navigateToTeamDetails(Team team) {
        model.showTeamDetails(team);
    }

    @Override
    public void navigateToMatchDetails(Protocol protocol) {
        // Only protocol.idProtocol is handed to the activity, and protocol must be non-null for
        // that read.
        ProtocolDetailsActivity.start(view.getContext(), protocol.idProtocol);
    }

    @Override
    public void navigateToCreatingBet(NextMatch betOnMatch) {
        CreateBetActivity.start(view.getContext(), betOnMatch);
    }

    @Override
    public void showErrorDontClose(CharSequence message) {
        view.showErrorDontClose(message);
    }

    @Override
    public void hideProgress() {
        view.hideProgress();
    }

    @Override
    public void onDestroy() {
        model.cancelTask();
    }

    @Override
    public void showError(String msg) {
        // Progress is hidden before the message so the spinner does not stay over an error. The
        // dialog form below leaves progress as it is.
        view.hideProgress();
        view.showError(msg);
    }

    @Override
    public void showError(String title, String msg, boolean closeActivity, DialogInterface.OnClickListener onClickListener) {
        view.showError(title, msg, closeActivity, onClickListener);
    }

    @Override
    public Context getContext() {
        return view.getContext();
    }


}
