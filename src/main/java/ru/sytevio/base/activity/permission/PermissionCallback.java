/*
 * Receives permission results forwarded by PermissionActivity, with the same arguments the
 * activity got.
 */
package ru.sytevio.base.activity.permission;

import androidx.annotation.NonNull;

public interface PermissionCallback {
    void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);
}
