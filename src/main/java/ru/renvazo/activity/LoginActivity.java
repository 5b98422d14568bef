/*
 * Login screen that collects a login and password, passes them to a presenter, and reacts to the
 * presenter's callbacks through the view interface. onCreate builds the views first, then shows
 * the EULA dialog, then creates the presenter and asks it to restore the last login. The button
 * listeners read the presenter field only when clicked, so they depend on onCreate having assigned
 * it after initView. A successful result finishes this screen and opens the games screen. Failures
 * appear either as messages on the input fields or in the base class's error dialog. A separate
 * dialog can rewrite the stored debug host and drop the cached API services.
 */
package ru.renvazo.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;

import ru.renvazo.BfApp;
import ru.renvazo.R;
import ru.renvazo.Utils;
import ru.renvazo.api.ApiImpl;
import ru.renvazo.db.SharedPref;
import ru.renvazo.dialog.EulaDialog;
import ru.renvazo.dialog.NewDialogs;
import ru.renvazo.model.User;
import ru.renvazo.mvp.models.user.LoginModel;
import ru.renvazo.mvp.presenters.user.UserLoginPresenter;
import ru.renvazo.mvp.views.ILoginVP;
import ru.renvazo.push.BfNotificationManager;

public class LoginActivity extends BaseActivity implements ILoginVP.IView {

    private static final String LOG_TAG = LoginActivity.class.getSimpleName();

    private Button btnReg;
    private Button btnLogin;
    private Button btnChangeURL;
    private Button btnEula;
    private Button btnReset;
    private TextInputLayout inputLogin;
    private TextInputLayout inputPassword;
    private View prefill;
    private EulaDialog eulaDialog;

    private ILoginVP.IUserActions presenter;

    /**
     * Fixed long text used only as the body of the test notification, so the expanded notification
     * layout can be checked.
     */
    private final String bigContent =
            "Programming in this course is done in Python. We will use some basic object-oriented concepts to model robot motion and perception. If you don’t know Python but have experience with another language, you should be able to pick up the syntax fairly quickly. If you have no programming experience, you should consider taking Udacity’s Introduction to Computer Science course before attempting this one.";

