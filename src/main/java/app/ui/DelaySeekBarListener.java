/*
 * Keeps a seek bar's label and the shared RelayDialogState.delay in step while the bar moves; the
 * touch start and stop callbacks do nothing.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

public final class DelaySeekBarListener implements SeekBar.OnSeekBarChangeListener
{
    public final TextView label;

    public DelaySeekBarListener(TextView label) {
        this.label = label;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        // Shows (4 + progress) / 10 followed by the localized second word, so progress 0 reads 0.4
        // and progress 6 reads 1.0.
        this.label.setText((4.0d + ((double) progress)) / 10.0d + " " + MainActivity.context.getResources().getString(R.string.second));
        // Stores progress + 1, not the shown seconds: progress 6 gives 7.
        RelayDialogState.delay = progress + 1;
    }

    @Override
    public final void onStartTrackingTouch(final SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(final SeekBar seekBar) {

    }
}
