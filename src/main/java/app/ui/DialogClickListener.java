/*
 * Handles clicks inside the zone, wireless sensor, relay and name-edit dialogs with one listener
 * class. kind selects the branch, and the untyped first and second fields carry the objects that
 * branch casts back. Kinds 0 and 1 open a confirmation dialog that proposes the opposite of the
 * item's current enabled state. Kind 2 closes a dialog and passes its query to SmsSender. The save
 * kinds close the editor, check the change-settings access right, and build a command string that
 * goes to SendQuestionDialog or PasswordDialog.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;

    /**
     * first and second have no fixed type, so the caller must place the objects each kind casts or
     * a click throws ClassCastException. For example, kind 3 expects a RelayItem in first and an
     * EditText in second.
     */
    public final Object first;
    public final Object second;

    public DialogClickListener(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind 5 and stores the arguments crosswise: the sensor goes into second and the
     * EditText into first, matching the casts in case 5.
     */
    public DialogClickListener(WirelessSensorItem wirelessItem, EditText editTextDialogName) {
        this.kind = 5;
        this.second = wirelessItem;
        this.first = editTextDialogName;
    }


    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                WirelessSensorItem sensorItem = (WirelessSensorItem) this.second;
                int sensorNumber = sensorItem.number;
                // The dialog offers the inverse of the current state. A sensor with enabled true
                // yields enable false and the disable warning text.
                Boolean enable = !sensorItem.enabled;
                View dialogView = LayoutInflater.from(MainActivity.context)
                        .inflate(R.layout.layout_question_change_zone_dialog, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.context);
                builder.setView(dialogView);
                AlertDialog dialog = builder.create();
                dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                dialog.show();
                TextView detailView = dialogView.findViewById(R.id.detail);
                TextView positiveButton = dialogView.findViewById(R.id.positiveButton);
                TextView negativeButton = dialogView.findViewById(R.id.negativeButton);
                detailView.setText(enable ? R.string.warningEnableWirelessSensor
                        : R.string.warningDisableWirelessSensor);
                // ConfirmToggleListener gets the sensor number and target state with kind 0, while
                // the zone branch passes kind 1. The cancel buttons use DialogDismissListener
                // kinds 2 and 3.
                positiveButton.setOnClickListener(new ConfirmToggleListener(dialog, sensorNumber, enable, 0));
                negativeButton.setOnClickListener(new DialogDismissListener(dialog, 2));
                return;
            }
            case 1: {
                ZoneItem zoneItem = (ZoneItem) this.second;
                int zoneNumber = zoneItem.number;
                Boolean enable = !zoneItem.enabled;
                View dialogView = LayoutInflater.from(MainActivity.context)
                        .inflate(R.layout.layout_question_change_zone_dialog, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.context);
                builder.setView(dialogView);
                AlertDialog dialog = builder.create();
                dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                dialog.show();
                TextView detailView = dialogView.findViewById(R.id.detail);
                TextView positiveButton = dialogView.findViewById(R.id.positiveButton);
                TextView negativeButton = dialogView.findViewById(R.id.negativeButton);
                detailView.setText(enable ? R.string.warningEnableZone : R.string.warningDisableZone);
                positiveButton.setOnClickListener(new ConfirmToggleListener(dialog, zoneNumber, enable, 1));
                negativeButton.setOnClickListener(new DialogDismissListener(dialog, 3));
                return;
            }
            case 2: {

                AlertDialog dialog = (AlertDialog) this.first;
                String query = (String) this.second;
                dialog.cancel();
                SmsSender.sendSmsWhenReady(query);
                return;
            }
            case 3: {
                RelayItem relayItem = (RelayItem) this.first;
                EditText editTextDialogName = (EditText) this.second;
                // In either case the editor is closed first: through Command.closeDialog with code
                // 4 when online, or by cancelling RelayDialogState.dialog when offline. The edited
                // values are then read from RelayDialogState.
                if (MainActivity.online) {
                    Command.closeDialog(4);
                } else {
                    RelayDialogState.dialog.cancel();
                }
                int registerId = relayItem.number;
                Boolean newState = RelayDialogState.enabled;
                int relayIndex = RelayDialogState.icon;
                int durationValue = RelayDialogState.delay;
                String name = editTextDialogName.getText().toString();
                // Without the change-settings right, the dialog is still closed, but no command is
                // built and ConfigFlags.modified is left as it was.
                if (AppUtils.hasAccess("myAccountAccessChangeSettings")) {
                    String finalName;
                    // An empty name is replaced by the noName resource string, so the command
                    // never carries an empty name field.
                    if (name.equals("")) {
                        finalName = MainActivity.context.getResources().getString(R.string.noName);
                    } else {
                        finalName = name;
                    }
                    // Each numeric field is packed as a single char that keeps its low 16 bits.
                    // Example: relay 3, enabled, icon 2, delay 10 and name Pump give the two
                    // leading 0x16 chars, then chars 3, 1, 2 and 10, then Pump, then a '\0'
                    // terminator.
                    String command = String.valueOf('\u0016') +
                            '\u0016' +
                            ((char) registerId) +
                            ((char) (newState ? 1 : 0)) +
                            ((char) relayIndex) +
                            ((char) durationValue) +
                            finalName +
                            '\0';
                    SendQuestionDialog.showSendQuestion(command);
                    // modified is cleared only after the command has been handed to the send
                    // question.
                    ConfigFlags.modified = false;
                }
                return;
            }
            case 4: {
                LinearLayout linearLayoutEditName = (LinearLayout) this.first;
                TextView edit = (TextView) this.second;
                // Switches the dialog into name editing. The edit label becomes INVISIBLE rather
                // than GONE, so it keeps its space in the layout.
                PasswordDialogState.editingName = true;
                linearLayoutEditName.setVisibility(View.VISIBLE);
                edit.setVisibility(View.INVISIBLE);
                return;
            }
            case 5: {
                WirelessSensorItem wirelessItem = (WirelessSensorItem) this.second;
                EditText editTextDialogName = (EditText) this.first;
                if (MainActivity.online) {
                    Command.closeDialog(19);
                } else {
                    WirelessSensorDialog.dialog.cancel();
                }
                char itemType = AppUtils.typeCode(WirelessSensorDialog.type);   // zone,  wireless sensor
                int itemNumber = wirelessItem.number;
                Boolean newState = WirelessSensorDialog.enabled;
                String enteredName = editTextDialogName.getText().toString();
                if (AppUtils.hasAccess("myAccountAccessChangeSettings")) {
                    String validatedName;
                    if (enteredName.equals("")) {
                        validatedName = MainActivity.context.getResources().getString(R.string.noName);
                    } else {
                        validatedName = enteredName;
                    }
                    // Char 1 stands for true and 0 for false, the same encoding the relay and zone
                    // commands use.
                    char enableFlag = newState ? (char) 1 : 0;
                    // Sensor commands differ from zone commands only in the second char: a double
                    // quote here, an exclamation mark for zones. Both are followed by number,
                    // flag, type code, name and '\0'.
                    String command = String.valueOf('\u0016') +
                            '"' +
                            (char) itemNumber +
                            enableFlag +
                            itemType +
                            validatedName +
                            '\0';
                    // Unlike the relay save, sensor and zone saves go through PasswordDialog. The
                    // sensor save is tagged stateReadWirelessSensorItem and the zone save
                    // stateReadZoneItem.
                    PasswordDialog.showPasswordDialog(command, "stateReadWirelessSensorItem");
                }
                break;
            }
            default:
                // The default branch handles zone saves: first must be a ZoneItem and second the
                // name EditText. Online it closes through Command.closeDialog code 2; offline it
                // cancels DialogState.dialog.
                ZoneItem zoneItem = (ZoneItem) this.first;
                EditText editTextDialogName = (EditText) this.second;
                if (MainActivity.online) {
                    Command.closeDialog(2);
                } else {
                    DialogState.dialog.cancel();
                }
                char itemType = AppUtils.typeCode(DialogState.options);   // zone,  wireless sensor
                int itemNumber = zoneItem.number;
                Boolean newState = DialogState.pendingFlag;
                String enteredName = editTextDialogName.getText().toString();
                if (AppUtils.hasAccess("myAccountAccessChangeSettings")) {
                    String finalName;
                    if (enteredName.equals("")) {
                        finalName = MainActivity.context.getResources().getString(R.string.noName);
                    } else {
                        finalName = enteredName;
                    }
                    String command = String.valueOf('\u0016') +
                            '!' +
                            (char) itemNumber +
                            (char) (newState ? 1 : 0) +
                            itemType +
                            finalName +
                            '\0';
                    PasswordDialog.showPasswordDialog(command, "stateReadZoneItem");
                }
        }
    }


}
