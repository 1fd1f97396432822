/*
 * A static slot that lets a listener reach and close a dialog opened elsewhere.
 */
package app.ui;

import android.app.AlertDialog;

// Dialog closed by ButtonClickListener.cancelMainDialog.
public final class MainDialogHolder {

    public static AlertDialog dialog;
}
