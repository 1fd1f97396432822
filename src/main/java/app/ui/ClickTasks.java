/*
 * Each instance carries a fixed kind, and run() switches on it to do one deferred UI step. The
 * step either resets a floating add button's background and opens the matching new-item dialog,
 * closes the add-sensor or add-remote dialog after its message, or switches the add-sensor dialog
 * to naming. Callers post the shared static instances, so each kind number and its instance must
 * stay paired. Every step touches views, so the handler that posts them must run on the main
 * thread.
 */
package app.ui;

import android.view.View;

import com.example.sanwexs800_v2.R;

/**
 * Delayed steps posted with Handler.postDelayed, picked by kind: the follow-ups of the floating
 * add buttons and of the add-sensor and add-remote dialogs' states.
 */
public final class ClickTasks implements Runnable {

    public static final ClickTasks afterDialogCancel = new ClickTasks(0);
    public static final ClickTasks afterManagerAddClick = new ClickTasks(1);
    public static final ClickTasks afterSensorAddClick = new ClickTasks(2);
    public static final ClickTasks afterUserButtonClick = new ClickTasks(3);
    public static final ClickTasks delayedTask = new ClickTasks(4);
    public static final ClickTasks dismissTask = new ClickTasks(5);
    public static final ClickTasks onDuplicateButton = new ClickTasks(6);
    public static final ClickTasks onDuplicateRemote = new ClickTasks(7);
    public static final ClickTasks onDuplicateSensor = new ClickTasks(8);
    public static final ClickTasks onSensorCancelled = new ClickTasks(9);
    public static final ClickTasks onSensorConfirmed = new ClickTasks(10);

    /**
     * Set once; run() reads only this, so the same instance always does the same step.
     */
    public final int kind;

    public ClickTasks(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                // Floating add button of the managers (ClickDispatcher 25): a new manager.
                ManagerDialog.rootLayout.setBackgroundResource(R.drawable.frame_floating_button);
                ManagerDialog.show(-1);
                break;
            case 2:
                // Floating add button of the wireless sensors (ActionClickListener 9): the
                // add-sensor dialog from its first state.
                WirelessSensorDialog.addButton.setBackgroundResource(R.drawable.frame_floating_button);
                AddWirelessSensorDialog.showState(0);
                break;
            case 3:
                // Floating add button of the users (ActionClickListener 0): a new user.
                UserDialogHelper.userLayout.setBackgroundResource(R.drawable.frame_floating_button);
                UserDialogHelper.showUserDialog(-1);
                break;
            // Three kinds share one step because the dialog closes the same way whatever message
            // was shown.
            case 6:
            case 8:
            case 9:
                // The add-sensor dialog's duplicate-button (102), duplicate-sensor (101) and
                // cancelled (100) messages close it after their 2 s.
                AddWirelessSensorDialog.dialog.cancel();
                break;
            case 7:
                // The add-remote dialog's duplicate-remote message (101) closes it after 2 s.
                AddSecurityRemoteDialog.dialog.cancel();
                break;
            case 10:
                // A sensor's signal was found (states 2 and 3): the name field and the Add
                // button replace the signal label, as UiStepRunnable 28 does for a remote.
                AddWirelessSensorDialog.editText.setVisibility(View.VISIBLE);
                AddWirelessSensorDialog.signalText.setVisibility(View.INVISIBLE);
                AddWirelessSensorDialog.detailText.setText(R.string.addWirelessSensorDetail3);
                // Only the negative button's label changes; its click listener is left as it was.
                AddWirelessSensorDialog.negativeButton.setText(R.string.add);
                break;
            default:
                // afterDialogCancel (0, DialogCancelListener 4), delayedTask (4,
                // DialogButtonListener 15) and dismissTask (5, DelayedRunner) do nothing.
                break;
        }
    }
}
