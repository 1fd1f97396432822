package app.ui;

import android.app.Activity;
import android.content.Context;

import permission.PermissionCheck;
import request.PermissionRequest;

/**
 * The permissions the Wi-Fi link needs.
 */
public final class PermissionChecker {

    // Any result other than 0 (granted) counts as not granted.
    public static boolean check(Context context) {
        return PermissionCheck.check(context, "android.permission.ACCESS_WIFI_STATE") == 0
                && PermissionCheck.check(context, "android.permission.INTERNET") == 0;
    }

    // Asks for the Wi-Fi permissions that are not granted yet; context is the activity.
    public static void checkPermissions(Context context) {
        if (!check(context)) {
            PermissionRequest.request((Activity) context, new String[]{"android.permission.ACCESS_WIFI_STATE", "android.permission.INTERNET"});
        }
    }
}
