package com.crashlytics.android.core;

/**
 * Stand-in for Crashlytics' core (crash reporting can't be had here): the user identifier that the app
 * sets goes nowhere.
 */
public class CrashlyticsCore {
    private static final CrashlyticsCore instance = new CrashlyticsCore();

    public static CrashlyticsCore getInstance() {
        return instance;
    }

    public void setUserIdentifier(String identifier) {
    }
}
