/*
 * Turns bar progress into a day count by adding 7, shows it in the label and stores it in
 * DialogHolder2.checkDays. The device's remaining-days text stays hidden unless the chosen count
 * equals the cycle MainActivity holds.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

/**
 * SIM charge dialog (DialogClickTask 23): the check cycle counts from 7 days, so progress 0 is 7
 * days. The label and DialogHolder2.checkDays follow the bar.
 */
public final class CycleSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final TextView label;
    public final TextView remainingDays;

    public CycleSeekBarListener(TextView label, TextView remainingDays) {
        this.label = label;
        this.remainingDays = remainingDays;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 0 gives 7 days and progress 23 gives 30.
        int days = progress + 7;
        label.setText(MainActivity.context.getResources().getString(R.string.h) + " " + days + " "
                + MainActivity.context.getResources().getString(R.string.day));
        // Stored on every change, whether from the user or not, so it always matches the label.
        DialogHolder2.checkDays = days;
        // The device's remaining-days count belongs to the stored cycle: it is shown only while the
        // bar stands on that cycle (and the device gave a count at all).
        if (MainActivity.remainingDays != null && days == MainActivity.checkDays) {
            remainingDays.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden text takes no space.
            remainingDays.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }
}
