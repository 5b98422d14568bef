package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's banner callbacks (ads can't be had here).
 */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }
}
