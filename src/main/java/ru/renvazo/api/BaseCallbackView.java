/*
 * Retrofit callback base for view-driven requests. It hides the view's progress indicator on every
 * outcome, shows an error message for failed replies, and hands the parsed body of a 2xx reply to
 * onSuccesImpl. Unlike BaseCallback, no status code exits the app, and an errorMsg inside a
 * successful body is not shown.
 */
package ru.renvazo.api;

import android.text.TextUtils;

import java.lang.annotation.Annotation;
import java.net.ConnectException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.renvazo.R;
import ru.renvazo.model.responce.BaseResponse;
import ru.renvazo.mvp.views.IBaseView;

public abstract class BaseCallbackView<T extends BaseResponse> implements Callback<T> {
    private IBaseView mView;

    public BaseCallbackView(IBaseView mView) {
        this.mView = mView;
    }
    public abstract void onSuccesImpl(T response);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Runs before the cancel check, so progress is hidden even for a cancelled call. If an
        // exception is caught below, onFailure hides it a second time.
        mView.hideProgress();
        try {
            if (call.isCanceled())
                return;
            if (!response.isSuccessful()) {
                if (response.code() == 401) {
                    mView.showError(mView.getContext().getString(R.string.error_401));
                } else if (response.code() == 426) {
                    mView.showError(mView.getContext().getString(R.string.error_426));

                } else if (response.code() == 500) {
                    mView.showError(mView.getContext().getString(R.string.error_500));
                } else {
                    BaseResponse errorResource = ApiImpl.getInstance().getRetrofitInstance()
                            .<T>responseBodyConverter(BaseResponse.class, new Annotation[0])
                            .convert(response.errorBody());
                    // Falls back to the generic message when the error body has no usable
                    // errorMsg.
                    if (errorResource!=null && !TextUtils.isEmpty(errorResource.getErrorMsg())) {
                        mView.showError(errorResource.getErrorMsg());
                    }else {
                        mView.showError(mView.getContext().getString(R.string.unknown_error));
                    }
                }
            } else {
                // The body is passed as is, so a 2xx reply whose body Retrofit leaves null, such
                // as a 204, reaches onSuccesImpl as null.
                onSuccesImpl(response.body());
            }
        } catch (Exception e) {
            onFailure(call, e);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        mView.hideProgress();
        // A cancelled call is dropped without a message, as in BaseCallback.
        if (call.isCanceled())
            return;
        if (t instanceof ConnectException || t instanceof UnknownHostException) {
            mView.showError(mView.getContext().getString(R.string.need_internet));
        } else {
            mView.showError(mView.getContext().getString(R.string.unknown_error));
        }
    }

}
