/*
 * Holds the dialog and the tapped cell's row, column and mode, and closes the dialog when run.
 */
package app.ui;

import android.app.AlertDialog;

/**
 * Posted by ClickFlashListener 300 ms after a dialog cell at row/column flashed: the tap closes
 * the dialog. All modes (0-5) only close it.
 */
public final class DialogClickAction implements Runnable {

    public final AlertDialog dialog;
    public final int row;
    public final int column;
    public final int mode;

    public DialogClickAction(AlertDialog dialog, int row, int column, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.row = row;
        this.column = column;
    }

    @Override
    public final void run() {
        // cancel rather than dismiss, so the dialog's cancel listener, if one is set, runs as
        // well.
        dialog.cancel();
    }
}
