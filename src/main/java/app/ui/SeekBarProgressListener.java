/*
 * Turns seek-bar moves into a minutes label and a pending delay value that a later confirmation
 * reads.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

/**
 * Seek bar of the alarm-delay dialog. The label is one more than the position, in minutes; the
 * position is held in pendingDelay until OK (DialogCancelListener2 17) stores it.
 */
public final class SeekBarProgressListener implements SeekBar.OnSeekBarChangeListener
{
    public final TextView label;

    public SeekBarProgressListener(TextView label) {
        this.label = label;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        // The label is rebuilt on every change, whether from the user or from code; position 4
        // shows "5 " plus the localized minute word.
        this.label.setText((progress + 1) + " " + MainActivity.context.getResources().getString(R.string.minute));
        // The raw position is kept, not the shown count, so a stored 4 goes with a label of five
        // minutes.
        AlarmSettings.pendingDelay = progress;
    }

    @Override
    public final void onStartTrackingTouch(final SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(final SeekBar seekBar) {

    }
}
