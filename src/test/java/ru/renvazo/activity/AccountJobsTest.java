/*
 * Drives the account screens (Splash, the licence dialog, LoginActivity, RegisterActivity, and
 * logout from the main screen) under Robolectric against the LeagueServer that setUp connects.
 * Each test builds activities, types into TextInputLayouts and clicks buttons, then runs the main
 * looper until the server's answers arrive. Results are read from the application's queue of
 * started intents, the latest dialog, SharedPref and BfApp's current user. lastStartedScreen
 * drains that queue, so each call sees only screens started since the previous one;
 * awaitStartedScreen first waits for an entry. Every test creates users with fresh e-mails, so
 * tests can share one server.
 */
package ru.renvazo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Html;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.Scanner;

import leagueserver.LeagueServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ru.renvazo.BfApp;
import ru.renvazo.R;
import ru.renvazo.TestSupport;
import ru.renvazo.api.ApiImpl;
import ru.renvazo.db.SharedPref;
import ru.renvazo.model.User;

/** Jobs 1-5 and 18: start and route, licence agreement, log in, reset password, register, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Kept so deviceTokenAtServer can read what the server stored for a user.
     */
    private LeagueServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Must run before any activity is built: it resets SharedPref and the API client to this
        // test's fresh application and the server's address.
        server = TestSupport.pointAppAtServer();
        // Its shadow holds the queue of every activity started in the test, whichever screen
        // started it.
        app = RuntimeEnvironment.getApplication();
        // keeps the main screen's notification-permission prompt out of the dialogs these tests answer
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    // ---- job 1: Splash

    @Test
    public void splashWithSessionAndStoredUserOpensMainScreenAdFree() throws Exception {
        // The registered user is stored with the paid payload and then dropped from BfApp, so
        // Splash has to restore it from SharedPref.
        TestSupport.registerNewUser();
        User paid = SharedPref.getSharedPref().getUser();
        paid.payload_value = "paid";
        SharedPref.getSharedPref().saveUser(paid);
        BfApp.getAppInstance().setCurUser(null);

        // Session plus stored user routes to the main screen, and the paid payload turns ads off.
        assertEquals(ImmediateGamesActivity.class.getName(), screenAfterSplash());
        assertEquals(paid.email, BfApp.getAppInstance().getCurUser().email);
        assertTrue(BfApp.getAppInstance().isAdFree());
    }

    @Test
    public void splashWithoutSessionOrWithoutStoredUserOpensLogin() throws Exception {
        // A fresh SharedPref has no session, so Splash routes to login.
        assertEquals(LoginActivity.class.getName(), screenAfterSplash());

        SharedPref.getSharedPref().saveSession("sid=1; path=/"); // a session, but no stored user
        // A session alone is not enough; without a stored user Splash still routes to login.
        assertEquals(LoginActivity.class.getName(), screenAfterSplash());

        Robolectric.buildActivity(Splash.class).setup().pause().stop().destroy();   // left before the delay ends
        // Running past the delay starts nothing, so a destroyed Splash routes nowhere.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(lastStartedScreen());
    }

    // ---- job 2: licence agreement

    @Test
    public void eulaSwitchesLanguageCancelClosesLoginAcceptIsKept() throws Exception {
        // The licence agreement is not yet accepted, so the first login screen shows it as a
        // dialog.
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AlertDialog eula = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(eula.isShowing());
        // Cancel finishes the login screen and leaves the agreement unaccepted.
        eula.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(first.isFinishing());
        assertFalse(SharedPref.getSharedPref().isEulaAccepted());

        // Still unaccepted, so the next login screen shows the dialog again.
        Robolectric.buildActivity(LoginActivity.class).setup();
        eula = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView body = eula.findViewById(R.id.eula_body);
        // The body starts in Russian; assetText turns the asset's HTML into plain text the same
        // way the dialog shows it, so the two compare equal.
        assertEquals(assetText("html/eula_ru.html"), body.getText().toString());
        // The language switch swaps the body to the English asset and the title to the English
        // string.
        eula.findViewById(R.id.lang_switch).performClick();
        assertEquals(assetText("html/eula_en.html"), body.getText().toString());
        assertTrue(TestSupport.dialogText().contains(app.getString(R.string.eula_title_en)));
        // Accept stores the acceptance in SharedPref.
        eula.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(SharedPref.getSharedPref().isEulaAccepted());

        // With acceptance stored, a third login screen adds no dialog and stays open.
        int shown = ShadowDialog.getShownDialogs().size();
        LoginActivity third = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        assertFalse(third.isFinishing());
    }

    // ---- job 3: log in

    @Test
    public void userRegisteredInAppLogsInWithMessagingTokenAndIsRemembered() throws Exception {
        // Clearing cookies and the current user after registering makes the login below a new one
        // rather than a reuse of the register session.
        String email = TestSupport.newEmail();
        assertEquals(ImmediateGamesActivity.class.getName(), registerThroughApp("Игрок", email, "secret1"));
        ApiImpl.getInstance().resetCoockie();
        BfApp.getAppInstance().setCurUser(null);

        LoginActivity login = startLogin();
        type(login, R.id.loginInputView, email);
        type(login, R.id.passwordInputView, "secret1");
        login.findViewById(R.id.login_button).performClick();
        assertEquals(ImmediateGamesActivity.class.getName(), awaitStartedScreen());
        assertTrue(login.isFinishing());
        // The session is stored as the cookie string the server set, beginning "sid=".
        assertTrue(SharedPref.getSharedPref().getSession().startsWith("sid="));
        assertEquals(email, SharedPref.getSharedPref().getUser().email);
        assertEquals(email, BfApp.getAppInstance().getCurUser().email);
        // A protected call succeeds with that session.
        assertTrue(ApiImpl.getInstance().service.getTeamsList().execute().isSuccessful());
        assertNotNull(BfApp.getAppInstance().oneSignalPlayerId);
        // The login request carried BfApp's messaging player id, and the server kept it for this
        // user.
        assertEquals(BfApp.getAppInstance().oneSignalPlayerId, deviceTokenAtServer(email));

        // A new login screen is prefilled with the e-mail of the stored user.
        assertEquals(email, text(startLogin(), R.id.loginInputView));
    }

    @Test
    public void loginShowsFieldErrorsForEmptyFieldsAndServerErrorForWrongPassword() throws Exception {
        String email = TestSupport.registerNewUser();
        LoginActivity login = startLogin();
        // With both fields empty, only the e-mail field's error is checked here.
        login.findViewById(R.id.login_button).performClick();
        assertEquals(app.getString(R.string.err_empty_field), error(login, R.id.loginInputView));

        type(login, R.id.loginInputView, email);
        login.findViewById(R.id.login_button).performClick();
        // Once the e-mail is filled its error is cleared and the password field gets one.
        assertNull(error(login, R.id.loginInputView));
        assertEquals(app.getString(R.string.err_empty_field), error(login, R.id.passwordInputView));

        // A wrong password gets the server's error in a dialog, the screen stays, and no session
        // is saved.
        type(login, R.id.passwordInputView, "wrong1");
        login.findViewById(R.id.login_button).performClick();
        TestSupport.waitUntil(() -> TestSupport.dialogText().contains("Неверный e-mail или пароль"));
        assertFalse(login.isFinishing());
        assertEquals("", SharedPref.getSharedPref().getSession());
    }

    // ---- job 4: reset password

    @Test
    public void resetPasswordNeedsEmailThenShowsInfo() throws Exception {
        String email = TestSupport.registerNewUser();
        LoginActivity login = startLogin();
        // An empty e-mail is refused on the field, before any request.
        login.findViewById(R.id.reset_button).performClick();
        assertEquals(app.getString(R.string.err_empty_field), error(login, R.id.loginInputView));

        type(login, R.id.loginInputView, email);
        login.findViewById(R.id.reset_button).performClick();
        // With an e-mail the server answers and the app shows the reset_password text in a dialog.
        TestSupport.waitUntil(() -> TestSupport.dialogText().contains(app.getString(R.string.reset_password)));
    }

    // ---- job 5: register

    @Test
    public void registerFromLoginLogsInAndOpensMainScreen() throws Exception {
        LoginActivity login = startLogin();
        // The register button opens RegisterActivity.
        login.findViewById(R.id.register_button).performClick();
        assertEquals(RegisterActivity.class.getName(), lastStartedScreen());

        String email = TestSupport.newEmail();
        // A name of Cyrillic letters, digits and an underscore is accepted and stored as the
        // user's name.
        assertEquals(ImmediateGamesActivity.class.getName(), registerThroughApp("Вася_2024", email, "pass1"));
        assertEquals("Вася_2024", SharedPref.getSharedPref().getUser().userName);
        assertEquals(email, BfApp.getAppInstance().getCurUser().email);
        assertTrue(ApiImpl.getInstance().service.getTeamsList().execute().isSuccessful());
    }

    @Test
    public void registerValidatesNameEmailPasswordAndShowsTakenEmail() throws Exception {
        // Unlike login, register marks all three empty fields at once.
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        reg.findViewById(R.id.register_button).performClick();
        assertEquals(app.getString(R.string.err_empty_field), error(reg, R.id.nameInputView));
        assertEquals(app.getString(R.string.err_empty_field), error(reg, R.id.loginInputView));
        assertEquals(app.getString(R.string.err_empty_field), error(reg, R.id.passwordInputView));

        // Each row is name, e-mail, password and the error expected on some field: a two-letter
        // name, a digits-only name, a name with '!', an e-mail without a dot after '@', and the
        // three-letter password "abc" while four-letter "pass" passes.
        String[][] refused = {
                {"ab", "a@mail.ru", "pass", app.getString(R.string.err_name_len)},
                {"12345", "a@mail.ru", "pass", app.getString(R.string.validation_error_username)},
                {"Вася!", "a@mail.ru", "pass", app.getString(R.string.validation_error_username_special)},
                {"Вася", "a@mail", "pass", app.getString(R.string.err_mail)},
                {"Вася", "a@mail.ru", "abc", app.getString(R.string.validation_error_password)}};
        for (String[] r : refused) {
            type(reg, R.id.nameInputView, r[0]);
            type(reg, R.id.loginInputView, r[1]);
            type(reg, R.id.passwordInputView, r[2]);
            reg.findViewById(R.id.register_button).performClick();
            // The three errors are joined, null ones as "null", so the expected message may sit on
            // any field.
            String shown = error(reg, R.id.nameInputView) + "|" + error(reg, R.id.loginInputView) + "|"
                    + error(reg, R.id.passwordInputView);
            assertTrue(r[0] + " " + r[1] + " " + r[2] + ": " + shown, shown.contains(r[3]));
        }
        // No dialog appeared for any of these inputs.
        assertNull(ShadowDialog.getLatestDialog());

        // The e-mail is taken by registering it through the API first; the app shows the server's
        // message and keeps the screen open.
        String taken = TestSupport.registerNewUser();
        type(reg, R.id.nameInputView, "Вася");
        type(reg, R.id.loginInputView, taken);
        type(reg, R.id.passwordInputView, "pass");
        reg.findViewById(R.id.register_button).performClick();
        TestSupport.waitUntil(() -> TestSupport.dialogText().contains("Пользователь с таким e-mail уже зарегистрирован"));
        assertFalse(reg.isFinishing());
    }

    // ---- job 18: log out

    @Test
    public void drawerExitLogsOutClosesEveryScreenAndOpensLogin() throws Exception {
        TestSupport.registerNewUser();
        String session = SharedPref.getSharedPref().getSession();
        // Two screens stay open so the test can see logout finish both.
        ImmediateGamesActivity main = Robolectric.buildActivity(ImmediateGamesActivity.class).setup().get();
        TeamsListActivity teams = Robolectric.buildActivity(TeamsListActivity.class).setup().get();
        // Waiting for the teams list keeps its load from answering during logout.
        TestSupport.waitUntil(() -> ((ListView) teams.findViewById(R.id.teams_list)).getCount() > 0);
        lastStartedScreen(); // drops what the screens started so far

        // Exit asks for confirmation; the positive button logs out.
        main.findViewById(R.id.menu_item_exit).performClick();
        confirmLatestDialog();
        assertEquals(LoginActivity.class.getName(), awaitStartedScreen());
        assertTrue(main.isFinishing() && teams.isFinishing());
        assertEquals("", SharedPref.getSharedPref().getSession());
        assertNull(BfApp.getAppInstance().getCurUser());
        // Putting the old cookie back gets a 401, so logout ended the session at the server too.
        SharedPref.getSharedPref().saveSession(session); // the old session was ended at the server
        assertEquals(401, ApiImpl.getInstance().service.getTeamsList().execute().code());
    }

    @Test
    public void backOnMainScreenAndExpiredSessionLogOut() throws Exception {
        TestSupport.registerNewUser();
        ImmediateGamesActivity main = Robolectric.buildActivity(ImmediateGamesActivity.class).setup().get();
        // Back on the main screen asks for the same confirmation as the drawer's exit.
        main.onBackPressed();
        confirmLatestDialog();
        assertEquals(LoginActivity.class.getName(), awaitStartedScreen());
        assertTrue(main.isFinishing());
        assertEquals("", SharedPref.getSharedPref().getSession());

        // the server ends the session behind the app's back: its next call gets a 401
        TestSupport.registerNewUser();
        // Logging out through the API leaves the app's stored session in place, so the teams
        // screen's load is what meets the 401.
        ApiImpl.getInstance().service.logout().execute();
        TeamsListActivity teams = Robolectric.buildActivity(TeamsListActivity.class).setup().get();
        TestSupport.waitUntil(() -> TestSupport.dialogText().contains("Сессия истекла"));
        confirmLatestDialog();
        assertEquals(LoginActivity.class.getName(), awaitStartedScreen());
        assertTrue(teams.isFinishing());
        assertEquals("", SharedPref.getSharedPref().getSession());
        assertNull(BfApp.getAppInstance().getCurUser());
    }

    // ---- helpers

    private String screenAfterSplash() {
        // Running two seconds of main looper time lets Splash's delayed routing run.
        Robolectric.buildActivity(Splash.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return lastStartedScreen();
    }

    private LoginActivity startLogin() {
        // Marking the agreement accepted keeps its dialog from covering the login screen.
        SharedPref.getSharedPref().setEulaAccepted(true);
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Fills RegisterActivity and sends it; returns the screen it opens, once it has closed. */
    private String registerThroughApp(String name, String email, String password) throws Exception {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(reg, R.id.nameInputView, name);
        type(reg, R.id.loginInputView, email);
        type(reg, R.id.passwordInputView, password);
        reg.findViewById(R.id.register_button).performClick();
        // The next screen is read first, then RegisterActivity must have finished.
        String next = awaitStartedScreen();
        assertTrue(reg.isFinishing());
        return next;
    }

    /** Waits until a screen is started (a server answer opens it) and returns the last one started. */
    private String awaitStartedScreen() throws InterruptedException {
        // peekNextStartedActivity leaves the intent queued, so lastStartedScreen still sees it.
        TestSupport.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        return lastStartedScreen();
    }

    /** The class of the last activity started since the previous call. */
    private String lastStartedScreen() {
        // Drains the queue and returns the last class, or null if none was started; earlier
        // entries are dropped.
        String last = null;
        for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity())
            last = i.getComponent().getClassName();
        return last;
    }

    private static void confirmLatestDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs whatever the button's click posted to the main thread.
        idle();
    }


    /**
     * Replaces any text left by an earlier call, as the register loop needs.
     */
    private static void type(Activity activity, int inputId, String text) {
        ((TextInputLayout) activity.findViewById(inputId)).getEditText().setText(text);
    }

    private static String text(Activity activity, int inputId) {
        return ((TextInputLayout) activity.findViewById(inputId)).getEditText().getText().toString();
    }

    private static String error(Activity activity, int inputId) {
        CharSequence error = ((TextInputLayout) activity.findViewById(inputId)).getError();
        // Null when the field shows no error, so assertNull can check a cleared field.
        return error == null ? null : error.toString();
    }

    private String assetText(String name) throws Exception {
        // The "\\A" delimiter makes next() return the whole file as one token.
        try (Scanner in = new Scanner(app.getAssets().open(name), "UTF-8")) {
            return Html.fromHtml(in.useDelimiter("\\A").next()).toString();
        }
    }


    /** The messaging token the stand-in server holds for the user (it keeps what login and register send). */
    private String deviceTokenAtServer(String email) throws Exception {
        // The server keeps users in a private map keyed by lower-cased e-mail; each user holds the
        // token in its private deviceToken field.
        Field users = LeagueServer.class.getDeclaredField("users");
        users.setAccessible(true);
        Object user = ((Map<?, ?>) users.get(server)).get(email.toLowerCase());
        Field token = user.getClass().getDeclaredField("deviceToken");
        token.setAccessible(true);
        return (String) token.get(user);
    }

    private static void idle() {
        // Runs only tasks already due on the main looper; the clock is not advanced.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
