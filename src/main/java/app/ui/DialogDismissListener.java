/*
 * Closes the given question whatever its kind. Kind 2 has its own case, and every other kind, 3
 * included, takes the default.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

/**
 * "No" of the enable/disable questions in DialogClickListener: kind 2 for a wireless sensor, 3 for
 * a zone. Both only close the question; nothing is sent.
 */
public final class DialogDismissListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final int kind;

    public DialogDismissListener(AlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 2:
                // cancel, so any cancel listener on the question runs just as it would for a back
                // press.
                dialog.cancel();
                break;
            default:
                dialog.cancel();
                break;
        }
    }
}
