/*
 * Flips one shared on/off setting and redraws its switch: the icon, the enable or disable label,
 * and the visibility of the container that holds the setting's details. kind picks the flag:
 * ModeDialogHolder.enabled for 0, DialogHolder2.autoCheckEnabled for 1, and
 * PasswordDialogState.switchEnabled for any other value. Each run changes the flag and its views
 * together.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

public final class ToggleViewRunnable implements Runnable {
    public final View targetView;
    public final ImageView iconView;
    public final LinearLayout containerLayout;
    public final TextView labelView;
    /**
     * Chooses which flag to flip. The four-argument constructor always sets 1.
     */
    public final int kind;


    /**
     * The two constructors take the LinearLayout and the TextView in opposite orders, so callers
     * must follow the parameter list of the one they use.
     */
    public ToggleViewRunnable(View targetView, ImageView iconView, TextView labelView, LinearLayout containerLayout) {
        this.kind = 1;
        this.targetView = targetView;
        this.iconView = iconView;
        this.labelView = labelView;
        this.containerLayout = containerLayout;
    }

    public ToggleViewRunnable(View targetView, ImageView iconView, LinearLayout containerLayout, TextView labelView, int kind) {
        this.kind = kind;
        this.targetView = targetView;
        this.iconView = iconView;
        this.containerLayout = containerLayout;
        this.labelView = labelView;
    }

    @Override
    public final void run() {
        int visibility;
        switch (this.kind) {
            case 0: {
                View v = this.targetView;
                ImageView imageView = this.iconView;
                LinearLayout layout = this.containerLayout;
                TextView textView = this.labelView;
                // Before API 21 the view's background goes back to style_click_before, the
                // unpressed counterpart of the style_click_after that ActionClickListener sets on
                // press.
                if (MainActivity.sdkVersion < 21) {
                    v.setBackgroundResource(R.drawable.style_click_before);
                }
                boolean newState;
                // Worked case: with enabled true, the icon becomes switch_off, the container GONE
                // and the label the disable string, and enabled ends false. A second run reverses
                // each step.
                if (ModeDialogHolder.enabled) {
                    imageView.setBackgroundResource(R.drawable.switch_off);
                    layout.setVisibility(View.GONE);
                    textView.setText(R.string.disable);
                    newState = false;
                } else {
                    imageView.setBackgroundResource(R.drawable.switch_on);
                    layout.setVisibility(View.VISIBLE);
                    textView.setText(R.string.enable);
                    newState = true;
                }
                ModeDialogHolder.enabled = newState;
                return;
            }
            case 1: {
                View v = this.targetView;
                ImageView imageView = this.iconView;
                TextView textView = this.labelView;
                LinearLayout layout = this.containerLayout;
                if (MainActivity.sdkVersion < 21) {
                    v.setBackgroundResource(R.drawable.style_click_before);
                }
                if(DialogHolder2.autoCheckEnabled) {
                    imageView.setBackgroundResource(R.drawable.switch_off);
                    textView.setText(R.string.disable);
                    // Kind 1 picks the visibility inside the branches and applies it once
                    // afterwards. The result matches kinds 0 and 2: GONE when switching off,
                    // VISIBLE when switching on.
                    visibility = View.GONE;
                    DialogHolder2.autoCheckEnabled = false;
                } else {
                    imageView.setBackgroundResource(R.drawable.switch_on);
                    textView.setText(R.string.enable);
                    visibility = View.VISIBLE;
                    DialogHolder2.autoCheckEnabled = true;
                }
                layout.setVisibility(visibility);
                return;
            }
            default: {
                View v = this.targetView;
                ImageView imageView = this.iconView;
                LinearLayout layout = this.containerLayout;
                TextView textView = this.labelView;
                if (MainActivity.sdkVersion < 21) {
                    v.setBackgroundResource(R.drawable.style_click_before);
                }
                if (PasswordDialogState.switchEnabled) {
                    imageView.setBackgroundResource(R.drawable.switch_off);
                    layout.setVisibility(View.GONE);
                    textView.setText(R.string.disable);
                    PasswordDialogState.switchEnabled = false;
                } else {
                    imageView.setBackgroundResource(R.drawable.switch_on);
                    layout.setVisibility(View.VISIBLE);
                    textView.setText(R.string.enable);
                    PasswordDialogState.switchEnabled = true;
                }
            }
        }
    }
}
