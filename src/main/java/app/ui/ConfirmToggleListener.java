/*
 * Forwards each click to a new ConfirmClickListener built from the same dialog, number, state and
 * kind. All the yes-logic stays in that class, and this one only carries the arguments.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

/**
 * "Yes" of the enable/disable questions in DialogClickListener: kind 0 for a wireless sensor, 1 for
 * a zone. The order is ConfirmClickListener's of the same kind (0: sensor, 1: zone), which closes
 * the question and sends the item's number with its new state.
 */
public final class ConfirmToggleListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final int number;
    public final Boolean enable;
    public final int kind;

    public ConfirmToggleListener(AlertDialog dialog, int number, Boolean enable, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.number = number;
        this.enable = enable;
    }

    @Override
    public final void onClick(View v) {
        // Because a new listener is built per click, no state carries over between taps.
        new ConfirmClickListener(dialog, number, enable, kind).onClick(v);
    }
}
