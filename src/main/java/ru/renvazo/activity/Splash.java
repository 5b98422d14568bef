/*
 * Shows a splash layout for at least two seconds, then sends the user onward and closes itself.
 * onCreate starts the Mobile Ads SDK, stamps timeBefore and calls startLoginDelayed, which posts
 * the startLogin runnable for whatever is left of the delay. startLogin picks the next screen from
 * stored preferences: a saved session plus a saved user opens ImmediateGamesActivity, and anything
 * else opens LoginActivity.
 */
package ru.renvazo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.crashlytics.android.core.CrashlyticsCore;
import com.google.android.gms.ads.MobileAds;

import io.reactivex.disposables.Disposable;

import java.util.Date;

import ru.renvazo.BfApp;
import ru.renvazo.R;
import ru.renvazo.db.SharedPref;
import ru.renvazo.model.User;

import timber.log.Timber;

public class Splash extends Activity {
    public static final String TAG = Splash.class.getCanonicalName();
    private final int SPLASH_DELAY = 2000;
    private Date timeBefore;
    private Disposable disposable;
    private final Handler handler = new Handler();

    /**
     * Finishes the splash first so it leaves the back stack, then routes. With a non-empty session
     * the stored user becomes the app's current user, ad-free is set when that user's
     * payload_value is non-empty, and the user name goes to Crashlytics. A null stored user falls
     * back to login, the same as a missing session.
     */
    private Runnable startLogin = () -> {
        finish();
        if (!TextUtils.isEmpty(SharedPref.getSharedPref().getSession())) {
            User user = SharedPref.getSharedPref().getUser();
            BfApp.getAppInstance().setCurUser(user);
            if (user != null) {
                boolean isAdFree = !TextUtils.isEmpty(BfApp.getAppInstance().getCurUser().payload_value);
                BfApp.getAppInstance().setAdFree(isAdFree);

                CrashlyticsCore.getInstance().setUserIdentifier(user.userName);
                ImmediateGamesActivity.startClearBackStack(this);
            } else {
                LoginActivity.startClearBackStack(this);
            }
        } else {
            LoginActivity.startClearBackStack(this);
        }
    };

    public static Intent prepareStartPushIntent(Context fromContext) {
        Intent intent = new Intent(fromContext, Splash.class);
        // NEW_TASK lets the intent be started from a non-Activity context, and CLEAR_TOP drops any
        // activities above an existing splash in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(getApplicationContext(), initializationStatus ->
                Timber.d("MobileAds init status %s", initializationStatus.getAdapterStatusMap()));
        timeBefore = new Date();
        startLoginDelayed();
    }

    @Override
    protected void onDestroy() {
        if (disposable != null)
            disposable.dispose();
        // Leaving the splash before the delay ends (back, rotation) opens nothing from it.
        handler.removeCallbacks(startLogin);
        super.onDestroy();
    }

    private void startLoginDelayed() {
        Date curDate = new Date();
        // Waits only for the rest of SPLASH_DELAY: if 300 ms have passed since timeBefore, the
        // runnable is posted 1700 ms later, and at 2000 ms or more it runs at once.
        long diff = curDate.getTime() - timeBefore.getTime();
        if (diff >= SPLASH_DELAY) {
            startLogin.run();
        } else {
            Log.e(TAG, " delta = " + diff);
            handler.postDelayed(startLogin, SPLASH_DELAY - diff);
        }
    }

}
