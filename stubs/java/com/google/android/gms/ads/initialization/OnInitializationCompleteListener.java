package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the ads SDK's start-up callback (ads can't be had here).
 */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
