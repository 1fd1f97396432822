/*
 * Keeps one AlertDialog in a static field shared across the app.
 */
package app.ui;

import android.app.AlertDialog;

public final class DialogHolder {
    public static AlertDialog dialog;
}
