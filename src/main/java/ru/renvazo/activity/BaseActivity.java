/*
 * Base activity that every screen extending it uses for shared dialogs, keyboard hiding, toolbar
 * setup and teardown on logout. onCreate registers a receiver for the exit broadcast that finishes
 * the activity, and onDestroy unregisters it and dismisses any dialogs still held, so the two must
 * stay paired. onSaveInstanceState always writes a killed flag, which makes any recreated activity
 * reload the current user from SharedPref into BfApp. Home-key presses, caught both by a
 * HomeWatcher and by onKeyDown, reset the app's main-screen ad flag.
 */
package ru.renvazo.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import ru.renvazo.BfApp;
import ru.renvazo.HomeWatcher;
import ru.renvazo.R;
import ru.renvazo.db.SharedPref;
import ru.renvazo.dialog.NewDialogs;
import ru.sytevio.base.activity.permission.PermissionActivity;
import ru.sytevio.utils.permission.base.PermissionChecker;
import ru.sytevio.utils.permission.notification.NotificationPermissionCheckerImpl;
import ru.sytevio.utils.permission.notification.NotificationPermissionDialog;

public class BaseActivity extends PermissionActivity {

    private static final String TAG = BaseActivity.class.getCanonicalName();

    private FinishReceiver finishReceiver;

    private InputMethodManager imm;
    private ProgressDialog pd;
    private AlertDialog dialog;

    private Toolbar toolbar;

    protected float density;
    private PermissionChecker notificationPermissionChecker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        notificationPermissionChecker = new NotificationPermissionCheckerImpl(this, new NotificationPermissionDialog(this));

        // A saved state exists only after onSaveInstanceState, which always sets this flag; the
        // user is reloaded because the in-memory BfApp user may have been lost with the process.
        if (savedInstanceState != null && savedInstanceState.getBoolean("killed")) {
            BfApp.getAppInstance().setCurUser(SharedPref.getSharedPref().getUser());
        }

        finishReceiver = new FinishReceiver();
        // Registered here and unregistered in onDestroy; BfApp.exitApp sends this action, so each
        // living activity finishes on logout.
        registerReceiver(finishReceiver, new IntentFilter("ru.renvazo.app.ACTION_EXIT"));

        imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        density = getResources().getDisplayMetrics().density;

        HomeWatcher mHomeWatcher = new HomeWatcher(this);
        mHomeWatcher.setOnHomePressedListener(new HomeWatcher.OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                Log.e(TAG, "PRESED");
                // Clears mainScreenAdShowen, the same flag that onKeyDown and exitApp reset.
                BfApp.getAppInstance().mainScreenAdShowen = false;
            }

            @Override
            public void onHomeLongPressed() {

            }
        });
        mHomeWatcher.startWatch();

    }

    /**
     * Posts to the UI thread and delegates to the four-argument overload with no listener, which
     * posts once more before building the dialog.
     */
    public void showError(final String title, final String msg, final boolean finish) {
        runOnUiThread(new Runnable() {
            public void run() {
                showError(title, msg, finish, null);
            }
        });
    }

    public void showError(final String title, final String msg, final boolean finish, final DialogInterface.OnClickListener onClickListener) {
        runOnUiThread(new Runnable() {
            public void run() {
                dialog = NewDialogs.createDialog(BaseActivity.this, title, msg, false, true, (dialog, which) -> dialog.dismiss());
                // On any dismissal, finish wins over the listener: when finish is true the
                // listener is never called; otherwise it gets which as 0.
                dialog.setOnDismissListener(dialogInterface -> {
                    if (finish) {
                        finish();
                    } else if (onClickListener != null) {
                        onClickListener.onClick(dialogInterface, 0);
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * Does nothing for a null or empty message. The dialog is created once and reused, so the
     * cancel listener is attached only on the first call and later calls' listeners are ignored,
     * while the message and cancelable are updated every time.
     */
    public void showProgress(final String message, final boolean cancelable, final DialogInterface.OnCancelListener cancelListener) {
        if (!TextUtils.isEmpty(message)) {
            runOnUiThread(new Runnable() {
                public void run() {

                    if (pd == null) {
                        pd = new ProgressDialog(BaseActivity.this);
                        if (cancelListener != null)
                            pd.setOnCancelListener(cancelListener);
                        pd.setCanceledOnTouchOutside(false);
                    }

                    pd.setTitle("");
                    pd.setMessage(message);
                    pd.setIndeterminate(true);
                    pd.setCancelable(cancelable);

                    pd.show();
                }
            });
        }
    }

    public void showMessage(String msg, DialogInterface.OnClickListener listener) {
        if (!TextUtils.isEmpty(msg)) {
            runOnUiThread(() -> {
                // Replaces the dialog field, so onDestroy only dismisses the most recently created
                // dialog.
                dialog =  NewDialogs.createDialog(BaseActivity.this, "Результат", msg, false, true, (dialog1, which) -> dialog1.dismiss());
                dialog.setOnDismissListener(dialogInterface -> {
                    if (listener != null) {
                        listener.onClick(dialogInterface, 0);
                    }
                });
                dialog.show();
            });
        }
    }

    public void hideProgress() {
        // Skipped while finishing; cancel rather than dismiss also fires the cancel listener
        // attached in showProgress.
        if (pd != null && pd.isShowing() && !isFinishing()) {
            pd.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(finishReceiver);
        if (dialog != null) {
            // The listener is cleared first so dismissing during teardown does not call finish or
            // the caller's listener.
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
        // A progress dialog still showing would outlive the activity's window.
        if (pd != null) {
            pd.dismiss();
        }
        super.onDestroy();
    }

    public void hideKeyboard() {
        View view = getCurrentFocus();
        // With nothing focused, a fresh detached View stands in so getWindowToken has an object to
        // be called on.
        if (view == null) {
            view = new View(this);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    protected void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * title must be non-null; it is shown upper-cased and ignored when there is no action bar.
     */
    protected void setTitle(String title){
        if(getSupportActionBar()!=null)
            getSupportActionBar().setTitle(title.toUpperCase());
    }


    protected Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Home is consumed here and not passed to the superclass.
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            Log.e(TAG, "KEYCODE_HOME");
            BfApp.getAppInstance().mainScreenAdShowen = false;
            return true;
	    } else {
            return super.onKeyDown(keyCode, event);
	    }
    }

    private class FinishReceiver extends BroadcastReceiver {

        /**
         * Uses the concrete subclass name, so logs show which screen was closed.
         */
        private final String LOG_TAG = BaseActivity.this.getClass().getSimpleName();

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("ru.renvazo.app.ACTION_EXIT")) {
                Log.d(LOG_TAG, "activity killed by ACTION_EXIT_APP");
                finish();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.e(TAG, "onSaveInstanceState");
        outState.putBoolean("killed", true);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Log.e(TAG, "onRestoreInstanceState");
    }

    protected void checkNotificationPermission() {
        // Both outcomes only log; callers get no result back.
        notificationPermissionChecker.executeWithPermission(() ->{
            Log.d(TAG, "notificationPermission allow");
        }, () -> {
            Log.d(TAG, "notificationPermission deny");
        });
    }

}
