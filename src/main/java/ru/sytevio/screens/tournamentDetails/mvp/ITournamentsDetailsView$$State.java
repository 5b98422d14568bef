/*
 * Records every call to the tournament-details view as a command object, so Moxy can replay the
 * screen's state onto views that attach later, such as after a rotation. Each interface method
 * builds its command and hands it to mViewCommands.beforeApply, where the command's strategy
 * decides whether it is queued. It then forwards the call to every attached view and calls
 * afterApply, so the strategy can drop the command again. When no view is attached, the forwarding
 * and afterApply are skipped and the command waits in the queue. The nested command classes carry
 * the call's arguments plus a tag and a strategy class that govern queueing.
 */
package ru.sytevio.screens.tournamentDetails.mvp;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy;

import io.reactivex.functions.Action;

import java.util.List;

import ru.renvazo.model.Team;
import ru.sytevio.screens.tournamentDetails.adapter.models.BaseTournamentDetailsViewItem;

/**
 * The presenter's getViewState() returns an instance of this class, supplied by
 * TournamentsDetailsPresenter$$ViewStateProvider, so presenter calls reach the activity only
 * through here.
 */
public class ITournamentsDetailsView$$State extends MvpViewState<ITournamentsDetailsView> implements ITournamentsDetailsView {

    @Override
    public void showTournamentsDetails(List<BaseTournamentDetailsViewItem> items) {
        ITournamentsDetailsView$$State.ShowTournamentsDetailsCommand command = new ITournamentsDetailsView$$State.ShowTournamentsDetailsCommand(items);
        // Runs before the views see the call so the strategy can queue the command even when no
        // view is attached; without it the call would be lost for views that attach later.
        mViewCommands.beforeApply(command);
        // mViews is null or empty while the screen is detached; then only the queued command
        // remains, to be applied on the next attach.
        if (mViews != null && !mViews.isEmpty()) {
            for (ITournamentsDetailsView view : mViews) {
                view.showTournamentsDetails(items);
            }

            // Runs only after a real delivery; with OneExecutionStateStrategy this removes the
            // command so it is not replayed, while the other two strategies used here leave it
            // queued.
            mViewCommands.afterApply(command);

        }
    }

