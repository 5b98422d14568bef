package com.google.firebase.messaging;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

/**
 * Stand-in for the push messaging client (the messaging service can't be had here): the token is
 * an id that it makes once per install and keeps in the app's preferences.
 */
public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    public Task<String> getToken() {
        Application app = ActivityThread.currentApplication();
        SharedPreferences prefs = app.getSharedPreferences("messaging_stand_in", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString("token", token).apply();
        }
        return new Task<>(token);
    }
}
