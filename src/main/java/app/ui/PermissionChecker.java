/*
 * Checks and requests the Wi-Fi state and Internet permissions as one pair. check needs both
 * permissions granted. checkPermissions calls check first and asks for both permissions only when
 * at least one is missing.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * The permissions the Wi-Fi link needs.
 */
public final class PermissionChecker {

    // Any result other than 0 (granted) counts as not granted.
    public static boolean check(Context context) {
        return ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_WIFI_STATE") == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, "android.permission.INTERNET") == PackageManager.PERMISSION_GRANTED;
    }

    // Asks for the Wi-Fi permissions that are not granted yet; context is the activity.
    public static void checkPermissions(Context context) {
        if (!check(context)) {
            // Both permissions are requested even when only one is missing. The cast needs the
            // context to be an Activity. Request code 1 is what the permission result callback
            // gets back.
            ActivityCompat.requestPermissions((Activity) context, new String[]{"android.permission.ACCESS_WIFI_STATE", "android.permission.INTERNET"}, 1);
        }
    }
}
