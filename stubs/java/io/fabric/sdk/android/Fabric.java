package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for Fabric's kit host (crash reporting can't be had here): starting the kits does
 * nothing.
 */
public class Fabric {
    public static void with(Context context, Object... kits) {
    }
}
