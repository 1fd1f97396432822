/*
 * Hides the given layout on tap and first resets a piece of shared state. Mode 0 sets
 * PanelState.selection to 0; any other mode sets OverlayState.visible to false.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

public final class HideLayoutListener implements View.OnClickListener {

    public final LinearLayout layout;
    public final int mode;

    public HideLayoutListener(LinearLayout layout, int mode) {
        this.mode = mode;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                PanelState.selection = 0;
                layout.setVisibility(View.GONE);
                break;

            default:
                OverlayState.visible = false;
                layout.setVisibility(View.GONE);
                break;
        }
    }
}
