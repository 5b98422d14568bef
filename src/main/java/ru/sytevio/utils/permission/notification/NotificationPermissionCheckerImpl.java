/*
 * Runs an accept or a reject action depending on the notification permission. On Android 13 or
 * later, when POST_NOTIFICATIONS is missing, it can first show an explanatory dialog. Accepting
 * that dialog, or having no dialog provider, sends a system request through the permission
 * manager. It also registers a one-shot callback that runs the matching action when the answer for
 * its request code arrives. Declining the dialog shows a snackbar and runs the reject action. On
 * older versions, or when the permission is already held, the accept action runs at once.
 */
package ru.sytevio.utils.permission.notification;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import io.reactivex.functions.Action;

import ru.sytevio.base.activity.permission.IPermissionManager;
import ru.sytevio.base.activity.permission.PermissionCallback;
import ru.sytevio.utils.CommonUtils;
import ru.sytevio.utils.permission.base.PermissionChecker;
import ru.sytevio.utils.permission.base.PermissionRequestDialogProvider;

public class NotificationPermissionCheckerImpl implements PermissionChecker {

    private static final int NOTIFICATION_PERMISSION_REQUEST_CODE = 426;

    private final IPermissionManager permissionManager;
    private final PermissionRequestDialogProvider permissionRequestDialogProvider;

    public NotificationPermissionCheckerImpl(IPermissionManager permissionManager, PermissionRequestDialogProvider permissionRequestDialogProvider) {
        this.permissionManager = permissionManager;
        this.permissionRequestDialogProvider = permissionRequestDialogProvider;
    }

    @Override
    public void executeWithPermission(Action actionAccept, Action actionReject) {
        // Below API 33 notifications need no runtime permission, so the accept path runs without
        // asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !permissionManager.checkPermission(Manifest.permission.POST_NOTIFICATIONS)) {
            showRequestPermissionDialog(actionAccept, actionReject);
        } else {
            CommonUtils.safeRun(actionAccept);
        }
    }

    private void showRequestPermissionDialog(Action actionAccept, Action actionReject) {
        // A null provider skips the explanatory dialog and goes straight to the system request.
        if (permissionRequestDialogProvider != null) {
            permissionRequestDialogProvider.showDialog(
                () -> requestAndHandlePermission(actionAccept, actionReject),
                () -> {
                    permissionManager.showNoPermissionSnackbar();
                    CommonUtils.safeRun(actionReject);
                }
            );
        } else {
            requestAndHandlePermission(actionAccept, actionReject);
        }
    }

    private void requestAndHandlePermission(Action actionAccept, Action actionReject) {
        permissionManager.requestPermission(NOTIFICATION_PERMISSION_REQUEST_CODE, Manifest.permission.POST_NOTIFICATIONS);
        // Neither action runs here; handleResult only registers a listener, and the listener runs
        // an action once the answer is delivered.
        handleResult(actionAccept, actionReject);
    }

    private void handleResult(Action actionAccept, Action actionReject) {
        PermissionCallback permissionCallback = new PermissionCallback() {
            @Override
            public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                // Results with other request codes are ignored and leave the callback registered, so
                // it waits for a matching answer. An interrupted request (no grant results) counts
                // as a rejection.
                if (requestCode == NOTIFICATION_PERMISSION_REQUEST_CODE) {
                    // Unregistering before running an action makes the callback one-shot, so a
                    // later answer with the same code cannot run these actions again.
                    permissionManager.removePermissionCallback(this);
                    if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                        CommonUtils.safeRun(actionAccept);
                    else
                        CommonUtils.safeRun(actionReject);
                }
            }
        };

        permissionManager.addPermissionCallback(permissionCallback);
    }
}
