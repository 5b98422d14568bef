/*
 * Dagger singleton component built from the BfApp module; it injects dependencies into
 * UserLoginPresenter.
 */
package ru.renvazo;

import dagger.Component;

import javax.inject.Singleton;

import ru.renvazo.mvp.presenters.user.UserLoginPresenter;

@Component(modules = {BfApp.class})
@Singleton
public interface AppComponent {
    void inject(UserLoginPresenter userLoginPresenter);
}
