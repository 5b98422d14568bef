/*
 * Retrofit callback base for presenter-driven requests: it turns HTTP errors into dialogs and
 * passes good replies to the subclass's onSuccesImpl. onResponse checks status codes first. Any
 * exception thrown there, including one from onSuccesImpl, is routed into onFailure. onFailure
 * maps connection errors to a need-internet message and everything else to an unknown-error
 * message. A cancelled call produces no message in either path.
 */
package ru.renvazo.api;

import android.content.DialogInterface;
import android.text.TextUtils;

import java.lang.annotation.Annotation;
import java.net.ConnectException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.renvazo.BfApp;
import ru.renvazo.R;
import ru.renvazo.model.responce.BaseResponse;
import ru.renvazo.mvp.presenters.ILifeCyclePresenter;

public abstract class BaseCallback<T extends BaseResponse> implements Callback<T> {
    private final ILifeCyclePresenter presenter;


    public BaseCallback(ILifeCyclePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Called only for a 2xx reply, after any errorMsg in its body has already been shown.
     */
    abstract protected void onSuccesImpl(Call<T> call, Response<T> response);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        try {
            if (call.isCanceled())
                return;
            if (!response.isSuccessful()) {
                if (response.code() == 401) {
                    // For 401, 500 and 426 the screen stays open, and closing the dialog exits the
                    // whole app.
                    presenter.showError(presenter.getContext().getString(R.string.error),
                            "Сессия истекла",
                            false,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    BfApp.getAppInstance().exitApp();
                                }
                            });

                } else if (response.code() == 500) {
                    presenter.showError(presenter.getContext().getString(R.string.error),
                            presenter.getContext().getString(R.string.error_500),
                            false,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    BfApp.getAppInstance().exitApp();
                                }
                            });
                } else if (response.code() == 426) {
                    presenter.showError(presenter.getContext().getString(R.string.warning),
                            presenter.getContext().getString(R.string.error_426),
                            false,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    BfApp.getAppInstance().exitApp();
                                }
                            });
                } else if (response.code() == 423) {
                    // Passing a null Throwable makes onFailure fall through to the unknown-error
                    // message.
                    onFailure(call, null);
                } else {
                    // The error body is parsed with the same Gson converter as normal replies. If
                    // it is not valid BaseResponse JSON, or converts to null, the resulting
                    // exception is caught below and shown as an unknown error.
                    BaseResponse errorResource = ApiImpl.getInstance().getRetrofitInstance()
                            .<T>responseBodyConverter(BaseResponse.class, new Annotation[0])
                            .convert(response.errorBody());
                    presenter.showError(errorResource.getErrorMsg());
                }
            } else {
                // A 2xx reply may still carry an errorMsg; it is shown and onSuccesImpl still
                // runs. A null body throws here and ends in onFailure.
                if (!TextUtils.isEmpty(response.body().getErrorMsg())) {
                    presenter.showError(response.body().getErrorMsg());
                }
                onSuccesImpl(call, response);
            }
        } catch (Exception e) {
            onFailure(call, e);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (call.isCanceled())
            return;
        // Only connect and unknown-host errors count as no connection; timeouts and other IO
        // errors get the generic message.
        if (t instanceof ConnectException || t instanceof UnknownHostException) {
            presenter.showError(presenter.getContext().getString(R.string.need_internet));
        } else {
            presenter.showError(presenter.getContext().getString(R.string.unknown_error));
        }
    }
}
