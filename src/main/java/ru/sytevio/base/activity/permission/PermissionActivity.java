/*
 * Implements the permission contract on an AppCompatActivity, with requests passed to
 * ActivityCompat. When results arrive, every registered callback is notified first. A snackbar
 * follows if any permission was denied, and its action opens this app's system settings page. A
 * started activity returning the result code ON_RESULT_DENIED shows the same snackbar.
 */
package ru.sytevio.base.activity.permission;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import ru.renvazo.R;

public class PermissionActivity extends AppCompatActivity implements IPermissionManager {

    /**
     * Held in registration order; adding a callback twice keeps both entries, and remove takes out
     * only the first match.
     */
    private final List<PermissionCallback> permissionCallbacks = new ArrayList<>();
    /**
     * Result code compared in onActivityResult to decide whether to show the denial snackbar.
     */
    protected static final int ON_RESULT_DENIED = 123;

    @Override
    public void requestPermission(int requestCode, String... permission) {
        // requestCode comes back unchanged in onRequestPermissionsResult, so callbacks can use it
        // to tell their own requests apart.
        ActivityCompat.requestPermissions(this, permission, requestCode);
    }

    @Override
    public boolean checkPermission(String permission) {
        // Only reports the current grant state and never prompts the user.
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void addPermissionCallback(PermissionCallback callback) {
        permissionCallbacks.add(callback);
    }

    @Override
    public void removePermissionCallback(PermissionCallback callback) {
        permissionCallbacks.remove(callback);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Callbacks run before the snackbar, and null entries are skipped; a copy is iterated
        // because a callback may remove itself.
        for (PermissionCallback callback : new ArrayList<>(permissionCallbacks)) {
            if (callback != null) {
                callback.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
        // At most one snackbar per result, however many entries were denied; the loop breaks at
        // the first denial. An empty grantResults array shows none.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                showNoPermissionSnackbar();
                break;
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public void showNoPermissionSnackbar() {
        // Skipped while the activity is finishing, since its views are going away.
        if (isFinishing()) {
            return;
        }
        // Anchored to the activity's content view, so it appears over whatever layout the subclass
        // set.
        Snackbar.make(getWindow().getDecorView().findViewById(android.R.id.content), R.string.snackbar_settings_text, Snackbar.LENGTH_LONG)
                .setAction(R.string.snackbar_settings_button, view -> {
                    openApplicationSettings();
                    // The toast is shown right after the settings screen is started, as a hint
                    // about what to change there.
                    Toast.makeText(getApplicationContext(), R.string.settings_permissions_hint, Toast.LENGTH_SHORT).show();
                })
                .show();
    }

    public void openApplicationSettings() {
        // The package: URI tells the settings screen which app's details page to open.
        Intent appSettingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + getPackageName()));
        startActivity(appSettingsIntent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this custom result code triggers the snackbar; other results only reach the
        // fragments and result callbacks through super.
        if (resultCode == ON_RESULT_DENIED) {
            showNoPermissionSnackbar();
        }
    }
}
