/*
 * Moxy view state for IBaseContactsView. Each view call is wrapped in a command, handed to the
 * command queue and then forwarded to every attached view. The queue keeps or drops each command
 * according to the strategy named in its constructor. It replays the kept commands, in call order,
 * to a view that attaches later, so a view recreated after a config change gets the contact list
 * and the error state again.
 */
package ru.sytevio.screens.baseContacts.mvp;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy;

import io.reactivex.functions.Action;

import java.util.List;

import ru.sytevio.screens.baseContacts.models.BaseContactsAdapterViewItem;

public class IBaseContactsView$$State extends MvpViewState<IBaseContactsView> implements IBaseContactsView {

    @Override
    public void showContactsContent(List<BaseContactsAdapterViewItem> content) {
        ShowContactsContentCommand showContactsContentCommand = new ShowContactsContentCommand(content);
        // beforeApply runs before the view check, so the strategy queues the command even when no
        // view is attached, and a view that attaches later still receives it.
        mViewCommands.beforeApply(showContactsContentCommand);

        // With no view attached, the loop and afterApply are both skipped; the queue keeps
        // whatever the strategy placed there.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IBaseContactsView view : mViews) {
            view.showContactsContent(content);
        }

        // afterApply runs only after the views got the call; for one-execution commands this is
        // where the strategy removes them, so they are not replayed.
        mViewCommands.afterApply(showContactsContentCommand);
    }

    @Override
    public void showLoadingDialog(String message, boolean isCancellable, Action cancel) {
        ShowLoadingDialogCommand showLoadingDialogCommand = new ShowLoadingDialogCommand(message, isCancellable, cancel);
        mViewCommands.beforeApply(showLoadingDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IBaseContactsView view : mViews) {
            view.showLoadingDialog(message, isCancellable, cancel);
        }

        mViewCommands.afterApply(showLoadingDialogCommand);
    }

    @Override
    public void hideLoadingDialog() {
        // Hiding is also a one-execution command, so if no view is attached during the load, both
        // the show and the hide wait in the queue and are replayed in that order to the next view.
        HideLoadingDialogCommand hideLoadingDialogCommand = new HideLoadingDialogCommand();
        mViewCommands.beforeApply(hideLoadingDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IBaseContactsView view : mViews) {
            view.hideLoadingDialog();
        }

        mViewCommands.afterApply(hideLoadingDialogCommand);
    }

    @Override
    public void showMessage(String title, String message, String buttonTitle, String dialogTag, boolean isCancellable, Action cancelAction, Action okAction) {
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(title, message, buttonTitle, dialogTag, isCancellable, cancelAction, okAction);
        mViewCommands.beforeApply(showMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IBaseContactsView view : mViews) {
            view.showMessage(title, message, buttonTitle, dialogTag, isCancellable, cancelAction, okAction);
        }

        mViewCommands.afterApply(showMessageCommand);
    }

    @Override
    public void showTextError(String message, Action action) {
        // The Action travels with the command, so an error replayed to a new view still finishes
        // the screen when the user acts on it.
        ShowTextErrorCommand showTextErrorCommand = new ShowTextErrorCommand(message, action);
        mViewCommands.beforeApply(showTextErrorCommand);

        if(mViews == null || mViews.isEmpty()) return;

        for(IBaseContactsView view : mViews){
            view.showTextError(message, action);
        }

        mViewCommands.afterApply(showTextErrorCommand);
    }

    @Override
    public void showInternetError(Action action) {
        ShowInternetErrorCommand showInternetErrorCommand = new ShowInternetErrorCommand(action);
        mViewCommands.beforeApply(showInternetErrorCommand);

        if(mViews == null || mViews.isEmpty()) return;

        for(IBaseContactsView view : mViews){
            view.showInternetError(action);
        }

        mViewCommands.afterApply(showInternetErrorCommand);
    }

    @Override
    public void hideErrors() {
        // AddToEndSingleStrategy drops an earlier queued hideErrors and appends this one, so at
        // most one waits in the queue and it is replayed on each attach.
        HideErrorsCommand hideErrorsCommand = new HideErrorsCommand();
        mViewCommands.beforeApply(hideErrorsCommand);

        if(mViews == null || mViews.isEmpty()) return;

        for(IBaseContactsView view : mViews){
            view.hideErrors();
        }

        mViewCommands.afterApply(hideErrorsCommand);
    }

    @Override
    public void finish() {
        // If no view is attached, finish waits in the queue, runs once on the next attach and is
        // then removed.
        FinishCommand finishCommand = new FinishCommand();
        mViewCommands.beforeApply(finishCommand);

        if(mViews == null || mViews.isEmpty()) return;

        for(IBaseContactsView view : mViews){
            view.finish();
        }

        mViewCommands.afterApply(finishCommand);
    }


    /**
     * SingleStateStrategy clears the whole queue before adding this command, so after a new list a
     * reattached view gets only that list and any later commands.
     */
    public class ShowContactsContentCommand extends ViewCommand<IBaseContactsView> {
        /**
         * The caller's list reference is kept, not copied; BaseContactsActivity copies it each
         * time it is applied.
         */
        public final List<BaseContactsAdapterViewItem> items;

        ShowContactsContentCommand(List<BaseContactsAdapterViewItem> items) {
            super("showContactsContent", SingleStateStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(IBaseContactsView mvpView) {
            mvpView.showContactsContent(items);
        }
    }

    public class ShowLoadingDialogCommand extends ViewCommand<IBaseContactsView> {
        public final String message;
        public final boolean cancellable;
        public final Action cancel;

        ShowLoadingDialogCommand(String message, boolean cancellable, Action cancel) {
            // After it reaches a view it is removed from the queue, so a recreated view does not
            // show the dialog again.
            super("showLoadingDialog", OneExecutionStateStrategy.class);
            this.message = message;
            this.cancellable = cancellable;
            this.cancel = cancel;
        }

        @Override
        public void apply(IBaseContactsView mvpView) {
            mvpView.showLoadingDialog(message, cancellable, cancel);
        }
    }

    public class HideLoadingDialogCommand extends ViewCommand<IBaseContactsView> {
        HideLoadingDialogCommand() {
            super("hideLoadingDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IBaseContactsView mvpView) {
            mvpView.hideLoadingDialog();
        }
    }

    public class ShowMessageCommand extends ViewCommand<IBaseContactsView> {
        public final String title, message, buttonTitle, dialogTag;
        public final boolean cancellable;
        public final Action cancel, ok;

        ShowMessageCommand(String title, String message, String buttonTitle, String dialogTag, boolean cancellable, Action cancel, Action ok) {
            super("showMessage", OneExecutionStateStrategy.class);
            this.title = title;
            this.message = message;
            this.buttonTitle = buttonTitle;
            this.dialogTag = dialogTag;
            this.cancellable = cancellable;
            this.cancel = cancel;
            this.ok = ok;
        }

        @Override
        public void apply(IBaseContactsView mvpView) {
            mvpView.showMessage(title, message, buttonTitle, dialogTag, cancellable, cancel, ok);
        }
    }

    public class ShowTextErrorCommand extends ViewCommand<IBaseContactsView> {
        public final String message;
        public final Action action;

        ShowTextErrorCommand(String message, Action action) {
            super("showTextError", OneExecutionStateStrategy.class);
            this.message = message;
            this.action = action;
        }

        @Override
        public void apply(IBaseContactsView mvpView) {
            mvpView.showTextError(message, action);
        }
    }

    public class ShowInternetErrorCommand extends ViewCommand<IBaseContactsView> {
        public final Action action;

        ShowInternetErrorCommand(Action action) {
            super("showInternetError", OneExecutionStateStrategy.class);
            this.action = action;
        }

        @Override
        public void apply(IBaseContactsView mvpView) {
            mvpView.showInternetError(action);
        }
    }

    public class HideErrorsCommand extends ViewCommand<IBaseContactsView> {
        HideErrorsCommand() {
            // Unlike the other commands, this one is kept after it runs, so every newly attached
            // view clears its errors once again.
            super("hideErrors", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(IBaseContactsView mvpView) {
            mvpView.hideErrors();
        }
    }

    public class FinishCommand extends ViewCommand<IBaseContactsView> {
        FinishCommand() {
            super("finish", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IBaseContactsView mvpView) {
            mvpView.finish();
        }
    }
}
