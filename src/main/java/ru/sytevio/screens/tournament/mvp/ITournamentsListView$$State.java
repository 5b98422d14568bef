/*
 * Stands in for the screen's view on the presenter side. Every call becomes a command object, is
 * recorded in mViewCommands according to its strategy, and is then forwarded to each attached
 * view. When no view is attached, the call is only recorded, and a view that attaches later
 * receives the queued commands in order. Each command class keeps its arguments in final fields,
 * and apply replays the same interface method with them.
 */
package ru.sytevio.screens.tournament.mvp;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy;

import io.reactivex.functions.Action;

import java.util.List;

import ru.sytevio.screens.tournament.adapter.models.BaseTournamentViewItem;
import ru.sytevio.screens.tournament.adapter.models.TournamentTeamViewItem;

public class ITournamentsListView$$State extends MvpViewState<ITournamentsListView> implements ITournamentsListView {

    @Override
    public void showTournamentsList(List<BaseTournamentViewItem> items) {
        ShowTournamentsListCommand showTournamentsListCommand = new ShowTournamentsListCommand(items);
        // beforeApply runs the command's strategy on the queue first, so the queue reflects this
        // call even when the method returns early below.
        mViewCommands.beforeApply(showTournamentsListCommand);

        // With no views the method stops here. The command stays queued until a view attaches, and
        // afterApply is skipped for now.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Every attached view receives the call, not only the first one.
        for (ITournamentsListView view : mViews) {
            view.showTournamentsList(items);
        }

        // afterApply lets the strategy tidy the queue after delivery; one-execution commands are
        // removed here so they are not replayed.
        mViewCommands.afterApply(showTournamentsListCommand);
    }

    @Override
    public void showTournamentDetails(TournamentTeamViewItem item) {
        // If no view is attached, this command waits in the queue, reaches the first view that
        // attaches, and is then removed. With a view attached, it navigates once and is dropped,
        // so recreating the view does not reopen the card.
        ShowTournamentDetailsCommand showTournamentDetailsCommand = new ShowTournamentDetailsCommand(item);
        mViewCommands.beforeApply(showTournamentDetailsCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ITournamentsListView view : mViews) {
            view.showTournamentDetails(item);
        }

        mViewCommands.afterApply(showTournamentDetailsCommand);
    }

    @Override
    public void showLoadingDialog(String hint, boolean cancelable, Action onCancel) {
        // hint, cancelable and onCancel pass through untouched; the presenter sends a
        // non-cancelable dialog with a null cancel action.
        ShowLoadingDialogCommand showLoadingDialogCommand = new ShowLoadingDialogCommand(hint, cancelable, onCancel);
        mViewCommands.beforeApply(showLoadingDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ITournamentsListView view : mViews) {
            view.showLoadingDialog(hint, cancelable, onCancel);
        }

        mViewCommands.afterApply(showLoadingDialogCommand);
    }

    @Override
    public void hideLoadingDialog() {
        // Hiding is one-time like showing, so once both have been delivered, neither is replayed
        // to a recreated view.
        HideLoadingDialogCommand hideLoadingDialogCommand = new HideLoadingDialogCommand();
        mViewCommands.beforeApply(hideLoadingDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ITournamentsListView view : mViews) {
            view.hideLoadingDialog();
        }

        mViewCommands.afterApply(hideLoadingDialogCommand);
    }

    @Override
    public void showMessage(String title, String msg, String buttonTitle, String dialogTag, boolean cancelable, Action onCancel, Action onOk) {
        // All seven arguments, including both callbacks, are captured, so a queued message can
        // later be shown exactly as requested.
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(title, msg, buttonTitle, dialogTag, cancelable, onCancel, onOk);
        mViewCommands.beforeApply(showMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ITournamentsListView view : mViews) {
            view.showMessage(title, msg, buttonTitle, dialogTag, cancelable, onCancel, onOk);
        }

        mViewCommands.afterApply(showMessageCommand);
    }

    @Override
    public void showTextError(String error, Action onButtonClicked) {
        // The error text and its button action travel together; the presenter passes the view
        // state's finish as that action.
        ShowTextErrorCommand showTextErrorCommand = new ShowTextErrorCommand(error, onButtonClicked);
        mViewCommands.beforeApply(showTextErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ITournamentsListView view : mViews) {
            view.showTextError(error, onButtonClicked);
        }

        mViewCommands.afterApply(showTextErrorCommand);
    }

    @Override
    public void showInternetError(Action onButtonClicked) {
        // Only the button action is carried, because this error has no caller-supplied text.
        ShowInternetErrorCommand showInternetErrorCommand = new ShowInternetErrorCommand(onButtonClicked);
        mViewCommands.beforeApply(showInternetErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ITournamentsListView view : mViews) {
            view.showInternetError(onButtonClicked);
        }

        mViewCommands.afterApply(showInternetErrorCommand);
    }

    @Override
    public void hideErrors() {
        // Unlike the one-time error commands, hideErrors uses AddToEndSingleStrategy. An earlier
        // queued hideErrors is removed and this one goes to the end, so it is replayed on each
        // reattach until a list update clears the queue.
        HideErrorsCommand hideErrorsCommand = new HideErrorsCommand();
        mViewCommands.beforeApply(hideErrorsCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ITournamentsListView view : mViews) {
            view.hideErrors();
        }

        mViewCommands.afterApply(hideErrorsCommand);
    }

