/*
 * One class serves the relay dialog's listeners, chosen by kind. DISMISS_DIALOG (kind 0) cancels
 * RelayDialogState.dialog, which must be set. Other kinds do nothing.
 */
package app.ui;

import android.view.View;

/**
 * Shared click listeners of the relay dialog.
 */
public final class RelayListeners implements View.OnClickListener {

    public static final RelayListeners DISMISS_DIALOG = new RelayListeners(0);

    public final int kind;

    public RelayListeners(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                // Cancel: the dialog's edits (RelayDialogState) are dropped unsent.
                RelayDialogState.dialog.cancel();
                break;
        }
    }
}
