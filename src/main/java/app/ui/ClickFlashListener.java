/*
 * Gives a tapped dialog cell visual feedback and then runs its action after a short delay. A
 * shared MainActivity.clickEnabled flag gates each tap. The flag is cleared, startClickTimeout is
 * called and the view switches to the clicked colour. 300 ms later a DialogClickAction built with
 * the same dialog, row, column and mode index runs. Taps made while the flag is false do nothing.
 */
package app.ui;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

public final class ClickFlashListener implements View.OnClickListener {

    /**
     * row and column are passed unchanged to DialogClickAction.
     */
    public final int row;
    public final int column;
    public final AlertDialog dialog;
    /**
     * Modes 0 to 4 pass their own value on, and any other mode passes 5, so mode 9 behaves like
     * mode 5.
     */
    public final int mode;

    public ClickFlashListener(AlertDialog dialog, int row, int column, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.row = row;
        this.column = column;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                // The flag is cleared before posting, so a second tap within the timeout cannot
                // queue a duplicate action.
                if (MainActivity.clickEnabled) {
                    MainActivity.clickEnabled = false;
                    MainActivity.startClickTimeout();
                    v.setBackgroundResource(R.color.colorAfter_click);
                    // The 300 ms delay lets the clicked colour show before the action runs.
                    new Handler().postDelayed(new DialogClickAction(dialog, row, column, 0), 300);
                }
                break;

            case 1:
                if (MainActivity.clickEnabled) {
                    MainActivity.clickEnabled = false;
                    MainActivity.startClickTimeout();
                    v.setBackgroundResource(R.color.colorAfter_click);
                    new Handler().postDelayed(new DialogClickAction(dialog, row, column, 1), 300);
                }
                break;

            case 2:
                if (MainActivity.clickEnabled) {
                    MainActivity.clickEnabled = false;
                    MainActivity.startClickTimeout();
                    v.setBackgroundResource(R.color.colorAfter_click);
                    new Handler().postDelayed(new DialogClickAction(dialog, row, column, 2), 300);
                }
                break;

            case 3:
                if (MainActivity.clickEnabled) {
                    MainActivity.clickEnabled = false;
                    MainActivity.startClickTimeout();
                    v.setBackgroundResource(R.color.colorAfter_click);
                    new Handler().postDelayed(new DialogClickAction(dialog, row, column, 3), 300);
                }
                break;

            case 4:
                if (MainActivity.clickEnabled) {
                    MainActivity.clickEnabled = false;
                    MainActivity.startClickTimeout();
                    v.setBackgroundResource(R.color.colorAfter_click);
                    new Handler().postDelayed(new DialogClickAction(dialog, row, column, 4), 300);
                }
                break;

            default:
                if (MainActivity.clickEnabled) {
                    MainActivity.clickEnabled = false;
                    MainActivity.startClickTimeout();
                    v.setBackgroundResource(R.color.colorAfter_click);
                    new Handler().postDelayed(new DialogClickAction(dialog, row, column, 5), 300);
                }
                break;
        }
    }
}
