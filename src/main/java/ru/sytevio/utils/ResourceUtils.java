package ru.sytevio.utils;

import android.content.Context;

public class ResourceUtils {

    /**
     * An android.resource URI of the drawable, which Glide loads like any image address.
     */
    public static String resourceToString(Context context, int drawableRes) {
        return "android.resource://" + context.getPackageName() + "/" + drawableRes;
    }
}
