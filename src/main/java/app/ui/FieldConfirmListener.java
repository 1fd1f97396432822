/*
 * The kind picks what the click does with the field's text. Both constructors set the dialog and
 * the field, and the two-argument one fixes kind 0.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.example.sanwexs800_v2.MainActivity;

/**
 * OK of a one-field dialog. Kind 0 (alarm-name dialog) stores the typed name; kind 2 (device SIM
 * number dialog) stores the number when AppUtils.validatePhoneNumber accepts it.
 */
public final class FieldConfirmListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final EditText editText;
    public final int kind;

    /**
     * The argument order differs from the three-argument constructor: dialog first, then field.
     */
    public FieldConfirmListener(AlertDialog dialog, EditText editText) {
        this.kind = 0;
        this.dialog = dialog;
        this.editText = editText;
    }

    public FieldConfirmListener(EditText editText, AlertDialog dialog, int kind) {
        this.kind = kind;
        this.editText = editText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 2: {
                // validatePhoneNumber answers "false" for a rejected number: the dialog then stays
                // open and nothing is stored.
                String number = AppUtils.validatePhoneNumber(editText.getText().toString());
                if (!number.equals("false")) {
                    dialog.cancel();
                    // Stored as the device number (SR2), the same way the setup wizard stores it.
                    DeviceConfig.setPhoneNumber(number);
                }
                break;
            }
            // Kind 0 and every kind other than 2 come here. The dialog always closes, and the name
            // is kept exactly as typed, even when empty.
            default:
                dialog.cancel();
                AlarmSettings.alarmName = editText.getText().toString();
                // The refresh comes after the copy so the page shows the new name.
                MainActivity.refreshData();
                // Refreshes the container held in AlarmSettings, so that page must have been built
                // before this click.
                AlarmSettings.refresh(AlarmSettings.container);
                break;
        }
    }
}
