/*
 * Registration screen whose result is a User; the nested presenter takes register(name, email,
 * password) and later receives the created user through onRegistered.
 */
package ru.renvazo.mvp.views;

import ru.renvazo.model.User;
import ru.renvazo.mvp.presenters.ILifeCyclePresenter;

public interface ILoginRegistrationView extends IBaseView<User> {
    interface IUserRegisterPresenter extends ILifeCyclePresenter {
        void register(String name, String email, String password);

        void onRegistered(User user);
    }
}
