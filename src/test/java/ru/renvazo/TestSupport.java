package ru.renvazo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import leagueserver.LeagueServer;
import org.robolectric.shadows.ShadowDialog;
import ru.renvazo.api.ApiImpl;
import ru.renvazo.db.SharedPref;
import ru.renvazo.model.request.RegRequest;
import ru.renvazo.model.responce.UserResp;

/** Joins a test's fresh application to the stand-in league server, and waits for its answers. */
public final class TestSupport {
    private static LeagueServer server;

    private TestSupport() {
    }

    /** Starts the stand-in server once per JVM and stores its address as the app's server setting. */
    public static LeagueServer pointAppAtServer() throws Exception {
        if (server == null) server = LeagueServer.start(0);
        callbacksOnMainLooper();
        // SharedPref keeps the previous test's application; a new one is made for this one
        Field instance = SharedPref.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        SharedPref.getSharedPref().setDebugHost(server.url());
        ApiImpl.resetImpl();
        return server;
    }

    /**
     * Retrofit hands its callbacks to the main thread only when it takes the VM for Android's ("Dalvik"), and
     * decides once, when its Platform class loads; on this JVM it would run them on OkHttp's threads, where
     * Glide refuses views. It is made to load as on a device, before the app's first request.
     */
    private static void callbacksOnMainLooper() throws ClassNotFoundException {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, TestSupport.class.getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** Registers a new user through the app's API client, which stores the session, and makes it the current user. */
    public static String registerNewUser() throws Exception {
        String email = newEmail();
        UserResp resp = ApiImpl.getInstance().service
                .registerUser(new RegRequest("Игрок", email, Utils.getStrMd5("secret1"), "device")).execute().body();
        BfApp.getAppInstance().setCurUser(resp.user);
        SharedPref.getSharedPref().saveUser(resp.user);
        return email;
    }

    /** An e-mail that no user has yet. */
    public static String newEmail() {
        return "u" + UUID.randomUUID().toString().substring(0, 8) + "@mail.ru";
    }

    /** The visible texts of the latest dialog while it shows, else "". */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? visibleTexts(dialog.getWindow().getDecorView()) : "";
    }

    /** Runs the main looper until the condition holds (server answers arrive on other threads). */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out waiting", condition.getAsBoolean());
    }

    /** The texts of the visible text views under the root, one a line. */
    public static String visibleTexts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                out.append(visibleTexts(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }
}
