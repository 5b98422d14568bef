package ru.renvazo.mvp.presenters;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Base presenter contract: teardown on destroy, two forms of error display, and access to the
 * view's Context.
 */
public interface ILifeCyclePresenter {

    void onDestroy();

    void showError(String msg);

    void showError(String title, String msg, boolean closeActivity, DialogInterface.OnClickListener onClickListener);

    Context getContext();

}
