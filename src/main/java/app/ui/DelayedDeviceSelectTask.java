/*
 * Runs after the click effect and clears the list selection. It then sets PremiumGate's target to
 * the opposite of the device's current state, marks a dialog as shown and builds a simple
 * two-button dialog titled with the device name. The positive button's label follows the target
 * state, and its listener gets the row tag and the dialog.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

/**
 * Posted by ListItemClickListener 1 outside remote mode: clears the device row's selection and asks
 * to turn the device on or off; turning on passes PremiumGate (DialogActionListener2 1).
 */
public final class DelayedDeviceSelectTask implements Runnable {

    public final DeviceItem2 device;
    public final int tag;

    public DelayedDeviceSelectTask(DeviceItem2 device, int tag) {
        this.device = device;
        this.tag = tag;
    }

    @Override
    public final void run() {
        // The row was marked on deviceListView by the click, so that list is redrawn here.
        MainActivity.selectedPosition = -1;
        MainActivity.deviceListView.invalidateViews();
        // A device that is on gets target false and a Turn off button, and the reverse for one
        // that is off.
        PremiumGate.targetState = !device.isOn;
        PremiumGate.dialogShown = Boolean.TRUE;
        View dialogView = LayoutInflater.from(MainActivity.context).inflate(R.layout.layout_simple_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.context);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        // Set on the window attributes before show, so the opening uses the animation.
        dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
        // Set before show, so every cancel of this dialog, back press included, runs that
        // listener.
        dialog.setOnCancelListener(DialogCancelListener.clearGeneralFlag);
        dialog.show();
        TextView message = dialogView.findViewById(R.id.textView);
        TextView positiveButton = dialogView.findViewById(R.id.positiveButton);
        TextView negativeButton = dialogView.findViewById(R.id.negativeButton);
        message.setText(device.name);
        positiveButton.setText(PremiumGate.targetState ? R.string.turnOn : R.string.turnOff);
        negativeButton.setText(R.string.cancel);
        positiveButton.setOnClickListener(new DialogActionListener2(tag, dialog));
        negativeButton.setOnClickListener(new DialogButtonListener(dialog, 0));
    }
}
