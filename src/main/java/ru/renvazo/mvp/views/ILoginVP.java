/*
 * Pairs the login screen with its presenter. The screen reports field-specific validation errors
 * and can prefill the login. The presenter handles the login call and its onLogin result, opening
 * registration, restoring the last login, and password reset.
 */
package ru.renvazo.mvp.views;

import ru.renvazo.model.User;
import ru.renvazo.mvp.presenters.ILifeCyclePresenter;

public interface ILoginVP {
    interface IView extends IBaseView<User> {
        void showResetPasswordDialog();

        void errorEmptyLogin();

        void errorEmptyPassword();

        void errorClear();

        void errorIncorrectCredentials();

        void setLogin(String login);
    }

    interface IUserActions extends ILifeCyclePresenter {
        void login(String login, String pass);

        void onLogin(User user);

        void showRegisterPage();

        void setLastLogin();

        void resetPassword(String email);

        void testableMethod();
    }
}
