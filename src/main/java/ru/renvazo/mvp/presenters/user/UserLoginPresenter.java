/*
 * Handles login and password reset for a login view, using a model passed in at construction.
 * login checks that mail and password are non-empty, shows progress and calls the model's async
 * login. On a reply it either reports bad credentials or records the user: it becomes the app's
 * current user, it and the last login are saved, the mail is set as the crash reporter's user
 * identifier, and the view is shown the result. resetPassword checks the login, asks the model for
 * a reset and then shows a dialog. Dependency injection runs in the constructor through
 * initInjection, and onDestroy cancels the model's task.
 */
package ru.renvazo.mvp.presenters.user;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.crashlytics.android.core.CrashlyticsCore;

import ru.renvazo.BasePresenter;
import ru.renvazo.BfApp;
import ru.renvazo.DaggerAppComponent;
import ru.renvazo.activity.RegisterActivity;
import ru.renvazo.api.BaseCallbackView;
import ru.renvazo.db.SharedPref;
import ru.renvazo.model.User;
import ru.renvazo.model.responce.SuccessResponse;
import ru.renvazo.model.responce.UserResp;
import ru.renvazo.mvp.models.user.ILoginModel;
import ru.renvazo.mvp.views.ILoginVP;

public class UserLoginPresenter extends BasePresenter implements ILoginVP.IUserActions {

    private static final String TAG = UserLoginPresenter.class.getCanonicalName();

    private ILoginVP.IView mView;
    private ILoginModel mModel;


    /**
     * Both fields are assigned before initInjection runs, so injection takes place on a presenter
     * that already holds its view and model.
     */
    public UserLoginPresenter(ILoginVP.IView loginView, ILoginModel loginModel) {
        this.mView = loginView;
        this.mModel = loginModel;
        initInjection();
    }

    @Override
    public void login(final String mail, String password) {
        // Stops before any progress or network call when either field is empty; validate has
        // already shown the matching error.
        if (!validate(mail, password)) return;

        mView.showProgress();

        // The callback is built on mView, and only the success case is handled here; other
        // outcomes are left to BaseCallbackView.
        mModel.loginAsync(mail, password, new BaseCallbackView<UserResp>(mView) {
            @Override
            public void onSuccesImpl(final UserResp resp) {
                // Progress is hidden before either branch, so it goes away for both bad
                // credentials and success.
                mView.hideProgress();

                // An error message shows the credentials error, and nothing is stored.
                if (!TextUtils.isEmpty(resp.getErrorMsg())) {
                    mView.errorIncorrectCredentials();
                    return;
                }

                // These steps run only after the error check has passed, so a failed login changes
                // no stored user, last login or crash identifier.
                BfApp.getAppInstance().setCurUser(resp.user);
                SharedPref.getSharedPref().saveUser(resp.user);
                // The mail entered, not any field of the returned user, is stored as the last
                // login and used below as the crash identifier.
                SharedPref.getSharedPref().setLastLogin(mail);
                CrashlyticsCore.getInstance().setUserIdentifier(mail);

                // Any non-empty payload_value turns ad-free mode on; an empty or null one leaves
                // the current ad-free state unchanged rather than turning it off.
                if (!TextUtils.isEmpty(resp.user.payload_value)) {
                    BfApp.getAppInstance().setAdFree(true);
                }

                mView.showResult(resp.user);
            }
        });
    }

    /**
     * Checks the login before the password and reports only the first failure. For example, with
     * both empty only errorEmptyLogin is shown. TextUtils.isEmpty treats null the same as an empty
     * string.
     */
    private boolean validate(String login, String password) {
        if (TextUtils.isEmpty(login)) {
            mView.errorEmptyLogin();
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            mView.errorEmptyPassword();
            return false;
        }

        return true;
    }

    @Override
    public void resetPassword(final String login) {
        // An empty or null login shows the empty-login error and sends no reset request.
        if (TextUtils.isEmpty(login)) {
            mView.errorEmptyLogin();
        } else {
            mView.showProgress();
            mModel.resetAsync(login, new BaseCallbackView<SuccessResponse>(mView) {
                @Override
                public void onSuccesImpl(SuccessResponse resp) {
                    // Only success is handled here; the dialog opens when the model reports the
                    // reset as successful.
                    mView.showResetPasswordDialog();
                }
            });
        }
    }


    @Override
    public void showRegisterPage() {
        RegisterActivity.start(getContext());
    }

    @Override
    public void setLastLogin() {
        // Reads the stored last login from the model and puts it into the view's login field.
        mView.setLogin(mModel.getLastLogin());

    }

    @Override
    public void onLogin(User user) {
        // Hides progress before showing the user, like the success path in login.
        mView.hideProgress();
        mView.showResult(user);
    }

    @Override
    public void onDestroy() {
        mModel.cancelTask();
    }

    @Override
    public void showError(String message) {
        mView.hideProgress();
        mView.showError(message);
    }

    @Override
    public void showError(String title, String message, boolean closeActivity, DialogInterface.OnClickListener listener) {
        // Unlike the single-message overload, this one does not hide progress before showing the
        // error.
        mView.showError(title, message, closeActivity, listener);
    }

    @Override
    public Context getContext() {
        return mView.getContext();
    }

    public boolean stubMethod(int code) {
        switch (code) {
            case 1:
                return true;
            case 2:
                return false;
        }

        User u = new User();
        u.email = "email";
        mView.showResult(u);
        mView.showProgress();
        return false;
    }

    @Override
    public void testableMethod() {
        mView.showProgress();

        mModel.loginAsync("string", "string", new BaseCallbackView<UserResp>(mView) {
            @Override
            public void onSuccesImpl(final UserResp resp) {
                mView.hideProgress();

                if (!TextUtils.isEmpty(resp.getErrorMsg())) {
                    mView.errorIncorrectCredentials();
                    return;
                }

                mView.showResult(resp.user);
            }
        });
    }

    @Override
    public void initInjection() {
        // The component is built on the running application.
        DaggerAppComponent.builder().bfApp(BfApp.getAppInstance()).build().inject(UserLoginPresenter.this);
    }

}