    @Override
    public void showTeamDetails(Team item) {
        ITournamentsDetailsView$$State.ShowTeamDetailsCommand command = new ITournamentsDetailsView$$State.ShowTeamDetailsCommand(item);
        // Queued navigation: if no view is attached, the team screen opens when the next view
        // attaches, and the command is dropped after that one delivery.
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (ITournamentsDetailsView view : mViews) {
                view.showTeamDetails(item);
            }

            mViewCommands.afterApply(command);

        }
    }

    @Override
    public void showLoadingDialog(String text, boolean cancelable, Action onCancel) {
        ITournamentsDetailsView$$State.ShowLoadingDialogCommand command = new ITournamentsDetailsView$$State.ShowLoadingDialogCommand(text, cancelable, onCancel);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (ITournamentsDetailsView view : mViews) {
                view.showLoadingDialog(text, cancelable, onCancel);
            }

            mViewCommands.afterApply(command);

        }
    }

    @Override
    public void hideLoadingDialog() {
        ITournamentsDetailsView$$State.HideLoadingDialogCommand command = new ITournamentsDetailsView$$State.HideLoadingDialogCommand();
        // Also one-shot, so if the view was detached for both calls, the queued show and hide
        // commands replay in that order on attach and the dialog ends closed.
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (ITournamentsDetailsView view : mViews) {
                view.hideLoadingDialog();
            }

            mViewCommands.afterApply(command);

        }
    }

    @Override
    public void showMessage(String title, String message, String buttonTitle, String dialogTag, boolean cancelable, Action onCancelClicked, Action onOkClicked) {
        ITournamentsDetailsView$$State.ShowMessageCommand command = new ITournamentsDetailsView$$State.ShowMessageCommand(title, message, buttonTitle, dialogTag, cancelable, onCancelClicked, onOkClicked);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (ITournamentsDetailsView view : mViews) {
                view.showMessage(title, message, buttonTitle, dialogTag, cancelable, onCancelClicked, onOkClicked);
            }

            mViewCommands.afterApply(command);

        }
    }

    @Override
    public void showTextError(String text, Action action) {
        ITournamentsDetailsView$$State.ShowTextErrorCommand command = new ITournamentsDetailsView$$State.ShowTextErrorCommand(text, action);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (ITournamentsDetailsView view : mViews) {
                view.showTextError(text, action);
            }

            mViewCommands.afterApply(command);

        }
    }

    @Override
    public void showInternetError(Action action) {
        ITournamentsDetailsView$$State.ShowInternetErrorCommand command = new ITournamentsDetailsView$$State.ShowInternetErrorCommand(action);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (ITournamentsDetailsView view : mViews) {
                view.showInternetError(action);
            }

            mViewCommands.afterApply(command);

        }
    }

    @Override
    public void hideErrors() {
        ITournamentsDetailsView$$State.HideErrorsCommand command = new ITournamentsDetailsView$$State.HideErrorsCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (ITournamentsDetailsView view : mViews) {
                view.hideErrors();
            }

            mViewCommands.afterApply(command);

        }
    }

    @Override
    public void finish() {
        ITournamentsDetailsView$$State.FinishCommand command = new ITournamentsDetailsView$$State.FinishCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (ITournamentsDetailsView view : mViews) {
                view.finish();
            }

            mViewCommands.afterApply(command);

        }
    }

    /**
     * SingleStateStrategy empties the queue before adding this command; for example,
     * loading-dialog commands queued while detached are discarded, and a newly attached view
     * receives only this item list.
     */
    public class ShowTournamentsDetailsCommand extends ViewCommand<ITournamentsDetailsView> {
        public final List<BaseTournamentDetailsViewItem> items;

        ShowTournamentsDetailsCommand(List<BaseTournamentDetailsViewItem> items) {
            // The tag names the method; strategies compare tags to find earlier commands of the
            // same kind.
            super("showTournamentsDetails", SingleStateStrategy.class);
            this.items = items;
        }

        public void apply(ITournamentsDetailsView mvpView) {
            mvpView.showTournamentsDetails(this.items);
        }
    }

    public class ShowTeamDetailsCommand extends ViewCommand<ITournamentsDetailsView> {
        public final Team item;

        ShowTeamDetailsCommand(Team item) {
            super("showTeamDetails", OneExecutionStateStrategy.class);
            this.item = item;
        }

        public void apply(ITournamentsDetailsView mvpView) {
            mvpView.showTeamDetails(this.item);
        }
    }

    /**
     * Removed after its first delivery, so a view attached later does not see this dialog even if
     * the load is still running.
     */
    public class ShowLoadingDialogCommand extends ViewCommand<ITournamentsDetailsView> {
        public final String text;
        public final boolean cancelable;
        public final Action onCancel;

        /**
         * The callback reference is stored as given and handed unchanged to whichever view the
         * command is applied to.
         */
        ShowLoadingDialogCommand(String text, boolean cancelable, Action onCancel) {
            super("showLoadingDialog", OneExecutionStateStrategy.class);
            this.text = text;
            this.cancelable = cancelable;
            this.onCancel = onCancel;
        }

        public void apply(ITournamentsDetailsView mvpView) {
            mvpView.showLoadingDialog(this.text, this.cancelable, this.onCancel);
        }
    }

    public class HideLoadingDialogCommand extends ViewCommand<ITournamentsDetailsView> {
        HideLoadingDialogCommand() {
            super("hideLoadingDialog", OneExecutionStateStrategy.class);
        }

        public void apply(ITournamentsDetailsView mvpView) {
            mvpView.hideLoadingDialog();
        }
    }

    /**
     * Holds all seven arguments so a replay calls showMessage with exactly the values of the
     * original call, in the same order.
     */
    public class ShowMessageCommand extends ViewCommand<ITournamentsDetailsView> {
        public final String title;
        public final String message;
        public final String buttonTitle;
        public final String dialogTag;
        public final boolean cancelable;
        public final Action onCancelClicked;
        public final Action onOkClicked;

        ShowMessageCommand(String title, String message, String buttonTitle, String dialogTag, boolean cancelable, Action onCancelClicked, Action onOkClicked) {
            super("showMessage", OneExecutionStateStrategy.class);
            this.title = title;
            this.message = message;
            this.buttonTitle = buttonTitle;
            this.dialogTag = dialogTag;
            this.cancelable = cancelable;
            this.onCancelClicked = onCancelClicked;
            this.onOkClicked = onOkClicked;
        }

        public void apply(ITournamentsDetailsView mvpView) {
            mvpView.showMessage(this.title, this.message, this.buttonTitle, this.dialogTag, this.cancelable, this.onCancelClicked, this.onOkClicked);
        }
    }

    /**
     * The action is the error's button callback; the presenter passes its view state's finish
     * here.
     */
    public class ShowTextErrorCommand extends ViewCommand<ITournamentsDetailsView> {
        public final String text;
        public final Action action;

        ShowTextErrorCommand(String text, Action action) {
            super("showTextError", OneExecutionStateStrategy.class);
            this.text = text;
            this.action = action;
        }

        public void apply(ITournamentsDetailsView mvpView) {
            mvpView.showTextError(this.text, this.action);
        }
    }

    public class ShowInternetErrorCommand extends ViewCommand<ITournamentsDetailsView> {
        public final Action action;

        ShowInternetErrorCommand(Action action) {
            super("showInternetError", OneExecutionStateStrategy.class);
            this.action = action;
        }

        public void apply(ITournamentsDetailsView mvpView) {
            mvpView.showInternetError(this.action);
        }
    }

    /**
     * AddToEndSingleStrategy removes any earlier hideErrors command with the same tag and appends
     * this one, so repeated calls leave exactly one in the queue, replayed on every attach.
     */
    public class HideErrorsCommand extends ViewCommand<ITournamentsDetailsView> {
        HideErrorsCommand() {
            super("hideErrors", AddToEndSingleStrategy.class);
        }

        public void apply(ITournamentsDetailsView mvpView) {
            mvpView.hideErrors();
        }
    }

    /**
     * Stays queued until some view receives it, so a finish requested while detached closes the
     * next attached view.
     */
    public class FinishCommand extends ViewCommand<ITournamentsDetailsView> {
        FinishCommand() {
            super("finish", OneExecutionStateStrategy.class);
        }

        public void apply(ITournamentsDetailsView mvpView) {
            mvpView.finish();
        }
    }
}
