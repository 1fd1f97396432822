/*
 * Maps bar progress to seconds by adding 10, then writes the result into both the label and the
 * shared pulse value, so the value sent always matches the one last shown.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

/**
 * Cooler dialog (DialogClickTask 19): the bar counts from 10 seconds, so progress 0 is 10 s. The
 * label and the pending ModeDialogHolder.pulseSeconds that sendModeState sends follow the bar.
 */
public final class CoolerSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final TextView label;

    public CoolerSeekBarListener(TextView label) {
        this.label = label;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 5 gives 15 s, and the bar's maximum plus 10 is the longest time.
        int seconds = progress + 10;
        label.setText(seconds + " " + MainActivity.context.getResources().getString(R.string.second));
        // fromUser is ignored, so a setProgress call during dialog setup also sets pulseSeconds.
        ModeDialogHolder.pulseSeconds = seconds;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }
}
