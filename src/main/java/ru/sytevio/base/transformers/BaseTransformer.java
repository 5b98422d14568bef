/*
 * Static helpers that read string resources through the context returned by
 * BfApp.getAppInstance().
 */
package ru.sytevio.base.transformers;

import android.content.Context;

import ru.renvazo.BfApp;

public class BaseTransformer {

    protected static String getString(int id) {
        return getContext().getString(id);
    }

    protected static Context getContext() {
        return BfApp.getAppInstance();
    }
}
