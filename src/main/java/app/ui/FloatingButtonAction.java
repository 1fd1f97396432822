/*
 * Runs the delayed step of a floating button tap: the button's frame drawable is restored first,
 * then the mode picks one of four steps. Each add dialog starts at stage 0, and the main page's
 * button runs DelayedAction step 1. Mode and layout are fixed at construction, so one instance
 * always repeats the same step.
 */
package app.ui;

import android.widget.RelativeLayout;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

/**
 * Posted by FloatingButtonClickListener: puts the floating button's frame back and runs the
 * button's step. Mode 0 is the main page's button: the "receive the state" question (DelayedAction
 * 1). Modes 1-3 open the add dialogs: 1 wireless sensor, 2 security remote, 3 remote button.
 */
public final class FloatingButtonAction implements Runnable {

    public final RelativeLayout layout;
    public final int mode;

    public FloatingButtonAction(RelativeLayout layout, int mode) {
        this.mode = mode;
        this.layout = layout;
    }

    @Override
    public final void run() {
        // Runs for every mode, before the switch, so the frame comes back whichever step follows.
        layout.setBackgroundResource(R.drawable.frame_floating_button);
        switch (mode) {
            case 0:
                // Run directly, not posted, so DelayedAction step 1 executes now on this thread.
                new DelayedAction(MainActivity.instance, 1).run();
                break;
            case 1:
                AddWirelessSensorDialog.showState(0);
                break;
            case 2:
                AddSecurityRemoteDialog.showState(0);
                break;
            // Mode 3 and any other value open AddButtonDialog.
            default:
                AddButtonDialog.showStage(0);
                break;
        }
    }
}
