/*
 * Handles taps on a floating button layout behind the shared MainActivity.clickEnabled gate. An
 * accepted tap shows the pressed frame and posts a FloatingButtonAction for the same layout. Mode
 * 0 fires after 100 ms, modes 1 and 2 after 200 ms, and any other mode is passed on as 3 after 200
 * ms.
 */
package app.ui;

import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

public final class FloatingButtonClickListener implements View.OnClickListener {

    public final RelativeLayout layout;
    /**
     * Modes 0 to 2 are forwarded as they are; any other value becomes 3.
     */
    public final int mode;

    public FloatingButtonClickListener(RelativeLayout layout, int mode) {
        this.mode = mode;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                // This uses the global clickEnabled gate, so a tap here also blocks other gated
                // listeners until startClickTimeout reopens it.
                if (MainActivity.clickEnabled) {
                    MainActivity.clickEnabled = false;
                    MainActivity.startClickTimeout();
                    // The background changes before the delay, so the press shows at once.
                    layout.setBackgroundResource(R.drawable.frame_floating_button_when_click);
                    // Mode 0 alone waits 100 ms instead of 200 ms before its action.
                    new Handler().postDelayed(new FloatingButtonAction(layout, 0), 100);
                }
                break;

            case 1:
                if (MainActivity.clickEnabled) {
                    MainActivity.clickEnabled = false;
                    MainActivity.startClickTimeout();
                    layout.setBackgroundResource(R.drawable.frame_floating_button_when_click);
                    // Each branch gates, marks and posts in the same order; only the action index
                    // and the delay differ.
                    new Handler().postDelayed(new FloatingButtonAction(layout, 1), 200);
                }
                break;

            case 2:
                if (MainActivity.clickEnabled) {
                    MainActivity.clickEnabled = false;
                    MainActivity.startClickTimeout();
                    layout.setBackgroundResource(R.drawable.frame_floating_button_when_click);
                    new Handler().postDelayed(new FloatingButtonAction(layout, 2), 200);
                }
                break;

            default:
                if (MainActivity.clickEnabled) {
                    MainActivity.clickEnabled = false;
                    MainActivity.startClickTimeout();
                    layout.setBackgroundResource(R.drawable.frame_floating_button_when_click);
                    new Handler().postDelayed(new FloatingButtonAction(layout, 3), 200);
                }
                break;
        }
    }
}
