/*
 * Handles the confirm button of three dialogs; the constructor sets the mode and what textView and
 * extra hold. Mode 0 stores checkbox and radio states into AlarmSettings.alarmTypes and refreshes
 * the alarm view. Mode 1 stores a SIM choice in MainActivity.simIndex and the "SD3" preference,
 * then continues according to currentMode. Mode 2 runs a two-step password entry: it keeps the
 * first entry in SimSettings.pendingSim and saves an encoded copy under "SD2" once a matching
 * second entry arrives.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

public final class DialogActionListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final TextView textView;
    /**
     * This holds an EditText, a RadioButton or a CheckBox array depending on the mode, and onClick
     * casts it to match.
     */
    public final Object extra;
    public final int mode;

    /**
     * This constructor and the RadioButton one both take a dialog plus two views. Only the
     * parameter order tells them apart.
     */
    public DialogActionListener(EditText editText, TextView textView, AlertDialog dialog) {
        mode = 2;
        extra = editText;
        this.textView = textView;
        this.dialog = dialog;
    }

    public DialogActionListener(AlertDialog dialog, RadioButton radio1, RadioButton radio2) {
        mode = 1;
        this.dialog = dialog;
        textView = radio1;
        extra = radio2;
    }

    /**
     * In mode 0, textView holds a RadioButton rather than a label.
     */
    public DialogActionListener(AlertDialog dialog, CheckBox[] checkBoxes, RadioButton radio1) {
        mode = 0;
        this.dialog = dialog;
        extra = checkBoxes;
        textView = radio1;
    }

    @Override
    public void onClick(View v) {
        Resources localResources;
        switch (mode) {
            case 0:
                dialog.cancel();
                for (int i = 0; i < ((CheckBox[]) extra).length; i++) {
                    AlarmSettings.alarmTypes[i] = ((CheckBox[]) extra)[i].isChecked();
                }
                // The radio state is written to index 6 after the loop, overwriting a seventh
                // checkbox value if one exists. alarmTypes needs at least 7 entries.
                AlarmSettings.alarmTypes[6] = ((RadioButton) textView).isChecked();
                MainActivity.refreshData();
                AlarmSettings.refresh(AlarmSettings.container);
                break;

            case 1:
                RadioButton radioButton1 = (RadioButton) textView;
                RadioButton radioButton2 = (RadioButton) extra;
                dialog.cancel();
                // If both radios read as checked, the second wins because it is written last. If
                // neither is checked, simIndex and "SD3" keep their old values.
                if (radioButton1.isChecked()) {
                    MainActivity.simIndex = 0;
                    SharedPreferences.Editor editor = MainActivity.preferences.edit();
                    editor.putString("SD3", "0");
                    editor.apply();
                }
                if (radioButton2.isChecked()) {
                    MainActivity.simIndex = 1;
                    SharedPreferences.Editor editor = MainActivity.preferences.edit();
                    editor.putString("SD3", "1");
                    editor.apply();
                }

                // currentMode is read with equals, so it must be non-null here. Values other than
                // "ape" and "l" only close the dialog.
                if (MainActivity.currentMode.equals("ape")) {
                    SimSettings.showAppSettings();
                } else if (MainActivity.currentMode.equals("l")) {
                    SmsSender.requestReceivePermissions();
                }

                break;

            default:
                EditText editText = (EditText) extra;

                // Entries shorter than 4 characters are rejected at either step, so "abc" shows
                // the too-short message and leaves pendingSim as it was.
                if (editText.getText().toString().length() >= 4) {
                    // First entry is kept, the second one must match it
                    if (SimSettings.pendingSim == null) {
                        SimSettings.pendingSim = editText.getText().toString();
                        // The field is cleared and the prompt changed so the same dialog collects
                        // the confirmation.
                        editText.setText(null);
                        textView.setText(R.string.confirmPassword);
                    } else {
                        if (editText.getText().toString().equals(SimSettings.pendingSim)) {
                            dialog.cancel();
                            // Only the encoded form of the confirmed entry is written under "SD2".
                            String hashed = AppUtils.encodePassword(SimSettings.pendingSim);
                            SharedPreferences.Editor editor = MainActivity.preferences.edit();
                            editor.putString("SD2", hashed);
                            editor.apply();
                            SimSettings.showAppSettings();
                            localResources = MainActivity.context.getResources();
                            MainActivity.showMessage(localResources.getString(R.string.passwordChanged));
                        } else {
                            // On a mismatch the dialog stays open and pendingSim keeps the first
                            // entry, so the next attempt is compared against it again.
                            localResources = MainActivity.context.getResources();
                            MainActivity.showMessage(localResources.getString(R.string.passwordIsNot));
                        }
                    }
                } else {
                    localResources = MainActivity.context.getResources();
                    MainActivity.showMessage(localResources.getString(R.string.passwordLessThan4Character));
                }
                break;
        }
    }

}
