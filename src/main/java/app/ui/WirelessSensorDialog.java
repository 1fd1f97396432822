/*
 * Builds and shows the wireless-sensor edit dialog from a sensor item and keeps its live choices
 * in static fields. show copies the sensor's switch state into enabled, clears the six type flags
 * and wires each option row to flip its flag and its box together. The switch row goes to
 * SwitchClickListener, and OK goes to a DialogClickListener that holds the sensor and the name
 * field.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

// The wireless sensor dialog: its working switch state and option flags, and the add button.
public final class WirelessSensorDialog {

    public static View addButton;

    public static AlertDialog dialog;

    /**
     * Working copy of the switch, seeded from the sensor on every show.
     */
    public static boolean enabled;

    // The sensor's option flags, packed into the command by AppUtils.typeCode.
    public static final boolean[] type = new boolean[6];

    /** The sensor dialog, on the zone dialog's layout: name, switch and the six options. */
    public static void show(WirelessSensorItem sensor) {
        // Inflated with a null parent because the dialog supplies the window; the zone layout is
        // reused with sensor labels.
        View dialogView = LayoutInflater.from(MainActivity.context).inflate(R.layout.layout_set_zone_dialog, null);
        TextView title = dialogView.findViewById(R.id.title);
        TextView positiveButton = dialogView.findViewById(R.id.positiveButton);
        TextView negativeButton = dialogView.findViewById(R.id.negativeButton);
        ImageView switchButton = dialogView.findViewById(R.id.switchButton);
        TextView textSwitchButton = dialogView.findViewById(R.id.textSwitchButton);
        EditText name = dialogView.findViewById(R.id.zoneEditName);
        name.setText(sensor.name);
        enabled = sensor.enabled;
        // A sensor's options are not stored in the app: the dialog starts them cleared.
        java.util.Arrays.fill(type, false);
        switchButton.setBackgroundResource(enabled ? R.drawable.switch_on : R.drawable.switch_off);
        textSwitchButton.setText(enabled ? R.string.enable : R.string.disable);
        dialogView.findViewById(R.id.relativeLayoutSwitchButton).setOnClickListener(new SwitchClickListener(switchButton, textSwitchButton, 3));
        int[] rows = {R.id.relativeLayoutCheckBox1, R.id.relativeLayoutCheckBox2, R.id.relativeLayoutCheckBox3,
                R.id.relativeLayoutCheckBox4, R.id.relativeLayoutCheckBox5, R.id.relativeLayoutCheckBox6};
        int[] boxes = {R.id.checkBox1, R.id.checkBox2, R.id.checkBox3, R.id.checkBox4, R.id.checkBox5, R.id.checkBox6};
        int[] texts = {R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4, R.id.textView5, R.id.textView6};
        String[] labels = {MainActivity.armModeName1, MainActivity.armModeName2, MainActivity.armModeName3,
                MainActivity.context.getString(R.string.zone24Hour), MainActivity.context.getString(R.string.fireAlarm),
                MainActivity.context.getString(R.string.triggerUse)};
        // The three id arrays and labels are parallel: index i is one row, its box, its text and
        // its flag type[i].
        for (int i = 0; i < 6; i++) {
            // option and box are copied to finals so each lambda keeps its own row, not the loop's
            // last value.
            final int option = i;
            final CheckBox box = dialogView.findViewById(boxes[i]);
            // Always false here, since type was just cleared.
            box.setChecked(type[i]);
            ((TextView) dialogView.findViewById(texts[i])).setText(labels[i]);
            dialogView.findViewById(rows[i]).setOnClickListener(v -> {
                // The flag is the source of truth and the box only mirrors it, so a tap anywhere
                // on the row toggles both.
                type[option] = !type[option];
                box.setChecked(type[option]);
            });
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.context);
        builder.setView(dialogView);
        dialog = builder.create();
        // The animation style is set before show, so the opening already uses it.
        dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
        dialog.show();
        // sensor.number counts from 0 but the title counts from 1, so sensor 0 is titled with the
        // sensor string and 1.
        title.setText(MainActivity.context.getString(R.string.wirelessSensor) + " " + (sensor.number + 1));
        positiveButton.setText(R.string.ok);
        negativeButton.setText(R.string.cancel);
        // OK receives the sensor and the name field itself rather than a copy of its text.
        positiveButton.setOnClickListener(new DialogClickListener(sensor, name));
        // Cancel uses a shared listener instance that other dialogs use as well.
        negativeButton.setOnClickListener(ActionClickListener.cancelAnimationFourth);
    }
}
