/*
 * Runs a contacts screen through one load. On the first attach it subscribes to the subclass's
 * request and shows a loading dialog while the request runs. It then passes the response to the
 * subclass, or shows an error whose action closes the screen. The subscription is kept in a
 * disposable set that is released when the presenter is destroyed.
 */
package ru.sytevio.screens.baseContacts.mvp;

import android.text.TextUtils;

import com.arellomobile.mvp.MvpPresenter;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import ru.renvazo.R;
import ru.sytevio.base.moxy.model.IBaseModel;
import ru.sytevio.utils.RestErrorSplitter;

public abstract class BaseContactsPresenter<V extends IBaseContactsView, M extends IBaseModel, Resp> extends MvpPresenter<V> {

    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Runs only on the first attach, so a view that reattaches after a config change does not
        // start a second request.
        loadContent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels a request that is still running, so its callbacks stop reaching the
        // view state.
        disposables.dispose();
        disposables.clear();
    }

    protected void handleError(String message) {
        // A null or empty message falls back to the unknown-error string; in both cases the
        // error's action finishes the screen.
        getViewState().showTextError(
                TextUtils.isEmpty(message) ? getModel().getStringRes(R.string.unknown_error) : message,
                getViewState()::finish
        );
    }

    private void loadContent() {
        // No scheduler is set here, so the thread the callbacks run on depends on the Single that
        // requestContent returns.
        Disposable disposable = requestContent()
                .doOnSubscribe(
                        subscription -> {
                            getViewState().hideErrors();
                            // The dialog is not cancellable and has no cancel action, so it stays
                            // until success or an error hides it.
                            getViewState().showLoadingDialog(getModel().getStringRes(R.string.loading), false, null);
                        }
                )
                .subscribe(
                        response -> {
                            getViewState().hideLoadingDialog();
                            processResponse(response);
                        },
                        e -> {
                            getViewState().hideLoadingDialog();
                            // A lost connection gets its own error screen; any other failure shows
                            // the generic unknown-error text, and both finish the screen when
                            // acted on.
                            if (RestErrorSplitter.isInternetConnectionException(e)) {
                                getViewState().showInternetError(getViewState()::finish);
                            } else {
                                getViewState().showTextError(
                                        getModel().getStringRes(R.string.unknown_error),
                                        getViewState()::finish
                                );
                            }
                        }
                );
        disposables.add(disposable);
    }

    protected abstract void processResponse(Resp response);

    /**
     * Called once per presenter, on the first view attach, to get the request to run.
     */
    protected abstract Single<Resp> requestContent();

    protected abstract M getModel();
}
