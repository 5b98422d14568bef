/*
 * Keeps one random UUID per installation in SharedPref: getUID creates and stores it on the first
 * call or when the stored value is empty, and clearUUID stores null so the next getUID makes a new
 * one.
 */
package ru.renvazo;

import android.text.TextUtils;

import java.util.UUID;

import ru.renvazo.db.SharedPref;

public class DeviceUIDProvider {

    public static String generateUUID() {
        return UUID.randomUUID().toString();
    }

    public static String getUID() {
        String uid = SharedPref.getSharedPref().getDeviceID();
        if (TextUtils.isEmpty(uid)) {
            uid = generateUUID();
            SharedPref.getSharedPref().setDeviceID(uid);
        }
        return uid;
    }

    public static void clearUUID(){
        SharedPref.getSharedPref().setDeviceID(null);
    }



}
