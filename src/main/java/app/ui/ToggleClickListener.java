/*
 * Handles a tap on a switch row by locking out further taps, then after 300 ms handing the row
 * view, switch icon, layout and label to a ToggleViewRunnable. The actionType set at construction
 * picks which runnable constructor and mode are used; the three-argument constructor fixes it at
 * 1. Taps are accepted only while MainActivity.clickEnabled is set.
 */
package app.ui;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

public final class ToggleClickListener implements View.OnClickListener {

    public final int actionType;
    public final ImageView switchIcon;
    public final LinearLayout switchLayout;
    public final TextView switchLabel;

    public ToggleClickListener(ImageView switchIcon, TextView switchLabel, LinearLayout switchLayout) {
        actionType = 1;
        this.switchIcon = switchIcon;
        this.switchLabel = switchLabel;
        this.switchLayout = switchLayout;
    }

    @Override
    public final void onClick(View v) {
        // Type 0 and the default pass the layout before the label with mode 0 or 2, so any type
        // other than 0 or 1 acts as mode 2; type 1 uses the constructor that takes the label
        // first.
        switch (actionType) {
            case 0:{
                ImageView switchIcon = this.switchIcon;
                LinearLayout switchLayout = this.switchLayout;
                TextView textView = this.switchLabel;
                // Clearing clickEnabled makes later taps skip this block until the flag is set
                // again; startClickTimeout is called right afterwards.
                if (MainActivity.clickEnabled) {
                    MainActivity.clickEnabled = false;
                    MainActivity.startClickTimeout();
                    // Below API 21 the pressed look is set by hand, since the click_effect
                    // background elsewhere is applied only on 21 and later.
                    if (MainActivity.sdkVersion < 21) {
                        v.setBackgroundResource(R.drawable.style_click_after);
                    }
                    // The no-argument Handler posts to the calling thread's looper, the UI thread
                    // for a click, so the runnable runs where it may touch these views.
                    new Handler().postDelayed(new ToggleViewRunnable(v, switchIcon, switchLayout, textView, 0), 300L);
                }
                break;
            }case 1:{
                ImageView switchIcon = this.switchIcon;
                TextView textView = this.switchLabel;
                LinearLayout switchLayout = this.switchLayout;
                if (MainActivity.clickEnabled) {
                    MainActivity.clickEnabled = false;
                    MainActivity.startClickTimeout();
                    if (MainActivity.sdkVersion < 21) {
                        v.setBackgroundResource(R.drawable.style_click_after);
                    }
                    new Handler().postDelayed(new ToggleViewRunnable(v, switchIcon, textView, switchLayout), 300L);
                }
                break;
            }default:{
                ImageView switchIcon = this.switchIcon;
                LinearLayout switchLayout = this.switchLayout;
                TextView textView = this.switchLabel;
                if (MainActivity.clickEnabled) {
                    MainActivity.clickEnabled = false;
                    MainActivity.startClickTimeout();
                    if (MainActivity.sdkVersion < 21) {
                        v.setBackgroundResource(R.drawable.style_click_after);
                    }
                    new Handler().postDelayed(new ToggleViewRunnable(v, switchIcon, switchLayout, textView, 2), 300L);
                }
                break;
            }
        }
    }

    public ToggleClickListener(ImageView switchIcon, LinearLayout switchLayout, TextView switchLabel, int actionType) {
        this.actionType = actionType;
        this.switchIcon = switchIcon;
        this.switchLayout = switchLayout;
        this.switchLabel = switchLabel;
    }
}
