/*
 * Guards a switch-row tap with the app's shared click lock and hands the row, its image, its text
 * and its kind to a delayed ViewActionRunnable.
 */
package app.ui;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

/**
 * Tap handler for the switch row of a dialog. It posts a ViewActionRunnable with the same kind
 * after 300 ms: 0 relay, 1 DeviceSettingsDialog, 2 remote, 3 WirelessSensorDialog, 4 zone.
 */
public final class SwitchClickListener implements View.OnClickListener
{
    public final ImageView switchImage;
    public final TextView switchText;
    public final int kind;

    public SwitchClickListener(ImageView switchImage, TextView switchText, int kind) {
        this.kind = kind;
        this.switchImage = switchImage;
        this.switchText = switchText;
    }

    @Override
    public final void onClick(final View v)
    {
        // Every kind takes the same path; the runnable picks the flag by kind.
        if (MainActivity.clickEnabled)
        {
            MainActivity.clickEnabled = Boolean.FALSE;
            // The lock comes back 250 ms later through startClickTimeout, 50 ms before the posted
            // step runs at 300 ms.
            MainActivity.startClickTimeout();
            // Below API 21 the pressed drawable is set by hand; the runnable puts it back.
            if (MainActivity.sdkVersion < 21) v.setBackgroundResource(R.drawable.style_click_after);
            // A new runnable per tap carries the tapped row plus the switch image and text fixed
            // at construction.
            new Handler().postDelayed(new ViewActionRunnable(v, switchImage, switchText, kind), 300);
        }
    }
}
