/*
 * Implements the shared UI contract by delegating to a BaseActivity. Loading dialogs go to
 * showProgress and hideProgress. Message dialogs are built through NewDialogs, and the most recent
 * one is kept so that hideErrors and onDestroy can dismiss it. Exceptions thrown by the caller's
 * Actions are logged with Timber and not rethrown.
 */
package ru.sytevio.base.moxy.view;

import androidx.appcompat.app.AppCompatDialog;

import io.reactivex.functions.Action;

import ru.renvazo.R;
import ru.renvazo.activity.BaseActivity;
import ru.renvazo.dialog.NewDialogs;

import timber.log.Timber;

public class MvpProxyView implements IBaseMvpUI {

    private BaseActivity parent;

    /**
     * Holds only the latest message dialog; a new showMessage replaces the reference without
     * dismissing the previous one.
     */
    private AppCompatDialog dialog;

    public MvpProxyView(BaseActivity parent) {
        this.parent = parent;
    }

    public void showLoadingDialog(String title, boolean cancelable, Action cancelAction) {
        parent.showProgress(title, cancelable, dialog -> {
            try {
                cancelAction.run();
            } catch (Exception e) {
                Timber.e(e);
            }
        });
    }

    public void hideLoadingDialog() {
        parent.hideProgress();
    }

    public void onDestroy() {
        if (dialog != null) {
            // The dismiss listener is cleared first so that cancelAction does not run during
            // teardown.
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
    }

    @Override
    public void showMessage(String title, String text, String buttonTitle, String dialogTag, boolean cancelable, Action cancelAction, Action action) {


        // The button runs action and then dismisses the dialog, and that dismissal also fires the
        // listener below, so cancelAction runs after action. With a null action, the handler does
        // neither.
        dialog = NewDialogs.createDialog(parent, title, text, cancelable, true, (dialog, which) -> {
            if (action != null) {
                try {
                    action.run();
                } catch (Exception e) {
                    Timber.e(e);
                }
                dialog.dismiss();
            }
        });


        // Runs on every dismissal, whether it comes from the button, hideErrors or elsewhere.
        dialog.setOnDismissListener(dialog -> {
            if (cancelAction != null) {
                try {
                    cancelAction.run();
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
        });

        dialog.show();

    }

    public void showTextError(String text, Action action) {
        showMessage(parent.getString(R.string.error), text, parent.getString(R.string.btn_ok), "", false, null, action);
    }

    public void showInternetError(Action action) {
        showMessage(parent.getString(R.string.error), parent.getString(R.string.network_error), parent.getString(R.string.btn_ok), "", false, null, action);
    }

    public void hideErrors() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void finish() {
        parent.finish();
    }
}
