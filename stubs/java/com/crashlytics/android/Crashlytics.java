package com.crashlytics.android;

/**
 * Stand-in for the Crashlytics kit (crash reporting can't be had here): a marker handed to
 * Fabric.with; it reports nothing.
 */
public class Crashlytics {
}
