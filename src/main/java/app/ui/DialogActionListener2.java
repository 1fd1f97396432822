/*
 * Carries out one of four dialog button actions, chosen by the action code: deleting a saved file,
 * switching a device, applying a scenario start time, or deleting a scenario. The index is a
 * saved-file, device or scenario position, depending on the action.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.sanwexs800_v2.MainActivity;

public final class DialogActionListener2 implements View.OnClickListener
{
    public final AlertDialog dialog;
    public final int index;
    public final int action;

    public DialogActionListener2(AlertDialog dialog, int index, int action) {
        this.action = action;
        this.dialog = dialog;
        this.index = index;
    }

    /**
     * This form always uses action 1, the device switch.
     */
    public DialogActionListener2(int index, AlertDialog dialog) {
        this.action = 1;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        final Dialog dialog = this.dialog;
        final int index = this.index;
        switch(action) {
            case 0:
                dialog.cancel();
                // The entry is read before it is removed below, so index must be within
                // FileStorage.savedFiles.
                final String name = FileStorage.savedFiles.get(index).prefsName;
                final SharedPreferences.Editor editor = MainActivity.context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
                // Clears keys SR1 through SR25 from that file's preferences and leaves any other
                // keys.
                for (int i=1; i<26; i++) {
                    editor.remove("SR" + i);
                    editor.apply();
                }
                FileStorage.savedFiles.remove(index);
                ListViewHolder.fileListView.invalidateViews();
                break;
            case 1:
                // Switching off needs no check, but switching on must pass PremiumGate.isAllowed;
                // if that fails, the dialog stays open.
                if(!PremiumGate.targetState || PremiumGate.isAllowed()) {
                    AppUtils.setDeviceState(index, PremiumGate.targetState);
                    dialog.cancel();
                }
                break;
            case 2:
                dialog.cancel();
                ScenarioEditor.startHour = ScenarioEditor.hour;
                ScenarioEditor.startMinute = ScenarioEditor.minute;
                // Only an existing scenario is pushed through updateScenarios before it is shown.
                if(!ScenarioEditor.newScenario)
                    MainActivity.updateScenarios();
                ScenarioEditor.showScenario(index);
                break;
            // Any action other than 0 to 2 deletes the scenario at index, then reshows the one at
            // ScenarioIndexHolder.scenarioIndex.
            default:
                dialog.cancel();
                MainActivity.scenarios.remove(index);
                ScenarioEditor.orderList.invalidateViews();
                ScenarioEditor.showScenario(ScenarioIndexHolder.scenarioIndex);
                MainActivity.updateScenarios();
                break;
        }
    }
}
