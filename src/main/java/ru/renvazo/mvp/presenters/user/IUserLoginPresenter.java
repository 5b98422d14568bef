/*
 * Declares what a login presenter takes: reading the last login, logging in, resetting a password,
 * opening registration and receiving the logged-in user.
 */
package ru.renvazo.mvp.presenters.user;

import ru.renvazo.model.User;
import ru.renvazo.mvp.presenters.ILifeCyclePresenter;

public interface IUserLoginPresenter extends ILifeCyclePresenter {
    String getLastLogin();

    void login(String login, String password);

    void resetPassword(String login);

    void showRegisterPage();

    void onLogin(User result);
}
