/*
 * Validates registration input, then sends a registration request through ApiImpl. On success it
 * stores the returned user in the application object and SharedPref before telling the presenter.
 * Validation failures reach the presenter as localized messages, and no request is sent. The
 * presenter supplies both the Context for those strings and the success and error callbacks, and
 * cancelTask stops the one call kept in currentCall.
 */
package ru.renvazo.mvp.models.user;

import android.content.Context;
import android.text.TextUtils;

import retrofit2.Call;
import retrofit2.Response;

import ru.renvazo.BfApp;
import ru.renvazo.DeviceUIDProvider;
import ru.renvazo.R;
import ru.renvazo.Utils;
import ru.renvazo.api.ApiImpl;
import ru.renvazo.api.BaseCallback;
import ru.renvazo.db.SharedPref;
import ru.renvazo.model.request.RegRequest;
import ru.renvazo.model.responce.BaseResponse;
import ru.renvazo.model.responce.UserResp;
import ru.renvazo.mvp.views.ILoginRegistrationView;

public class RegisterUserModel implements IRegisterUserModel {

    private ILoginRegistrationView.IUserRegisterPresenter presenter;
    private Context context;
    private Call<? extends BaseResponse> currentCall;

    public RegisterUserModel(ILoginRegistrationView.IUserRegisterPresenter presenter) {
        this.presenter = presenter;
        // The Context is read once here, so the presenter must already return a usable one at
        // construction.
        this.context = presenter.getContext();
    }


    @Override
    public void registerAsync(String name, String email, String password) {
        // TextUtils.isEmpty treats null and empty text alike, so any missing field gives the
        // generic validation error.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(email) && !TextUtils.isEmpty(password)) {
            // Both bounds are inclusive: passwords of 4 and 16 characters pass, while 3 or 17
            // characters get the password message.
            if (password.length() >= 4 && password.length() <= 16) {
                RegRequest requestBody = new RegRequest(name, email, Utils.getStrMd5(password), DeviceUIDProvider.getUID());
                ApiImpl.getInstance().resetCoockie();
                Call<UserResp> call = ApiImpl.getInstance().service.registerUser(requestBody);
                currentCall = call;
                call.enqueue(new BaseCallback<UserResp>(presenter) {
                    @Override
                    protected void onSuccesImpl(Call<UserResp> call, Response<UserResp> response) {
                        BfApp.getAppInstance().setCurUser(response.body().user);
                        SharedPref.getSharedPref().saveUser(response.body().user);
                        SharedPref.getSharedPref().setLastLogin(response.body().user.email);
                        // The user is saved above even after cancellation; only the presenter
                        // notification is skipped for a cancelled call.
                        if (!call.isCanceled()) {
                            RegisterUserModel.this.presenter.onRegistered(response.body().user);
                        }
                    }
                });

            } else {
                presenter.showError(context.getString(R.string.validation_error_password));
            }

        } else {
            presenter.showError(context.getString(R.string.validation_error));
        }
    }

    @Override
    public void cancelTask() {
        if (currentCall != null && currentCall.isExecuted()) {
            currentCall.cancel();
        }
    }

}
