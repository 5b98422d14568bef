/*
 * Receives Firebase Cloud Messaging events. A new registration token is stored on the application
 * singleton. Each incoming message is handed to a BfNotificationManager created in onCreate for
 * display, and handleIntent only logs before the normal dispatch.
 */
package ru.renvazo.push;

import android.content.Intent;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import ru.renvazo.BfApp;

public class BfFirebaseMessagingService extends FirebaseMessagingService {
    private static final String LOG_TAG = BfFirebaseMessagingService.class.getSimpleName();
    private BfNotificationManager notificationManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Built here because the service lifecycle runs onCreate before any message callback, so
        // onMessageReceived can rely on the field being set.
        notificationManager = new BfNotificationManager(this);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // Overwrites any earlier token, so the singleton always holds the most recent one
        // delivered to this process.
        BfApp.getAppInstance().oneSignalPlayerId = token;
        Log.d(LOG_TAG, "onTokenRefresh " + token);
    }

    @Override
    public void handleIntent(Intent intent) {
        Log.d(LOG_TAG, "handleIntent");
        super.handleIntent(intent);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        notificationManager.showFirebaseMessage(remoteMessage);
    }
}
