package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's load error (ads can't be had here).
 */
public class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "LoadAdError: " + message;
    }
}
