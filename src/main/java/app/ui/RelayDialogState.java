/*
 * Holds the relay dialog and the working copies it edits. The values stay here until sent, or
 * until the dialog is cancelled and they are dropped.
 */
package app.ui;

import android.app.AlertDialog;

// The relay dialog: working copies of the relay's switch state, icon index and pulse time.
public final class RelayDialogState {

    public static AlertDialog dialog;

    public static boolean enabled;

    // Index of the relay's icon, as the icon picker (IconSelectAdapter.selectedIcon) counts them.
    public static Integer icon;

    // Pulse time in tenths of a second less 3; 0 is switch mode.
    public static int delay;
}
