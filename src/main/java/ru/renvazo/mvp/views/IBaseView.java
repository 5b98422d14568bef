/*
 * Common contract for screens that show progress, errors and a result of type T, and that expose
 * their Android Context.
 */
package ru.renvazo.mvp.views;

import android.content.Context;
import android.content.DialogInterface;

public interface IBaseView<T> {
    void showProgress();

    void hideProgress();

    void showError(String text);

    void showError(String title, String message, boolean closeActivity, DialogInterface.OnClickListener listener);

    void showResult(T result);

    Context getContext();
}
