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
 * View state for this screen: each call is recorded by its command's strategy and forwarded to
 * every attached view, so views attached later get the recorded commands replayed.
 */
public class ITournamentsDetailsView$$State extends MvpViewState<ITournamentsDetailsView> implements ITournamentsDetailsView {

    /**
     * The command is recorded before forwarding, so the list survives even when no view is
     * attached at the moment of the call.
     */
    @Override
    public void showTournamentsDetails(List<BaseTournamentDetailsViewItem> items) {
        ITournamentsDetailsView$$State.ShowTournamentsDetailsCommand command = new ITournamentsDetailsView$$State.ShowTournamentsDetailsCommand(items);
        mViewCommands.beforeApply(command);
        // With no attached view, afterApply is skipped; the command stays only as the strategy
        // recorded it in beforeApply.
        if (mViews != null && !mViews.isEmpty()) {
            for (ITournamentsDetailsView view : mViews) {
                view.showTournamentsDetails(items);
            }

            mViewCommands.afterApply(command);

        }
    }

    /**
     * One-shot command: opening team details must not fire again when the view re-attaches.
     */
    @Override
    public void showTeamDetails(Team item) {
        ITournamentsDetailsView$$State.ShowTeamDetailsCommand command = new ITournamentsDetailsView$$State.ShowTeamDetailsCommand(item);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (ITournamentsDetailsView view : mViews) {
                view.showTeamDetails(item);
            }

            mViewCommands.afterApply(command);

        }
    }

    /**
     * Loading dialog uses one-execution, so a view attached after the call does not get it
     * replayed.
     */
    @Override
    public void sowLoadingDialog(String text, boolean cancenable, Action onCancel) {
        ITournamentsDetailsView$$State.SowLoadingDialogCommand command = new ITournamentsDetailsView$$State.SowLoadingDialogCommand(text, cancenable, onCancel);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (ITournamentsDetailsView view : mViews) {
                view.sowLoadingDialog(text, cancenable, onCancel);
            }

            mViewCommands.afterApply(command);

        }
    }

    @Override
    public void hideLoadingDialog() {
        ITournamentsDetailsView$$State.HideLoadingDialogCommand command = new ITournamentsDetailsView$$State.HideLoadingDialogCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (ITournamentsDetailsView view : mViews) {
                view.hideLoadingDialog();
            }

            mViewCommands.afterApply(command);

        }
    }

    @Override
    public void showMessage(String title, String message, String btnCancelText, String btnOkText, boolean cancelable, Action onCancelClicked, Action onOkClicked) {
        ITournamentsDetailsView$$State.ShowMessageCommand command = new ITournamentsDetailsView$$State.ShowMessageCommand(title, message, btnCancelText, btnOkText, cancelable, onCancelClicked, onOkClicked);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (ITournamentsDetailsView view : mViews) {
                view.showMessage(title, message, btnCancelText, btnOkText, cancelable, onCancelClicked, onOkClicked);
            }

            mViewCommands.afterApply(command);

        }
    }

    @Override
    public void showTextError(String text, Action reload) {
        ITournamentsDetailsView$$State.ShowTextErrorCommand command = new ITournamentsDetailsView$$State.ShowTextErrorCommand(text, reload);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (ITournamentsDetailsView view : mViews) {
                view.showTextError(text, reload);
            }

            mViewCommands.afterApply(command);

        }
    }

    @Override
    public void showInternetError(Action reload) {
        ITournamentsDetailsView$$State.ShowInternetErrorCommand command = new ITournamentsDetailsView$$State.ShowInternetErrorCommand(reload);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (ITournamentsDetailsView view : mViews) {
                view.showInternetError(reload);
            }

            mViewCommands.afterApply(command);

        }
    }

    /**
     * Unlike the other commands here, hiding errors is kept in the replay queue with
     * AddToEndSingleStrategy, so a re-attached view clears errors again.
     */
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
     * The command name passed to super identifies the command to its strategy; it matches the
     * interface method name.
     */
    public class ShowTournamentsDetailsCommand extends ViewCommand<ITournamentsDetailsView> {
        public final List<BaseTournamentDetailsViewItem> items;

        ShowTournamentsDetailsCommand(List<BaseTournamentDetailsViewItem> items) {
            // SingleStateStrategy here must stay in step with the annotation on the interface
            // method.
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

    public class SowLoadingDialogCommand extends ViewCommand<ITournamentsDetailsView> {
        public final String text;
        public final boolean cancenable;
        public final Action onCancel;

        SowLoadingDialogCommand(String text, boolean cancenable, Action onCancel) {
            super("sowLoadingDialog", OneExecutionStateStrategy.class);
            this.text = text;
            this.cancenable = cancenable;
            this.onCancel = onCancel;
        }

        public void apply(ITournamentsDetailsView mvpView) {
            mvpView.sowLoadingDialog(this.text, this.cancenable, this.onCancel);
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

    public class ShowMessageCommand extends ViewCommand<ITournamentsDetailsView> {
        public final String title;
        public final String message;
        public final String btnCancelText;
        public final String btnOkText;
        public final boolean cancelable;
        public final Action onCancelClicked;
        public final Action onOkClicked;

        ShowMessageCommand(String title, String message, String btnCancelText, String btnOkText, boolean cancelable, Action onCancelClicked, Action onOkClicked) {
            super("showMessage", OneExecutionStateStrategy.class);
            this.title = title;
            this.message = message;
            this.btnCancelText = btnCancelText;
            this.btnOkText = btnOkText;
            this.cancelable = cancelable;
            this.onCancelClicked = onCancelClicked;
            this.onOkClicked = onOkClicked;
        }

        public void apply(ITournamentsDetailsView mvpView) {
            mvpView.showMessage(this.title, this.message, this.btnCancelText, this.btnOkText, this.cancelable, this.onCancelClicked, this.onOkClicked);
        }
    }

    public class ShowTextErrorCommand extends ViewCommand<ITournamentsDetailsView> {
        public final String text;
        public final Action reload;

        ShowTextErrorCommand(String text, Action reload) {
            super("showTextError", OneExecutionStateStrategy.class);
            this.text = text;
            this.reload = reload;
        }

        public void apply(ITournamentsDetailsView mvpView) {
            mvpView.showTextError(this.text, this.reload);
        }
    }

    public class ShowInternetErrorCommand extends ViewCommand<ITournamentsDetailsView> {
        public final Action reload;

        ShowInternetErrorCommand(Action reload) {
            super("showInternetError", OneExecutionStateStrategy.class);
            this.reload = reload;
        }

        public void apply(ITournamentsDetailsView mvpView) {
            mvpView.showInternetError(this.reload);
        }
    }

    /**
     * AddToEndSingleStrategy keeps only the latest hideErrors command, at the end of the queue.
     */
    public class HideErrorsCommand extends ViewCommand<ITournamentsDetailsView> {
        HideErrorsCommand() {
            super("hideErrors", AddToEndSingleStrategy.class);
        }

        public void apply(ITournamentsDetailsView mvpView) {
            mvpView.hideErrors();
        }
    }

    public class FinishCommand extends ViewCommand<ITournamentsDetailsView> {
        FinishCommand() {
            super("finish", OneExecutionStateStrategy.class);
        }

        public void apply(ITournamentsDetailsView mvpView) {
            mvpView.finish();
        }
    }
}
