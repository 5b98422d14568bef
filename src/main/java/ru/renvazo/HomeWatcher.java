/*
 * Turns the system's close-dialogs broadcast into listener calls. startWatch registers the inner
 * receiver, which reads the reason extra and calls onHomePressed for the home reason and
 * onHomeLongPressed for the recent-apps reason.
 */
package ru.renvazo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Reports Home and Recents presses, which the system announces by closing its dialogs with a
 * reason. The receiver stays registered from startWatch for the context's lifetime.
 */
public class HomeWatcher {

    private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
    private static final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";

    private Context context;
    private OnHomePressedListener listener;
    private InnerReceiver receiver = new InnerReceiver();

    public HomeWatcher(Context context) {
        this.context = context;
    }

    /**
     * The listener is read anew at each broadcast, so it can be set or replaced after startWatch.
     */
    public void setOnHomePressedListener(OnHomePressedListener listener) {
        this.listener = listener;
    }

    public void startWatch() {
        context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    public interface OnHomePressedListener {
        void onHomePressed();

        void onHomeLongPressed();
    }

    private class InnerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
            // A broadcast that arrives while no listener is set, or that carries no reason, is
            // dropped. Any other reason value is ignored as well.
            if (listener == null || reason == null) return;
            if (reason.equals(SYSTEM_DIALOG_REASON_HOME_KEY)) {
                listener.onHomePressed();
            } else if (reason.equals(SYSTEM_DIALOG_REASON_RECENT_APPS)) {
                listener.onHomeLongPressed();
            }
        }
    }
}
