/*
 * Static state of one dialog: its reference, a name-editing flag and a switch flag.
 */
package app.ui;

import android.app.AlertDialog;

public final class PasswordDialogState {

    public static AlertDialog dialog;

    // Set once the name row of the dialog is opened for editing.
    public static boolean editingName;

    public static boolean switchEnabled;
}
