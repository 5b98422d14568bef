/*
 * Contract for requesting and checking runtime permissions, registering result listeners and
 * showing the denial notice.
 */
package ru.sytevio.base.activity.permission;

public interface IPermissionManager {
    void requestPermission(int requestCode, String... permission);

    boolean checkPermission(String permission);

    void addPermissionCallback(PermissionCallback callback);

    void removePermissionCallback(PermissionCallback callback);

    void showNoPermissionSnackbar();

}
