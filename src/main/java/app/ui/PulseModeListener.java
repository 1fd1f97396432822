/*
 * Click handler for two unrelated dialogs, chosen by kind. Each constructor fills only the fields
 * its kind reads and leaves the rest null. So kind 0 needs the check-box constructor and kind 1
 * needs the seek-bar one, or onClick hits a null field. Kind 0 re-evaluates the radio rule on
 * every box tap. Kind 1 shows the pulse row and sets RelayDialogState.delay from the seek bar's
 * current position.
 */
package app.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

/**
 * Kind 0: a check box of the alarm-type dialog; it enables or disables the two radios by the
 * dialog's rule. Kind 1: the pulse radio of the relay dialog; it shows the pulse-time row and takes
 * the pending delay from the seek bar.
 */
public final class PulseModeListener implements View.OnClickListener {

    public final CheckBox[] checkBoxes;
    public final RadioButton radio1;
    public final RadioButton radio2;
    public final LinearLayout seekBarRow;
    public final RelayItem relay;
    public final SeekBar seekBar;
    public final TextView label;
    public final int kind;

    public PulseModeListener(CheckBox[] checkBoxes, RadioButton radio1, RadioButton radio2, TextView preferenceText, int kind) {
        this.kind = kind;
        this.checkBoxes = checkBoxes;
        this.radio1 = radio1;
        this.radio2 = radio2;
        this.label = preferenceText;
        this.seekBarRow = null;
        this.relay = null;
        this.seekBar = null;
    }

    public PulseModeListener(LinearLayout seekBarRow, RelayItem relay, SeekBar seekBar, TextView textPulseTime, int kind) {
        this.kind = kind;
        this.seekBarRow = seekBarRow;
        this.relay = relay;
        this.seekBar = seekBar;
        this.label = textPulseTime;
        this.checkBoxes = null;
        this.radio1 = null;
        this.radio2 = null;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                // Same rule as when the dialog opens: the radios are enabled only when one of
                // boxes 3/4 (indices 2, 3) and one of boxes 5/6 (indices 4, 5) are checked.
                if ((!(checkBoxes[2].isChecked()) && !(checkBoxes[3].isChecked())) || (!(checkBoxes[4].isChecked()) && !(checkBoxes[5].isChecked()))) {
                    radio1.setEnabled(false);
                    radio2.setEnabled(false);
                    // The label's colour follows the radios, grey when they are disabled and
                    // primary when enabled.
                    label.setTextColor(MainActivity.context.getResources().getColor(R.color.colorIconDisable));
                } else {
                    radio1.setEnabled(true);
                    radio2.setEnabled(true);
                    label.setTextColor(MainActivity.context.getResources().getColor(R.color.colorPrimary));
                }
                break;
            default: {
                // The seek bar itself keeps its position, so switching back to pulse reuses the
                // last value shown.
                seekBarRow.setVisibility(View.VISIBLE);
                int progress = seekBar.getProgress();
                // Same rule as DelaySeekBarListener: the label shows (progress + 4) / 10 seconds
                // and the stored delay is progress + 1, so pulse mode never sends 0.
                label.setText((4.0d + progress) / 10.0d + " " + MainActivity.context.getResources().getString(R.string.second));
                // Example: progress 6 shows 1.0 second and stores delay 7. Progress 0 shows 0.4
                // second and stores 1.
                RelayDialogState.delay = progress + 1;
                break;
            }
        }
    }
}
