/*
 * Acts only for kind 0, which zeroes the relay dialog's pending delay and hides the given row; any
 * other kind does nothing. Each tap repeats the same two writes.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Switch radio of the relay dialog: hides the pulse-time row. A pulse time of 0 marks plain switch
 * mode, so the pending delay becomes 0 and DialogClickListener 3 sends switch mode.
 */
public final class LayoutHideListener implements View.OnClickListener {

    public final LinearLayout layout;
    public final int kind;

    public LayoutHideListener(LinearLayout layout, int kind) {
        this.kind = kind;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                // Zeroed on each tap, so a pulse time set earlier in the dialog is dropped.
                RelayDialogState.delay = 0;
                // GONE, as the dialog sets when it opens in switch mode.
                layout.setVisibility(View.GONE);
                break;
        }
    }
}
