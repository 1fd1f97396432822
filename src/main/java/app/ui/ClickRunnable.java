/*
 * Runs one delayed click action chosen by mode: flipping an on/off setting held in a static field
 * and redrawing its page, opening an icon-picker dialog, or, for any other mode, flipping the SD4
 * option and saving it in SharedPreferences. targetView is the clicked view, whose background is
 * reset to the unpressed style below API 21, and switchImage is the image that shows the switch or
 * is handed to the picker. Each flip writes the new state and the matching drawable together, then
 * calls MainActivity.onSwitchToggled or onSd4Changed before redrawing.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

/**
 * All three fields are final and set in the constructor, so every run of one instance takes the
 * same branch.
 */
public final class ClickRunnable implements Runnable {
    public final View targetView;
    public final ImageView switchImage;
    /**
     * Modes 0 to 4 have their own cases; every other value, negatives included, takes the SD4 path
     * after the switch.
     */
    public final int mode;

    public ClickRunnable(View targetView, ImageView switchImage, int mode) {
        this.mode = mode;
        this.targetView = targetView;
        this.switchImage = switchImage;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                Boolean bool;
                View v2 = targetView;
                ImageView i2 = switchImage;
                // Restores the unpressed background, which API levels below 21 need drawn by hand.
                if (MainActivity.sdkVersion.intValue() < 21) {
                    v2.setBackgroundResource(R.drawable.style_click_before);
                }
                // When switchOn is set, the image shows switch_off and the field becomes FALSE,
                // and the reverse when it is clear; the image always shows the new state.
                boolean bool1 = SyeSettingsPage.switchOn;
                if (bool1) {
                    i2.setBackgroundResource(R.drawable.switch_off);
                    bool = Boolean.FALSE;
                } else {
                    i2.setBackgroundResource(R.drawable.switch_on);
                    bool = Boolean.TRUE;
                }
                SyeSettingsPage.switchOn = bool;
                MainActivity.onSwitchToggled();
                // The page is redrawn for its current selection after the shared toggle hook has
                // run.
                SyeSettingsPage.showSettings(SyeSettingsPage.selection);
                return;
            }
            // Same flip for PeSettingsPage.switchOn, redrawn with showSettings().
            case 1: {
                ImageView i3 = switchImage;
                View v3 = targetView;
                if (MainActivity.sdkVersion.intValue() < 21) {
                    v3.setBackgroundResource(R.drawable.style_click_before);
                }
                boolean bool2 = PeSettingsPage.switchOn;
                Boolean bool3;
                if (bool2) {
                    i3.setBackgroundResource(R.drawable.switch_off);
                    bool3 = Boolean.FALSE;
                } else {
                    i3.setBackgroundResource(R.drawable.switch_on);
                    bool3 = Boolean.TRUE;
                }
                PeSettingsPage.switchOn = bool3;
                MainActivity.onSwitchToggled();
                PeSettingsPage.showSettings();
                return;
            }
            // Same flip for SpeakerProtectionPage.speakerProtectionOn.
            case 2: {
                Boolean bool3;
                View v = targetView;
                ImageView i = switchImage;
                if (MainActivity.sdkVersion.intValue() < 21) {
                    v.setBackgroundResource(R.drawable.style_click_before);
                }
                boolean z = SpeakerProtectionPage.speakerProtectionOn;
                if (z) {
                    i.setBackgroundResource(R.drawable.switch_off);
                    bool3 = Boolean.FALSE;
                } else {
                    i.setBackgroundResource(R.drawable.switch_on);
                    bool3 = Boolean.TRUE;
                }
                SpeakerProtectionPage.speakerProtectionOn = bool3;
                MainActivity.onSwitchToggled();
                SpeakerProtectionPage.showSpeakerProtection();
                return;
            }
            // Icon picker that seeds the shared adapter's selectedIcon from RelayDialogState.icon
            // before the list is shown.
            case 3: {
                ListView listView;
                View v5 = targetView;
                ImageView i5 = switchImage;
                if (MainActivity.sdkVersion.intValue() < 21) {
                    v5.setBackgroundResource(R.drawable.style_click_before);
                }
                Context context = MainActivity.context;
                LayoutInflater layoutInflater = LayoutInflater.from(context);
                View view = layoutInflater.inflate(R.layout.layout_list_view_limited_height_dialog, null);
                TextView textView = view.findViewById(R.id.title);
                TextView textView2 = view.findViewById(R.id.positiveButton);
                TextView textView3 = view.findViewById(R.id.negativeButton);
                IconSelectAdapter.selectedIcon = RelayDialogState.icon;
                ListView listView2 = view.findViewById(R.id.listViewDialog);
                // The list view is also stored in MainActivity.dialogListView, replacing whatever
                // it held before.
                MainActivity.dialogListView = listView2;
                listView = MainActivity.dialogListView;
                listView.setAdapter(MainActivity.iconSelectAdapter);
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.context);
                builder.setView(view);
                AlertDialog alertDialog = builder.create();
                // The animation style is set before show() so the window opens with it; the texts
                // are set afterwards on views of the inflated layout.
                alertDialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                alertDialog.show();
                textView.setText(R.string.selectIcon);
                textView2.setText(R.string.ok);
                textView3.setText(R.string.cancel);
                // OK gets the dialog, the image and mode 0; Cancel uses DialogButtonListener mode
                // 2. Mode 4 passes 1 and 3 instead.
                IconSelectConfirmListener confirmListener = new IconSelectConfirmListener(alertDialog, i5, 0);
                textView2.setOnClickListener(confirmListener);
                DialogButtonListener dialogButtonListener = new DialogButtonListener(alertDialog, 2);
                textView3.setOnClickListener(dialogButtonListener);
                return;
            }
            case 4: {
                ListView listView;
                View v6 = targetView;
                ImageView i6 = switchImage;
                if (MainActivity.sdkVersion.intValue() < 21) {
                    v6.setBackgroundResource(R.drawable.style_click_before);
                }
                Context context = MainActivity.context;
                LayoutInflater layoutInflater = LayoutInflater.from(context);
                View view = layoutInflater.inflate(R.layout.layout_list_view_limited_height_dialog, null);
                TextView textView = view.findViewById(R.id.title);
                TextView textView2 = view.findViewById(R.id.positiveButton);
                TextView textView3 = view.findViewById(R.id.negativeButton);
                // Same dialog as mode 3, but seeded from DeviceSettingsDialog.icon.
                IconSelectAdapter.selectedIcon = DeviceSettingsDialog.icon;
                ListView listView2 = view.findViewById(R.id.listViewDialog);
                MainActivity.dialogListView = listView2;
                listView = MainActivity.dialogListView;
                listView.setAdapter(MainActivity.iconSelectAdapter);
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.context);
                builder.setView(view);
                AlertDialog alertDialog = builder.create();
                alertDialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                alertDialog.show();
                textView.setText(R.string.selectIcon);
                textView2.setText(R.string.ok);
                textView3.setText(R.string.cancel);
                IconSelectConfirmListener confirmListener = new IconSelectConfirmListener(alertDialog, i6, 1);
                textView2.setOnClickListener(confirmListener);
                DialogButtonListener dialogButtonListener = new DialogButtonListener(alertDialog, 3);
                textView3.setOnClickListener(dialogButtonListener);
                return;
            }
            default:
                break;
        }

        // Any other mode toggles the SD4 switch and stores it in the preferences
        View v1 = targetView;
        ImageView i1 = switchImage;
        if (MainActivity.sdkVersion.intValue() < 21) {
            v1.setBackgroundResource(R.drawable.style_click_before);
        }
        SharedPreferences.Editor editor;
        // Turning SD4 on also clears exclusiveOptionEnabled, while turning it off leaves that flag
        // alone. The value is saved as the string "0" or "1" under the key "SD4".
        if (MainActivity.sd4Enabled) {
            i1.setBackgroundResource(R.drawable.switch_off);
            MainActivity.sd4Enabled = false;
            editor = MainActivity.preferences.edit();
            editor.putString("SD4", "0");
        } else {
            i1.setBackgroundResource(R.drawable.switch_on);
            MainActivity.sd4Enabled = true;
            MainActivity.exclusiveOptionEnabled = false;
            editor = MainActivity.preferences.edit();
            editor.putString("SD4", "1");
        }
        // apply() updates the in-memory preferences at once and writes to disk in the background;
        // the SD4 hook and the time settings page refresh after it.
        editor.apply();
        MainActivity.onSd4Changed();
        TimeSettings.showTimeSettings();
    }
}
