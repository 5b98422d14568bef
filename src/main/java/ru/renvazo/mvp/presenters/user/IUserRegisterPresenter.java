/*
 * Declares what a registration presenter takes: a register request with a password confirmation,
 * and the registered user.
 */
package ru.renvazo.mvp.presenters.user;

import ru.renvazo.model.User;
import ru.renvazo.mvp.presenters.ILifeCyclePresenter;

public interface IUserRegisterPresenter extends ILifeCyclePresenter {

    void register(String username, String password, String confirmPassword);

    void onRegistered(User result);
}
