/*
 * Builds and posts system notifications that open the Splash screen when tapped. Both public entry
 * points share buildNotificationBase: showFirebaseMessage for a received push and sendNotification
 * for local text. That builder creates the notification channel on first use on API 26 and newer.
 * A static counter supplies both the PendingIntent request code and the notification id, so each
 * post gets a fresh id and appears alongside earlier ones instead of replacing them.
 */
package ru.renvazo.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;

import ru.renvazo.R;
import ru.renvazo.activity.Splash;

public class BfNotificationManager {
    private static final String LOG_TAG = BfNotificationManager.class.getSimpleName();
    /**
     * Shared by all instances and pre-incremented before each post, so the first notification uses
     * 1, the next 2, and so on.
     */
    private static int pendingIntentRequestCode = 0;

    private static final String RENVAZO_NOTIFICATION_CHANNEL = "RENVAZO_NOTIFICATION_CHANNEL";

    private NotificationManager platformNotificationManager;
    private Context context;

    public BfNotificationManager(Context context) {
        this.context = context;
        platformNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private NotificationCompat.Builder buildNotificationBase(String title, String body, PendingIntent pendingIntent) {
        // Must happen before posting on API 26+, where a notification naming a channel that does
        // not exist is not displayed.
        if (shouldCreateNotificationChannel()) {
            createNotificationChannel();
        }
        // Auto-cancels on tap and expands to the full body through BigTextStyle. The vibrate
        // pattern means a 100 ms wait, then 100 ms of vibration; on API 26+ the channel's settings
        // govern sound and vibration instead.
        return new NotificationCompat.Builder(context, RENVAZO_NOTIFICATION_CHANNEL)
                .setContentIntent(pendingIntent)
                .setVibrate(new long[]{100, 100})
                .setContentTitle(title)
                .setContentText(body) // Текст уведомления
                        .setSmallIcon(R.drawable.icon_ball_white) // Иконка уведомления
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher_ball))
                        .setAutoCancel(true)
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
    }



    public void showFirebaseMessage(RemoteMessage remoteMessage) {
        // Only messages carrying a notification payload are shown; null or data-only messages are
        // just logged. The title is always the app name, never the payload title.
        if (remoteMessage != null && remoteMessage.getNotification() != null) {
            NotificationCompat.Builder notificationBuilder = buildNotificationBase(
                    context.getResources().getString(R.string.app_name),
                    remoteMessage.getNotification().getBody(),
                    getActivityIntent(++pendingIntentRequestCode));
            // Reads the counter after getActivityIntent's pre-increment, so the notification id
            // and the request code are the same number.
            platformNotificationManager.notify(pendingIntentRequestCode, notificationBuilder.build());
        } else {
            Log.d(LOG_TAG, "remoteMessage is " + remoteMessage);
        }
    }

    public void sendNotification(String header, String text) {
        // TextUtils.isEmpty treats null as empty, so a null or empty header falls back to the app
        // name and a null or empty text to a fixed placeholder message.
        NotificationCompat.Builder notificationBuilder = buildNotificationBase(
                TextUtils.isEmpty(header) ? context.getResources().getString(R.string.app_name) : header,
                TextUtils.isEmpty(text) ? "Пустое сообщение" : text,
                getActivityIntent(++pendingIntentRequestCode));
        platformNotificationManager.notify(pendingIntentRequestCode,notificationBuilder.build());
    }

    private boolean shouldCreateNotificationChannel() {
        // The SDK check comes first so that short-circuiting keeps getNotificationChannel, which
        // exists only from API 26, from running on older devices.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !notificationChannelExists();
    }

    private PendingIntent getActivityIntent(int requestCode) {
        // From API 31 a PendingIntent must declare its mutability. FLAG_UPDATE_CURRENT refreshes
        // the extras of an existing one with the same request code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PendingIntent.getActivity(context, requestCode, Splash.prepareStartPushIntent(context),
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            return PendingIntent.getActivity(context, requestCode, Splash.prepareStartPushIntent(context), PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }

    private boolean notificationChannelExists() {
        return platformNotificationManager.getNotificationChannel(RENVAZO_NOTIFICATION_CHANNEL)
                !=  null;
    }


    private void createNotificationChannel() {
        NotificationChannel channel = new NotificationChannel(
                RENVAZO_NOTIFICATION_CHANNEL,
                context.getString(R.string.notification_channel),
                NotificationManager.IMPORTANCE_DEFAULT
        );
        channel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        channel.setDescription(context.getString(R.string.notification_channel));
        // A null sound makes the channel silent while vibration stays on. Once a channel exists on
        // a device, the system keeps its settings, so edits here do not reach existing installs.
        channel.setSound(null, null);
        channel.enableVibration(true);
        channel.enableLights(false);
        platformNotificationManager.createNotificationChannel(channel);
    }
}
