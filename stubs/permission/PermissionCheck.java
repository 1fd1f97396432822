// Stands in for the support library's permission check (ContextCompat.checkSelfPermission),
// which no reachable registry serves; the platform's Context.checkSelfPermission does the work.
package permission;

import android.content.Context;

public final class PermissionCheck {

    // 0 (PERMISSION_GRANTED) or -1 (PERMISSION_DENIED).
    public static int check(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
