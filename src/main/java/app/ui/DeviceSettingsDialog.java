/*
 * showDialog(index) inflates the relay layout and hides its mode and pulse rows. It fills in the
 * device's name, switch and the current shared icon, then wires the switch row, the icon row and
 * both buttons. OK is a new instance of this class holding the index and the name field. The
 * switch state and the icon live in static fields that the row listeners change while the dialog
 * is open, and onClick reads them to build the command. Only one dialog works at a time: each
 * showDialog overwrites the static dialog, and onClick closes that one.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

import androidx.core.content.res.ResourcesCompat;

/**
 * The settings dialog of one device of MainActivity.deviceItems: name, switch (ViewActionRunnable
 * 1 flips enabled) and icon (ClickRunnable 4 picks it). Built on the relay dialog's layout without
 * its switch/pulse rows; OK sends the settings.
 */
@SuppressLint("StaticFieldLeak")
public final class DeviceSettingsDialog implements View.OnClickListener {

    public static AlertDialog dialog;

    // Working copies of the device's switch state and icon index while the dialog is open. A
    // device item holds no icon, so the icon starts from the last one picked.
    public static boolean enabled;
    public static Integer icon = 0;

    /**
     * The device's row in deviceItems, also sent as the command's first char.
     */
    public final int index;
    public final EditText nameInput;

    public DeviceSettingsDialog(int index, EditText nameInput) {
        this.index = index;
        this.nameInput = nameInput;
    }

    @SuppressLint("InflateParams")
    public static void showDialog(int index) {
        // The index must lie within deviceItems, or the lookup fails before anything is shown.
        DeviceItem2 device = MainActivity.deviceItems.get(index);
        View dialogView = LayoutInflater.from(MainActivity.context).inflate(R.layout.layout_set_relay_dialog, null);
        TextView title = (TextView) dialogView.findViewById(R.id.title);
        TextView positiveButton = (TextView) dialogView.findViewById(R.id.positiveButton);
        TextView negativeButton = (TextView) dialogView.findViewById(R.id.negativeButton);
        RelativeLayout switchLayout = (RelativeLayout) dialogView.findViewById(R.id.relativeLayoutSwitchButton);
        RelativeLayout changeIconLayout = (RelativeLayout) dialogView.findViewById(R.id.relativeLayoutChangeIcon);
        ImageView switchButton = (ImageView) dialogView.findViewById(R.id.switchButton);
        TextView textSwitchButton = (TextView) dialogView.findViewById(R.id.textSwitchButton);
        EditText nameInput = (EditText) dialogView.findViewById(R.id.relayEditName);
        ImageView iconView = (ImageView) dialogView.findViewById(R.id.relayIcon);
        // A device has no switch/pulse mode.
        dialogView.findViewById(R.id.radio1).setVisibility(View.GONE);
        dialogView.findViewById(R.id.radio2).setVisibility(View.GONE);
        dialogView.findViewById(R.id.linearSeekBar).setVisibility(View.GONE);

        nameInput.setText(device.name);
        // Re-read from the device on every open, unlike the icon.
        enabled = device.isOn;
        if (enabled) {
            switchButton.setBackgroundResource(R.drawable.switch_on);
            textSwitchButton.setText(R.string.enable);
        } else {
            switchButton.setBackgroundResource(R.drawable.switch_off);
            textSwitchButton.setText(R.string.disable);
        }
        Resources resources = MainActivity.context.getResources();
        // AppUtils.iconName turns the icon index into a drawable name, which is looked up at run
        // time in this package.
        int identifier = resources.getIdentifier("drawable/" + AppUtils.iconName(icon), null, MainActivity.context.getPackageName());
        iconView.setImageDrawable(ResourcesCompat.getDrawable(resources, identifier, null));

        // The click_effect backgrounds are set only from API 21; older versions keep the layout's
        // own backgrounds.
        if (MainActivity.sdkVersion >= 21) {
            switchLayout.setBackgroundResource(R.drawable.click_effect);
            changeIconLayout.setBackgroundResource(R.drawable.click_effect);
        }
        switchLayout.setOnClickListener(new SwitchClickListener(switchButton, textSwitchButton, 1));
        changeIconLayout.setOnClickListener(new ImageToggleClickListener(iconView, 4));

        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.context);
        builder.setView(dialogView);
        dialog = builder.create();
        dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
        dialog.show();
        title.setText(device.name);
        positiveButton.setText(R.string.ok);
        negativeButton.setText(R.string.cancel);
        // A new instance carries this open's index and name field into the OK click.
        positiveButton.setOnClickListener(new DeviceSettingsDialog(index, nameInput));
        negativeButton.setOnClickListener(new DialogButtonListener(dialog, 0));
    }

    @Override
    public final void onClick(View v) {
        // Closed first, so the dialog goes away even when the account lacks device access and
        // nothing is sent.
        dialog.cancel();
        String name = nameInput.getText().toString();
        if (AppUtils.hasAccess("myAccountAccessDevices")) {
            // An empty name is replaced by the localized no-name text.
            if (name.equals("")) {
                name = MainActivity.context.getResources().getString(R.string.noName);
            }
            // As in the relay command, the prefix is followed by number, switch, icon and name.
            String command = String.valueOf(new char[]{}) + (char) index + (char) (enabled ? 1 : 0)
                    + (char) icon.intValue() + name + '\0';
            // For index 2, enabled, icon 7 and name "Fan", the command ends in chars 2, 1 and 7,
            // then "Fan", then a 0 char.
            SendQuestionDialog.showSendQuestion(command);
        }
    }
}
