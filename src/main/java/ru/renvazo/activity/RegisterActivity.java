/*
 * Registration form for a name, an email-style login and a password. It validates all three on the
 * device before passing the trimmed values to the presenter. onCreate sets the layout and toolbar,
 * creates the presenter and finds the views before the click listener is attached. On success the
 * screen finishes and the games screen opens with a cleared back stack.
 */
package ru.renvazo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;

import com.google.android.material.textfield.TextInputLayout;

import ru.renvazo.R;
import ru.renvazo.Utils;
import ru.renvazo.model.User;
import ru.renvazo.mvp.presenters.user.UserRegisterPresenter;
import ru.renvazo.mvp.views.ILoginRegistrationView;

public class RegisterActivity extends BaseActivity implements ILoginRegistrationView {

    private TextInputLayout inputName;
    private TextInputLayout inputLogin;
    private TextInputLayout inputPassword;
    private Button btnReg;
    private IUserRegisterPresenter presenter;

    public static void start(Context context) {
        final Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        initToolbar();
        presenter = new UserRegisterPresenter(this);
        // Must run before the listener below, because btnReg is assigned here and would still be
        // null otherwise.
        initView();

        btnReg.setOnClickListener(v -> {
            // validate has already put messages on the failing fields, so the click only needs to
            // stop here.
            if (!validate()) return;

            // The values are trimmed the same way validate trims them, so the checked lengths
            // match what is sent.
            final String name = inputName.getEditText().getText().toString().trim();
            final String password = inputPassword.getEditText().getText().toString().trim();
            final String login = inputLogin.getEditText().getText().toString().trim();
            presenter.register(name, login, password);
        });
    }

    @Override
    public void showError(String description) {
        super.showError(getString(R.string.error), description, false, null);
    }

    @Override
    public void showProgress() {
        super.showProgress(getString(R.string.register_progress), false, null);
    }

    @Override
    public void showResult(User user) {
        finish();
        ImmediateGamesActivity.startClearBackStack(this);
    }

    private void initView() {
        inputName = findViewById(R.id.nameInputView);
        inputLogin = findViewById(R.id.loginInputView);
        inputPassword = findViewById(R.id.passwordInputView);
        btnReg = findViewById(R.id.register_button);
        setTitle(getString(R.string.title_register));
    }

    /**
     * Checks all three fields on every call without stopping at the first failure, so every error
     * shows at once. The name is checked in this order: empty, then length outside 3 to 16, then
     * digits only, then special characters. For example, "ab" fails on length and "12345" fails
     * the digits-only rule. The login must be non-empty and pass the email check. The password
     * must be 4 to 16 characters after trimming, so "abc" fails and "abcd" passes.
     */
    private boolean validate() {
        boolean valid = true;
        boolean emptyName = TextUtils.isEmpty(inputName.getEditText().getText().toString().trim());
        if (emptyName) {
            inputName.setErrorEnabled(true);
            inputName.setError(getString(R.string.err_empty_field));
            valid = false;
        } else if (inputName.getEditText().getText().toString().trim().length() < 3 || inputName.getEditText().getText().toString().trim().length() > 16) {
            inputName.setErrorEnabled(true);
            inputName.setError(getString(R.string.err_name_len));
            valid = false;
        } else {
            // This branch is reached only for a name of 3 to 16 characters, so the digits-only
            // check never sees an empty string.
            if (TextUtils.isDigitsOnly(inputName.getEditText().getText().toString().trim())) {
                inputName.setErrorEnabled(true);
                inputName.setError(getString(R.string.validation_error_username));
                valid = false;
            } else if (!Utils.noSpecialCharacters(inputName.getEditText().getText().toString().trim())) {
                inputName.setErrorEnabled(true);
                inputName.setError(getString(R.string.validation_error_username_special));
                valid = false;
            } else {
                inputName.setError(null);
                valid = true;
            }
        }

        // valid only ever turns false from here on, so a bad name still fails the whole form even
        // when the later fields pass.
        if (TextUtils.isEmpty(inputLogin.getEditText().getText().toString().trim())) {
            inputLogin.setErrorEnabled(true);
            inputLogin.setError(getString(R.string.err_empty_field));
            valid = false;
        } else if (!Utils.validateEmail(inputLogin.getEditText().getText().toString().trim())) {
            inputLogin.setErrorEnabled(true);
            inputLogin.setError(getString(R.string.err_mail));
            valid = false;
        } else inputLogin.setError(null);

        if (TextUtils.isEmpty(inputPassword.getEditText().getText().toString().trim())) {
            inputPassword.setError(getString(R.string.err_empty_field));
            inputPassword.setErrorEnabled(true);
            valid = false;
        } else if (inputPassword.getEditText().getText().toString().trim().length() < 4 || inputPassword.getEditText().getText().toString().trim().length() > 16) {
            inputPassword.setError(getString(R.string.validation_error_password));
            inputPassword.setErrorEnabled(true);
            valid = false;
        } else inputPassword.setError(null);

        return valid;
    }

    @Override
    public Context getContext() {
        // Returns the activity itself as the context for the presenter.
        return this;
    }
}
