/*
 * Handles user registration for a view by passing the request to a RegisterUserModel and relaying
 * its outcome. register shows progress and starts the model's async registration. onRegistered and
 * the single-message showError hide progress before updating the view. onDestroy cancels the
 * model's task.
 */
package ru.renvazo.mvp.presenters.user;

import android.content.Context;
import android.content.DialogInterface;

import ru.renvazo.model.User;
import ru.renvazo.mvp.models.user.IRegisterUserModel;
import ru.renvazo.mvp.models.user.RegisterUserModel;
import ru.renvazo.mvp.views.ILoginRegistrationView;

public class UserRegisterPresenter implements ILoginRegistrationView.IUserRegisterPresenter {

    private ILoginRegistrationView view;
    private IRegisterUserModel model;

    /**
     * Unlike the bet presenters, this constructor does not check the view for null; a null view
     * fails only when a method later uses it.
     */
    public UserRegisterPresenter(ILoginRegistrationView view){
        this.view = view;
        // The model is given this presenter and needs no context, unlike the other models.
        model = new RegisterUserModel(this);
    }

    @Override
    public void register(String name, String email, String password) {
        view.showProgress();
        // Passes name, email and password to the model in that order.
        model.registerAsync(name, email, password);
    }

    @Override
    public void onRegistered(User user) {
        view.hideProgress();
        view.showResult(user);
    }

    @Override
    public void onDestroy() {
        model.cancelTask();
    }

    @Override
    public void showError(String message) {
        view.hideProgress();
        view.showError(message);
    }

    @Override
    public void showError(String title, String message, boolean closeActivity, DialogInterface.OnClickListener listener) {
        // Forwards the dialog arguments as given and leaves progress as it is.
        view.showError(title, message, closeActivity, listener);
    }

    @Override
    public Context getContext() {
        return view.getContext();
    }
}