    /**
     * CLEAR_TOP removes every activity above an existing login instance in the task, so login ends
     * up on top instead of being stacked again.
     */
    public static void startClearBackStack(Context context) {
        final Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * CLEAR_TASK together with NEW_TASK empties the whole task before launching, so login becomes
     * the only activity. NEW_TASK also allows this to be called from a non-activity context.
     */
    public static void startNew(Context context) {
        final Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initEula();

        // The presenter is created after initView. Its listeners dereference the presenter only at
        // click time, so this order is enough.
        presenter = new UserLoginPresenter(this, new LoginModel());
        // Runs only after the presenter is assigned, because the presenter holds this view and may
        // call back into it, for example through setLogin.
        presenter.setLastLogin();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before initEula ran. Cancelling keeps the dialog from
        // outliving the activity's window.
        if (eulaDialog != null) eulaDialog.cancel();
    }

    /**
     * Each call creates a new dialog and overwrites the field, so onDestroy cancels only the
     * latest one.
     */
    private void initEula() {
        eulaDialog = new EulaDialog(this);
        eulaDialog.show();
    }

    @Override
    public void showError(String description) {
        super.showError(getString(R.string.error), description, false, null);
    }

    @Override
    public void showProgress() {
        super.showProgress(getString(R.string.loading), false, null);
    }

    @Override
    public void showResult(User user) {
        // The activity finishes before the games screen starts, and that screen clears the back
        // stack, so Back cannot return to login.
        finish();
        ImmediateGamesActivity.startClearBackStack(this);
    }

    private void initView() {
        setContentView(R.layout.activity_login);
        setTitle(getString(R.string.title_login));
        initToolbar();
        // The prefill and notification labels from the shared layout are not used on this screen.
        findViewById(R.id.tv_prefill).setVisibility(View.GONE);
        findViewById(R.id.tv_notification).setVisibility(View.GONE);
        inputLogin = findViewById(R.id.loginInputView);
        inputPassword = findViewById(R.id.passwordInputView);
        btnReg = findViewById(R.id.register_button);
        btnLogin = findViewById(R.id.login_button);
        btnChangeURL = findViewById(R.id.change_url);
        btnEula = findViewById(R.id.eula_debug);
        btnReset = findViewById(R.id.reset_button);

        // The debug buttons stay hidden and no listeners are attached to them here.
        btnEula.setVisibility(View.GONE);
        btnChangeURL.setVisibility(View.GONE);

        // The keyboard is hidden and old field errors are cleared first, so only messages from
        // this attempt remain visible.
        btnLogin.setOnClickListener(v -> {
            this.hideKeyboard();
            errorClear();
            // Both values are passed untrimmed, unlike in RegisterActivity, so any spaces reach
            // the presenter as typed.
            presenter.login(inputLogin.getEditText().getEditableText().toString(), inputPassword.getEditText().getEditableText().toString());
        });

        btnReg.setOnClickListener(v -> presenter.showRegisterPage());
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Password reset uses only the login field; the password field is ignored.
                presenter.resetPassword(inputLogin.getEditText().getText().toString());
            }
        });
    }

    /**
     * Posts a notification with a fixed title and bigContent through the application instance, not
     * this activity.
     */
    private void showTestNotification(View v) {
        BfNotificationManager manager = new BfNotificationManager(BfApp.getAppInstance());
        manager.sendNotification("Title", bigContent);
    }

    private void onChangeUrlClick(View v) {
        showUrlDialog();
    }

    private void onResetEulaClick(View v) {
        // The accepted flag is cleared before initEula, so the new dialog sees the EULA as not yet
        // accepted.
        SharedPref.getSharedPref().setEulaAccepted(false);
        initEula();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // The up arrow is turned off, and onOptionsItemSelected also swallows home clicks, so
        // login has no up navigation.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
        getSupportActionBar().setLogo(R.drawable.icon_ball_white);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Consumes the home item so the base class does not act on it.
        if (item.getItemId() == android.R.id.home) return true;
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens an input dialog prefilled with the stored debug host. Its message line holds two
     * clickable words, LOCAL and PROD, made by wrapping one spannable link inside another.
     */
    private void showUrlDialog() {
        // links that fill the input with the local or production server address
        NewDialogs.createDialog(this,
                "Введите новый URL сервера",
                Utils.createSpannableLink(Utils.createSpannableLink("LOCAL | PROD", "LOCAL", R.color.colorAccent, new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // Relies on the message text and input_box sharing a parent, so the field
                        // is found from the clicked widget's parent.
                        final EditText vSetUrlEditText = ((ViewGroup) widget.getParent()).findViewById(R.id.input_box);
                        vSetUrlEditText.setText("http://10.2.7.171");
                    }
                }), "PROD", R.color.colorAccent, new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        final EditText vSetUrlEditText = ((ViewGroup) widget.getParent()).findViewById(R.id.input_box);
                        vSetUrlEditText.setText("https://sports-backend.example");
                    }
                }),
                "url",
                SharedPref.getSharedPref().getDebugHost(),
                true, true,
                (dialog, which) -> {
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            // The text is saved exactly as typed, empty included. The services are
                            // then reset so later requests are built against the new host.
                            final EditText editText = ((AlertDialog) dialog).findViewById(R.id.input_box);
                            final String debugHost = editText.getText().toString();

                            SharedPref.getSharedPref().setDebugHost(debugHost);
                            //clear cached services
                            ApiImpl.resetImpl();
                            dialog.dismiss();
                            break;
                        case DialogInterface.BUTTON_NEGATIVE:
                            // Cancel only logs and closes the dialog; the stored host stays
                            // unchanged.
                            Log.e(LOG_TAG, "BUTTON_NEGATIVE");
                            dialog.dismiss();
                            break;
                    }
                }).show();
    }

    @Override
    public void errorEmptyLogin() {
        // The error is enabled before the message is set, so the text has space to show under the
        // field.
        inputLogin.setErrorEnabled(true);
        inputLogin.setError(getString(R.string.err_empty_field));
    }

    @Override
    public void errorEmptyPassword() {
        inputPassword.setErrorEnabled(true);
        inputPassword.setError(getString(R.string.err_empty_field));
    }

    @Override
    public void errorIncorrectCredentials() {
        // Wrong credentials appear in a dialog rather than on a field, because neither field alone
        // is at fault.
        super.showError(getString(R.string.error), getString(R.string.validation_error), false, null);
    }

    /**
     * Устанавливаем логин и, если он не пустой, переводим фокус на поле пароля
     *
     * @param login логин
     */
    @Override
    public void setLogin(String login) {
        inputLogin.getEditText().setText(login);
        if (!TextUtils.isEmpty(login)) {
            inputPassword.requestFocus();
        }
    }

    @Override
    public void errorClear() {
        // Both messages are cleared together, since a new attempt may fix either field.
        inputLogin.setError(null);
        inputPassword.setError(null);
    }

    @Override
    public void showResetPasswordDialog() {
        // The reset confirmation reuses the error dialog, but with the info title.
        super.showError(getString(R.string.info), getString(R.string.reset_password), false, null);
    }

    @Override
    public Context getContext() {
        // Returns the activity itself, so the presenter can resolve resources and start screens.
        return this;
    }
}
