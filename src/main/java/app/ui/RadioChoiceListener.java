/*
 * Applies the chosen radio of a scenario dialog to ScenarioEditor's fields. It closes the dialog
 * first, marks the page unsaved only for an existing scenario, and then redraws the scenario at
 * index. Kind 0 maps five radios to changeArmMode, and any other kind sets onlyWithApp.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.RadioGroup;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

/**
 * OK of the scenario's radio dialogs. Kind 0: arm change, the checked radio (1-5) becomes
 * changeArmMode 0-4. Kind 1: run with, the second radio sets onlyWithApp. Both close the dialog and
 * show scenario index again.
 */
public final class RadioChoiceListener implements View.OnClickListener {

    public final RadioGroup radioGroup;
    public final AlertDialog dialog;
    public final int index;
    public final int kind;

    public RadioChoiceListener(RadioGroup radioGroup, AlertDialog dialog, int index, int kind) {
        this.kind = kind;
        this.radioGroup = radioGroup;
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // This is read before cancel, while the group still holds the user's choice.
        int checkedId = radioGroup.getCheckedRadioButtonId();
        switch (kind) {
            case 0:
                dialog.cancel();
                // Radio positions follow changeArmMode: no change, the three arm modes, disable.
                if (checkedId == R.id.radio1) {
                    ScenarioEditor.changeArmMode = 0;
                } else if (checkedId == R.id.radio2) {
                    ScenarioEditor.changeArmMode = 1;
                } else if (checkedId == R.id.radio3) {
                    ScenarioEditor.changeArmMode = 2;
                } else if (checkedId == R.id.radio4) {
                    ScenarioEditor.changeArmMode = 3;
                } else if (checkedId == R.id.radio5) {
                    ScenarioEditor.changeArmMode = 4;
                }
                // A scenario still being created is not yet saved, so there is no saved state to
                // flag as changed.
                if (!ScenarioEditor.newScenario) {
                    MainActivity.markUnsaved();
                }
                ScenarioEditor.showScenario(index);
                break;
            default:
                dialog.cancel();
                // The first radio is "determinate time", the second "only with app".
                ScenarioEditor.onlyWithApp = checkedId == R.id.radio2;
                if (!ScenarioEditor.newScenario) {
                    MainActivity.markUnsaved();
                }
                ScenarioEditor.showScenario(index);
                break;
        }
    }
}
