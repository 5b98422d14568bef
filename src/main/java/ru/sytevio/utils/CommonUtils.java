package ru.sytevio.utils;

import io.reactivex.functions.Action;

import timber.log.Timber;

public class CommonUtils {

    /**
     * Runs the action; an exception it throws, or a null action, is logged and goes no further.
     */
    public static void safeRun(Action action) {
        try {
            action.run();
        } catch (Exception e) {
            Timber.e(e);
        }
    }
}
