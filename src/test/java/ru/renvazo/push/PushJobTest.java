/*
 * Checks how the push messaging service handles two deliveries: one message carrying notification
 * title and body extras, and one carrying only a data extra. The test expects exactly one
 * notification afterwards, holding the first message's body. It also checks that the
 * notification's title is the app name, that its channel's name comes from a string resource, and
 * that tapping it opens Splash.
 */
package ru.renvazo.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.renvazo.R;
import ru.renvazo.TestSupport;
import ru.renvazo.activity.Splash;

/** Job 19: a push message delivered to the messaging service becomes a notification that opens Splash. */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestSupport.pointAppAtServer();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void messageWithNotificationPartIsPostedAndOpensSplash() {
        deliver(new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("gcm.notification.title", "Матч перенесён")
                .putExtra("gcm.notification.body", "Игра 12 тура переносится на воскресенье"));
        // This message has no gcm.notification extras. Because the count below must be 1, this
        // delivery must post nothing.
        deliver(new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("score", "2:1"));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        // The notification's title is the app name, not the message's own title extra.
        assertEquals(app.getString(R.string.app_name), n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Игра 12 тура переносится на воскресенье", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The notification keeps only its channel id, so the name is looked up through the
        // manager.
        assertEquals(app.getString(R.string.notification_channel), manager.getNotificationChannel(n.getChannelId()).getName());
        // The Robolectric shadow of the PendingIntent exposes the Intent it wraps, so the target
        // class can be compared.
        assertEquals(Splash.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    private static void deliver(Intent intent) {
        // Each call builds a fresh service and runs onCreate and then onStartCommand with start id
        // 1. The base service acts only on the MESSAGING_EVENT action, so both intents use that
        // exact action string.
        Robolectric.buildService(BfFirebaseMessagingService.class, intent).create().startCommand(0, 1);
    }
}