    @Override
    public void finish() {
        // Finishing is one-time, so a view that attaches later is not closed again from the queue.
        FinishCommand finishCommand = new FinishCommand();
        mViewCommands.beforeApply(finishCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ITournamentsListView view : mViews) {
            view.finish();
        }

        mViewCommands.afterApply(finishCommand);
    }

    /**
     * Replays the whole list. Its strategy leaves it as the only command after beforeApply; for
     * example, with no view attached, a queue of [hideErrors, showLoadingDialog] becomes
     * [showTournamentsList].
     */
    public class ShowTournamentsListCommand extends ViewCommand<ITournamentsListView> {
        /**
         * Keeps the caller's list reference as given, so any later change to that list shows up
         * when the command is replayed.
         */
        public final List<BaseTournamentViewItem> items;

        ShowTournamentsListCommand(List<BaseTournamentViewItem> items) {
            // The tag names the interface method, and the strategies use it to match commands of
            // the same kind.
            super("showTournamentsList", SingleStateStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(ITournamentsListView mvpView) {
            mvpView.showTournamentsList(items);
        }
    }

    public class ShowTournamentDetailsCommand extends ViewCommand<ITournamentsListView> {
        public final TournamentTeamViewItem teamViewItem;

        ShowTournamentDetailsCommand(TournamentTeamViewItem teamViewItem) {
            super("showTournamentDetails", OneExecutionStateStrategy.class);
            this.teamViewItem = teamViewItem;
        }

        @Override
        public void apply(ITournamentsListView mvpView) {
            mvpView.showTournamentDetails(teamViewItem);
        }
    }

    /**
     * Captures a loading dialog request so it can still be applied to a view that attaches after
     * the request started.
     */
    public class ShowLoadingDialogCommand extends ViewCommand<ITournamentsListView> {
        public final String hint;
        public final boolean cancelable;
        public final Action onCancel;

        ShowLoadingDialogCommand(String hint, boolean cancelable, Action onCancel) {
            // Once delivered it is removed, so a recreated view does not show the dialog again
            // from the queue.
            super("showLoadingDialog", OneExecutionStateStrategy.class);
            this.hint = hint;
            this.cancelable = cancelable;
            this.onCancel = onCancel;
        }

        @Override
        public void apply(ITournamentsListView mvpView) {
            mvpView.showLoadingDialog(hint, cancelable, onCancel);
        }
    }

    public class HideLoadingDialogCommand extends ViewCommand<ITournamentsListView> {
        HideLoadingDialogCommand() {
            super("hideLoadingDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ITournamentsListView mvpView) {
            mvpView.hideLoadingDialog();
        }
    }

    /**
     * Holds a dialog's texts, its flag for cancel handling, and both button callbacks, all
     * replayed unchanged.
     */
    public class ShowMessageCommand extends ViewCommand<ITournamentsListView> {
        public final String title;
        public final String msg;
        public final String buttonTitle;
        public final String dialogTag;
        public final boolean cancelable;
        public final Action onCancel;
        public final Action onOk;

        ShowMessageCommand(String title, String msg, String buttonTitle, String dialogTag, boolean cancelable, Action onCancel, Action onOk) {
            super("showMessage", OneExecutionStateStrategy.class);
            this.title = title;
            this.msg = msg;
            this.buttonTitle = buttonTitle;
            this.dialogTag = dialogTag;
            this.cancelable = cancelable;
            this.onCancel = onCancel;
            this.onOk = onOk;
        }

        @Override
        public void apply(ITournamentsListView mvpView) {
            mvpView.showMessage(title, msg, buttonTitle, dialogTag, cancelable, onCancel, onOk);
        }
    }

    /**
     * The error text and its button action are replayed together, so a view that attaches late
     * still gets a working button.
     */
    public class ShowTextErrorCommand extends ViewCommand<ITournamentsListView> {
        public final String error;
        public final Action onButtonClicked;

        ShowTextErrorCommand(String error, Action onButtonClicked) {
            super("showTextError", OneExecutionStateStrategy.class);
            this.error = error;
            this.onButtonClicked = onButtonClicked;
        }

        @Override
        public void apply(ITournamentsListView mvpView) {
            mvpView.showTextError(error, onButtonClicked);
        }
    }

    public class ShowInternetErrorCommand extends ViewCommand<ITournamentsListView> {
        public final Action onButtonClicked;

        ShowInternetErrorCommand(Action onButtonClicked) {
            super("showInternetError", OneExecutionStateStrategy.class);
            this.onButtonClicked = onButtonClicked;
        }

        @Override
        public void apply(ITournamentsListView mvpView) {
            mvpView.showInternetError(onButtonClicked);
        }
    }

    /**
     * It takes no arguments, so repeated hideErrors calls collapse to one queued entry.
     */
    public class HideErrorsCommand extends ViewCommand<ITournamentsListView> {
        HideErrorsCommand() {
            super("hideErrors", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ITournamentsListView mvpView) {
            mvpView.hideErrors();
        }
    }

    /**
     * apply closes the view; it is delivered once and then dropped from the queue.
     */
    public class FinishCommand extends ViewCommand<ITournamentsListView> {
        FinishCommand() {
            super("finish", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ITournamentsListView mvpView) {
            mvpView.finish();
        }
    }
}
