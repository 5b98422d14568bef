package com.google.firebase.messaging;

import android.os.Bundle;

/**
 * Stand-in for a push message (the messaging service can't be had here), read from the extras of
 * the MESSAGING_EVENT intent: "gcm.notification.title" and "gcm.notification.body" make its
 * notification part.
 */
public class RemoteMessage {
    private final Bundle extras;

    public RemoteMessage(Bundle extras) {
        this.extras = extras;
    }

    public Notification getNotification() {
        if (extras == null || (!extras.containsKey("gcm.notification.title") && !extras.containsKey("gcm.notification.body")))
            return null;
        return new Notification(extras.getString("gcm.notification.title"), extras.getString("gcm.notification.body"));
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
