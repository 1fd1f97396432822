/*
 * Handles OK for two dialogs. index means a scenario position for kind 0 and a wifiNetworks
 * position for kind 1. Both constructors take an AlertDialog, an EditText and an int, only in a
 * different order, so swapping the first two arguments silently switches the kind.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.example.sanwexs800_v2.MainActivity;

/**
 * OK of a one-field dialog; the constructor picks the kind. Kind 0 (dialog first): the scenario
 * name dialog, which keeps the typed name and shows the scenario again. Kind 1 (field first): the
 * network password dialog, which connects to wifiNetworks[index] with the typed password.
 */
public final class TextDialogListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final EditText input;
    public final int index;
    public final int kind;

    public TextDialogListener(AlertDialog dialog, EditText nameInput, int index) {
        this.kind = 0;
        this.dialog = dialog;
        this.input = nameInput;
        this.index = index;
    }

    public TextDialogListener(EditText passwordInput, AlertDialog dialog, int index) {
        this.kind = 1;
        this.input = passwordInput;
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                // The dialog is cancelled before its text is read; the EditText still holds the
                // typed value.
                dialog.cancel();
                // An empty name is kept as it is; saveScenario sends it as "no name".
                ScenarioEditor.scenarioName = input.getText().toString();
                // An edited stored scenario is marked unsaved, as the run-days dialog does.
                if (!ScenarioEditor.newScenario) {
                    MainActivity.markUnsaved();
                }
                // showScenario redraws the editor for the same index, now with the new name.
                ScenarioEditor.showScenario(index);
                break;
            default:
                // The keyboard is hidden first, using the field's window token while the field is
                // still attached.
                MainActivity.inputMethodManager.hideSoftInputFromWindow(input.getWindowToken(), 0);
                dialog.cancel();
                // The password is passed as typed, even when it is empty.
                AppUtils.connect(index, input.getText().toString());
                break;
        }
    }
}
