/*
 * Static slot for the icon list dialog, so its closers can reach it.
 */
package app.ui;

import android.app.AlertDialog;

// The icon list dialog of DialogTask; ClickDispatcher 4 and 5 close it.
public final class ActionDialogHolder {

    public static AlertDialog dialog;
}
