/*
 * Drives the delegate through the activity lifecycle. It is created lazily on first use in
 * onCreate, attached on start and on resume, detached on state save and on stop, and its views are
 * released in every onDestroy. The six IBaseMvpUI methods only forward to proxyView, which is shut
 * down first in onDestroy.
 */
package ru.sytevio.base.moxy.view;

import android.os.Bundle;

import com.arellomobile.mvp.MvpDelegate;

import io.reactivex.functions.Action;

import ru.renvazo.activity.BaseDrawerActivity;

/**
 * Drawer activity hosting a Moxy delegate, as moxy's MvpAppCompatActivity does: presenters are
 * injected in onCreate and attached from onStart. The IBaseMvpUI commands go to an MvpProxyView
 * over this activity; finish() is the activity's own.
 */
public abstract class MvpBaseDrawerActivity extends BaseDrawerActivity implements IBaseMvpUI {

    /**
     * Created by the first getMvpDelegate call, so a subclass may call that getter even before
     * onCreate.
     */
    private MvpDelegate<? extends MvpBaseDrawerActivity> mvpDelegate;

    private final MvpProxyView proxyView = new MvpProxyView(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getMvpDelegate().onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getMvpDelegate().onAttach();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getMvpDelegate().onAttach();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getMvpDelegate().onSaveInstanceState(outState);
        // Detaching right after the state is written keeps presenters from sending commands to the
        // view once its state has been saved. onStart or onResume attaches it again.
        getMvpDelegate().onDetach();
    }

    @Override
    protected void onStop() {
        super.onStop();
        getMvpDelegate().onDetach();
    }

    @Override
    protected void onDestroy() {
        proxyView.onDestroy();
        super.onDestroy();
        getMvpDelegate().onDestroyView();
        // The presenters outlive a configuration change and are destroyed only with the screen.
        if (isFinishing()) {
            getMvpDelegate().onDestroy();
        }
    }

    public MvpDelegate getMvpDelegate() {
        if (mvpDelegate == null) {
            mvpDelegate = new MvpDelegate<>(this);
        }
        return mvpDelegate;
    }

    @Override
    public void showLoadingDialog(String text, boolean cancelable, Action cancelAction) {
        proxyView.showLoadingDialog(text, cancelable, cancelAction);
    }

    @Override
    public void hideLoadingDialog() {
        proxyView.hideLoadingDialog();
    }

    @Override
    public void showMessage(String title, String text, String buttonTitle, String dialogTag, boolean cancelable, Action cancelAction, Action action) {
        proxyView.showMessage(title, text, buttonTitle, dialogTag, cancelable, cancelAction, action);
    }

    @Override
    public void showTextError(String text, Action action) {
        proxyView.showTextError(text, action);
    }

    @Override
    public void showInternetError(Action action) {
        proxyView.showInternetError(action);
    }

    @Override
    public void hideErrors() {
        proxyView.hideErrors();
    }
}
