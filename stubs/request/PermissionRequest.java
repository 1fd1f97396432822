// Stands in for the support library's permission request (ActivityCompat.requestPermissions),
// which no reachable registry serves; the platform's Activity.requestPermissions does the work.
package request;

import android.app.Activity;

public final class PermissionRequest {

    // The answer comes to the activity's onRequestPermissionsResult with this request code.
    public static final int REQUEST_CODE = 1;

    public static void request(Activity activity, String[] permissions) {
        activity.requestPermissions(permissions, REQUEST_CODE);
    }
}
