package compat;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Stands in for the support library's ResourcesCompat.getDrawable.
 */
public final class ResourceDrawables {

    // Id 0 (no such drawable) gives null.
    public static Drawable getDrawable(Resources res, int id, Resources.Theme theme) {
        if (id == 0) {
            return null;
        }
        return res.getDrawable(id, theme);
    }
}
