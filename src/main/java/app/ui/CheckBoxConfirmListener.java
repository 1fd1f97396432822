/*
 * Copies checkbox states into one of several static boolean arrays when a confirm button is
 * tapped, with the mode choosing the target. Every mode cancels the dialog first. Modes 0 and 1
 * then call MainActivity.refreshData and redraw their settings view, while the other modes only
 * store the values.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;

import com.example.sanwexs800_v2.MainActivity;

public final class CheckBoxConfirmListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final CheckBox[] checkBoxes;
    /**
     * Mode 0 writes chirpTypes, 1 writes PowerSettings.alarmTypes, 2 writes
     * ManagerDialog.permissions and 3 writes enabledFlags. Any other value writes grantedFlags.
     */
    public final int mode;

    public CheckBoxConfirmListener(AlertDialog dialog, CheckBox[] checkBoxes, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.checkBoxes = checkBoxes;
    }

    @Override
    public void onClick(View view) {
        // Modes 0, 2, 3 and default loop over checkBoxes.length, so the target array must be at
        // least that long. Mode 1 loops over PowerSettings.alarmTypes.length, so there
        // checkBoxes must be at least as long.
        switch (mode) {
            case 0:
                dialog.cancel();
                for (int i = 0; i < checkBoxes.length; i++) {
                    // Box i maps to index i of the target, so the third box sets chirpTypes[2].
                    AlarmSettings.chirpTypes[i] = checkBoxes[i].isChecked();
                }
                // refreshData runs after the array has been written, so it sees the new values.
                MainActivity.refreshData();
                AlarmSettings.refresh(AlarmSettings.container);
                break;

            case 1:
                dialog.cancel();
                for (int i = 0; i < PowerSettings.alarmTypes.length; i++) {
                    PowerSettings.alarmTypes[i] = checkBoxes[i].isChecked();
                }
                MainActivity.refreshData();
                PowerSettings.refresh();
                break;

            case 2:
                dialog.cancel();
                for (int i = 0; i < checkBoxes.length; i++) {
                    ManagerDialog.permissions[i] = checkBoxes[i].isChecked();
                }
                break;

            case 3:
                dialog.cancel();
                for (int i = 0; i < checkBoxes.length; i++) {
                    UserDialogHelper.enabledFlags[i] = checkBoxes[i].isChecked();
                }
                break;

            default:
                dialog.cancel();
                for (int i = 0; i < checkBoxes.length; i++) {
                    UserDialogHelper.grantedFlags[i] = checkBoxes[i].isChecked();
                }
                break;
        }
    }
}
