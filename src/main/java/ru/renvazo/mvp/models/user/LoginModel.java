/*
 * Implements the login contract with Retrofit calls through ApiImpl's shared service, and stores
 * data through SharedPref and the application object. loginAsync keeps its call in currentCall so
 * that cancelTask can stop it. The callback passed in receives the response.
 */
package ru.renvazo.mvp.models.user;

import retrofit2.Call;

import ru.renvazo.BfApp;
import ru.renvazo.Utils;
import ru.renvazo.api.ApiImpl;
import ru.renvazo.api.BaseCallbackView;
import ru.renvazo.db.SharedPref;
import ru.renvazo.model.User;
import ru.renvazo.model.request.ChangePasswordRequest;
import ru.renvazo.model.request.LoginRequest;
import ru.renvazo.model.responce.BaseResponse;
import ru.renvazo.model.responce.SuccessResponse;
import ru.renvazo.model.responce.UserResp;

public class LoginModel implements ILoginModel {

    private static final String TAG = LoginModel.class.getCanonicalName();
    /**
     * Holds the most recent login call; the wildcard type accepts a call for any BaseResponse
     * subtype.
     */
    private Call<? extends BaseResponse> currentCall;


    @Override
    public void loginAsync(String email, String password, BaseCallbackView<UserResp> callback) {
        LoginRequest requestBody = new LoginRequest(email, Utils.MD5(password), BfApp.getAppInstance().oneSignalPlayerId);
        // Runs before the call is created, so whatever resetCoockie clears is gone before this
        // request goes out.
        ApiImpl.getInstance().resetCoockie();
        Call<UserResp> call = ApiImpl.getInstance().service.loginUser(requestBody);
        currentCall = call;
        call.enqueue(callback);
    }

    @Override
    public void resetAsync(String email, BaseCallbackView<SuccessResponse> callback) {
        // Only the email is sent; the other two ChangePasswordRequest fields are null.
        ChangePasswordRequest body = new ChangePasswordRequest(email, null, null);
        Call<SuccessResponse> call = ApiImpl.getInstance().service.changePassword(body);
        call.enqueue(callback);
    }

    @Override
    public String getLastLogin() {
        return SharedPref.getSharedPref().getLastLogin();
    }

    @Override
    public void setLastLogin(String login) {
        SharedPref.getSharedPref().setLastLogin(login);
    }

    @Override
    public void saveUserSharedPrefs(User user) {
        SharedPref.getSharedPref().saveUser(user);
    }

    @Override
    public void saveUserApplication(User user) {
        BfApp.getAppInstance().setCurUser(user);
    }

    @Override
    public void cancelTask() {
        // isExecuted becomes true once enqueue has run, so only a call that was actually sent is
        // cancelled. A null here means no login has been started yet.
        if (currentCall != null && currentCall.isExecuted()) {
            currentCall.cancel();
        }
    }
}
