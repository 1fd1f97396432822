/*
 * Static state of one dialog, shared between the code that fills it and its sender.
 */
package app.ui;

import android.app.AlertDialog;

// The cooler dialog: its working switch state and pulse time (seconds), sent by ClickDispatcher 23.
public final class ModeDialogHolder {

    public static AlertDialog dialog;

    public static boolean enabled;

    public static int pulseSeconds;
}
