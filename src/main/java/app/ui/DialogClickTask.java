/*
 * Performs one UI step, chosen by an integer action code, on the main screen. The step either
 * resets a clicked view's background or opens and wires up a settings dialog. Each dialog case
 * inflates a layout, fills its inputs from static state in AlarmSettings, PowerSettings,
 * ManagerDialog, MainActivity or DialogHolder2, shows it, and hands the dialog and its inputs to
 * listener objects that act on OK or cancel. Several cases also copy current values into holder
 * fields such as AlarmSettings.pendingDelay, ModeDialogHolder and DialogHolder2, so the listeners
 * edit a working copy. Case 24 reads the length of DialogHolder2.checkedItems, an array that case
 * 23 allocates, so case 23 must have run before it.
 */
package app.ui;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

/**
 * Runnable that carries a view and an action code, both fixed at construction, so the same click
 * handling can be posted and run later. Every branch touches Android views, and case 6 creates a
 * Handler, so it has to run on a thread with a Looper, normally the main thread.
 */
public final class DialogClickTask implements Runnable {

    /**
     * Dispatches on the action code. Most dialog cases follow the same order: restore the
     * background, inflate, read widgets, preload values, create the dialog, set its animation,
     * show it, then set texts and attach listeners.
     */
    @Override
    public final void run() {
        // Codes 2–5, 11–14 and 25–28 only switch the view to the relay-off background. The default
        // branch does the same, so an unlisted code still resets the view instead of being
        // ignored.
        switch (action) {
            case 0: {
                // On API 21 and above this branch is empty and the view keeps whatever background
                // it has. Below 21 the view is set back to style_click_before. Most dialog cases
                // repeat this check.
                if (MainActivity.sdkVersion >= 21) {
                } else {
                    view.setBackgroundResource(R.drawable.style_click_before);
                }
                // After the background reset, refreshes through MainActivity and then clears
                // ChannelSelection. No dialog is involved.
                MainActivity.refreshAll();
                ChannelSelection.reset();
                break;
            }
            case 1: {
                // Unlike case 0, this sets the pre-click background on every API level.
                view.setBackgroundResource(R.drawable.style_click_before);
                break;
            }
            case 2: {
                view.setBackgroundResource(R.drawable.style_relay_off);
                break;
            }
            case 3: {
                view.setBackgroundResource(R.drawable.style_relay_off);
                break;
            }
            case 4: {
                view.setBackgroundResource(R.drawable.style_relay_off);
                break;
            }
            case 5: {
                view.setBackgroundResource(R.drawable.style_relay_off);
                break;
            }
            case 6: {
                if (MainActivity.sdkVersion >= 21) {
                } else {
                    view.setBackgroundResource(R.drawable.style_click_before);
                }
                // A Handler made without a Looper argument binds to the current thread's Looper.
                // showChangeZoneDialog is therefore posted to this thread one second later,
                // whatever the user does in the dialog opened below.
                new Handler().postDelayed(UiStepRunnable.showChangeZoneDialog, 1000);
                View layout = LayoutInflater.from(MainActivity.context).inflate(R.layout.layout_security_set_alarm_type_dialog, null);
                final TextView ok;
                final TextView cancel;
                final TextView preferenceText;
                final RadioButton radio1;
                final RadioButton radio2;
                // Boxes 0–5 mirror AlarmSettings.alarmTypes[0..5], and index 6 of that array holds
                // the radio choice, so alarmTypes needs at least seven entries.
                final CheckBox[] checkBoxes = new CheckBox[6];
                TextView title = (TextView) layout.findViewById(R.id.title);
                ok = (TextView) layout.findViewById(R.id.positiveButton);
                cancel = (TextView) layout.findViewById(R.id.negativeButton);
                preferenceText = (TextView) layout.findViewById(R.id.preferenceText);
                radio1 = (RadioButton) layout.findViewById(R.id.radio1);
                radio2 = (RadioButton) layout.findViewById(R.id.radio2);
                checkBoxes[0] = (CheckBox) layout.findViewById(R.id.checkBox1);
                checkBoxes[1] = (CheckBox) layout.findViewById(R.id.checkBox2);
                checkBoxes[2] = (CheckBox) layout.findViewById(R.id.checkBox3);
                checkBoxes[3] = (CheckBox) layout.findViewById(R.id.checkBox4);
                checkBoxes[4] = (CheckBox) layout.findViewById(R.id.checkBox5);
                checkBoxes[5] = (CheckBox) layout.findViewById(R.id.checkBox6);
                for (int j = 0; j < 6; j++) {
                    checkBoxes[j].setChecked(AlarmSettings.alarmTypes[j]);
                }
                // Each box gets its own PulseModeListener sharing the same box array, both radios
                // and the preference text, with mode 0. A click can therefore recheck the whole
                // group, not just the clicked box.
                for (int i = 0; i < checkBoxes.length; i++) {
                    checkBoxes[i].setOnClickListener(new PulseModeListener(checkBoxes, radio1, radio2, preferenceText, 0));
                }
                // The radio pair is enabled only when box 2 or 3 is checked and box 4 or 5 is
                // checked. With boxes 2 and 5 checked, both pairs have one and the radios are
                // enabled. With only box 2 checked, the second pair is empty, so the radios are
                // disabled and the text greyed. This sets the state at opening only.
                if ((!(checkBoxes[2].isChecked()) && !(checkBoxes[3].isChecked())) || (!(checkBoxes[4].isChecked()) && !(checkBoxes[5].isChecked()))) {
                    radio1.setEnabled(false);
                    radio2.setEnabled(false);
                    preferenceText.setTextColor(MainActivity.context.getResources().getColor(R.color.colorIconDisable));
                } else {
                    radio1.setEnabled(true);
                    radio2.setEnabled(true);
                    preferenceText.setTextColor(MainActivity.context.getResources().getColor(R.color.colorPrimary));
                }
                // Exactly one radio is checked even when both are disabled: radio1 when
                // alarmTypes[6] is true, otherwise radio2.
                if (AlarmSettings.alarmTypes[6]) {
                    radio1.setChecked(true);
                } else {
                    radio2.setChecked(true);
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.context);
                builder.setView(layout);
                AlertDialog dialog = builder.create();
                // The animation is set on the created dialog's window attributes before show, so
                // it already applies to the opening transition.
                dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                // Texts and listeners are set after show. That works because they are views of the
                // inflated layout already passed to setView.
                dialog.show();
                title.setText(R.string.alarmType);
                ok.setText(R.string.ok);
                cancel.setText(R.string.cancel);
                // OK receives the six boxes and radio1, but not radio2. Cancel uses
                // DialogCancelListener2 with code 14; each dialog passes a different code to that
                // listener.
                ok.setOnClickListener(new DialogActionListener(dialog, checkBoxes, radio1));
                cancel.setOnClickListener(new DialogCancelListener2(dialog, 14));
                break;
            }
            case 7: {
                if (MainActivity.sdkVersion >= 21) {
                } else {
                    view.setBackgroundResource(R.drawable.style_click_before);
                }
                View layout = LayoutInflater.from(MainActivity.context).inflate(R.layout.layout_security_set_chirp_type_dialog, null);
                TextView title = (TextView) layout.findViewById(R.id.title);
                TextView ok = (TextView) layout.findViewById(R.id.positiveButton);
                TextView cancel = (TextView) layout.findViewById(R.id.negativeButton);
                // Only two boxes here, filled from AlarmSettings.chirpTypes[0] and [1].
                final CheckBox[] checkBoxes = new CheckBox[2];
                checkBoxes[0] = (CheckBox) layout.findViewById(R.id.checkBox1);
                checkBoxes[1] = (CheckBox) layout.findViewById(R.id.checkBox2);
                for (int i = 0; i < checkBoxes.length; i++) {
                    checkBoxes[i].setChecked(AlarmSettings.chirpTypes[i]);
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.context);
                builder.setView(layout);
                AlertDialog dialog = builder.create();
                dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                dialog.show();
                title.setText(R.string.chirp);
                ok.setText(R.string.ok);
                cancel.setText(R.string.cancel);
                // CheckBoxConfirmListener is used with mode 0 here, 1 for the power alarm types
                // and 2 for manager permissions. Each mode pairs with a different box source.
                ok.setOnClickListener(new CheckBoxConfirmListener(dialog, checkBoxes, 0));
                cancel.setOnClickListener(new DialogCancelListener2(dialog, 16));
                break;
            }
            case 8: {
                if (MainActivity.sdkVersion >= 21) {
                } else {
                    view.setBackgroundResource(R.drawable.style_click_before);
                }
                View layout = LayoutInflater.from(MainActivity.context).inflate(R.layout.layout_edit_name_dialog, null);
                TextView title = (TextView) layout.findViewById(R.id.title);
                TextView ok = (TextView) layout.findViewById(R.id.positiveButton);
                TextView cancel = (TextView) layout.findViewById(R.id.negativeButton);
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.context);
                builder.setView(layout);
                AlertDialog dialog = builder.create();
                dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                dialog.show();
                // The field is found after show and filled with the current name. selectAll then
                // means the first keystroke replaces the whole name, and requestFocus puts the
                // cursor there.
                EditText editText = (EditText) layout.findViewById(R.id.name);
                editText.setText(AlarmSettings.alarmName);
                editText.selectAll();
                editText.requestFocus();
                title.setText(R.string.enterNewName);
                ok.setText(R.string.ok);
                cancel.setText(R.string.cancel);
                // This FieldConfirmListener constructor takes the dialog first. The SIM-number
                // dialog uses another one that takes the field first plus a mode.
                ok.setOnClickListener(new FieldConfirmListener(dialog, editText));
                cancel.setOnClickListener(new DialogCancelListener2(dialog, 15));
                break;
            }
            case 9: {
                if (MainActivity.sdkVersion >= 21) {
                } else {
                    view.setBackgroundResource(R.drawable.style_click_before);
                }
                View layout = LayoutInflater.from(MainActivity.context).inflate(R.layout.layout_security_set_alarm_delay_dialog, null);
                TextView title = (TextView) layout.findViewById(R.id.title);
                TextView ok = (TextView) layout.findViewById(R.id.positiveButton);
                TextView cancel = (TextView) layout.findViewById(R.id.negativeButton);
                SeekBar seekBar = (SeekBar) layout.findViewById(R.id.seekBar);
                TextView textProgress = (TextView) layout.findViewById(R.id.TextProgress);
                // Seek-bar progress is zero-based, while the label adds one: alarmDelay 0 shows
                // "1" plus the minute string, and alarmDelay 4 shows "5". The bar's progress is
                // set to the raw value.
                textProgress.setText((AlarmSettings.alarmDelay + 1) + " " + MainActivity.context.getResources().getString(R.string.minute));
                seekBar.setProgress(AlarmSettings.alarmDelay);
                // Seeds the working value with the saved delay, so it holds the current setting
                // even if the bar is never dragged.
                AlarmSettings.pendingDelay = AlarmSettings.alarmDelay;
                // The listener receives only the label view to update while the bar moves.
                seekBar.setOnSeekBarChangeListener(new SeekBarProgressListener(textProgress));
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.context);
                builder.setView(layout);
                AlertDialog dialog = builder.create();
                dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                dialog.show();
                title.setText(R.string.alarmTime);
                ok.setText(R.string.ok);
                cancel.setText(R.string.cancel);
                // Both buttons use DialogCancelListener2; only the codes 17 and 18 tell OK from
                // cancel.
                ok.setOnClickListener(new DialogCancelListener2(dialog, 17));
                cancel.setOnClickListener(new DialogCancelListener2(dialog, 18));
                break;
            }
            case 10: {
                if (MainActivity.sdkVersion >= 21) {
                } else {
                    view.setBackgroundResource(R.drawable.style_click_before);
                }
                View layout = LayoutInflater.from(MainActivity.context).inflate(R.layout.layout_change_power_set_alarm_type_dialog, null);
                TextView title = (TextView) layout.findViewById(R.id.title);
                TextView ok = (TextView) layout.findViewById(R.id.positiveButton);
                TextView cancel = (TextView) layout.findViewById(R.id.negativeButton);
                final CheckBox[] checkBoxes = new CheckBox[2];
                checkBoxes[0] = (CheckBox) layout.findViewById(R.id.checkBox1);
                checkBoxes[1] = (CheckBox) layout.findViewById(R.id.checkBox2);
                for (int i = 0; i < checkBoxes.length; i++) {
                    // Same two-box layout as the chirp dialog, filled from
                    // PowerSettings.alarmTypes[0..1] instead.
                    checkBoxes[i].setChecked(PowerSettings.alarmTypes[i]);
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.context);
                builder.setView(layout);
                AlertDialog dialog = builder.create();
                dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                dialog.show();
                title.setText(R.string.alarmType);
                ok.setText(R.string.ok);
                cancel.setText(R.string.cancel);
                ok.setOnClickListener(new CheckBoxConfirmListener(dialog, checkBoxes, 1));
                cancel.setOnClickListener(new DialogCancelListener2(dialog, 20));
                break;
            }
            case 11: {
                view.setBackgroundResource(R.drawable.style_relay_off);
                break;
            }
            case 12: {
                view.setBackgroundResource(R.drawable.style_relay_off);
                break;
            }
            case 13: {
                view.setBackgroundResource(R.drawable.style_relay_off);
                break;
            }
            case 14: {
                view.setBackgroundResource(R.drawable.style_relay_off);
                break;
            }
            case 15: {
                if (MainActivity.sdkVersion >= 21) {
                } else {
                    view.setBackgroundResource(R.drawable.style_click_before);
                }
                // The SIM dialog's OK then redraws the app settings page (mode "ape").
                MainActivity.currentMode = "ape";
                // Opening is delegated to SimSettings after the mode string is set.
                SimSettings.showSimDialog();
                break;
            }
            case 16: {
                if (MainActivity.sdkVersion >= 21) {
                } else {
                    view.setBackgroundResource(R.drawable.style_click_before);
                }

                // The pending SIM value is cleared before the password dialog opens, and
                // simAvailable is set to false below, both before the user enters anything.
                SimSettings.pendingSim = null;

                View layout = LayoutInflater.from(MainActivity.context).inflate(R.layout.layout_set_app_password, null);
                TextView title = (TextView) layout.findViewById(R.id.title);
                TextView ok = (TextView) layout.findViewById(R.id.positiveButton);
                TextView cancel = (TextView) layout.findViewById(R.id.negativeButton);

                EditText editText = (EditText) layout.findViewById(R.id.passwordEditText);
                ImageView eye = (ImageView) layout.findViewById(R.id.eye);
                // The eye icon starts in its off state. The toggle listener receives the field and
                // the icon, with mode 0.
                eye.setBackgroundResource(R.drawable.icon_eye_off);


                SimSettings.simAvailable = false;

                eye.setOnClickListener(new EyeToggleListener(editText, eye, 0));

                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.context);
                builder.setView(layout);
                AlertDialog dialog = builder.create();
                dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                dialog.show();

                title.setText(R.string.enterNewPassword);
                editText.setHint(R.string.password);
                ok.setText(R.string.ok);
                cancel.setText(R.string.cancel);
                // This DialogActionListener constructor receives the password field, the title
                // view and the dialog. Cancel uses DialogButtonListener code 0.
                ok.setOnClickListener(new DialogActionListener(editText, title, dialog));
                cancel.setOnClickListener(new DialogButtonListener(dialog, 0));
                break;
            }
            case 17: {
                if (MainActivity.sdkVersion >= 21) {
                } else {
                    view.setBackgroundResource(R.drawable.style_click_before);
                }
                // The cast from Object to int unboxes the tag, so the tag must be an Integer. A
                // null tag throws NullPointerException and any other type throws
                // ClassCastException.
                ManagerDialog.show((int) view.getTag());
                break;
            }
            case 18: {
                if (MainActivity.sdkVersion >= 21) {
                } else {
                    view.setBackgroundResource(R.drawable.style_click_before);
                }
                View layout = LayoutInflater.from(MainActivity.context).inflate(R.layout.layout_set_account_receive_alarm_dialog, null);
                TextView title = (TextView) layout.findViewById(R.id.title);
                TextView ok = (TextView) layout.findViewById(R.id.positiveButton);
                TextView cancel = (TextView) layout.findViewById(R.id.negativeButton);
                // Six boxes are filled from ManagerDialog.permissions[0..5], so that array needs
                // at least six entries.
                final CheckBox checkBoxes[] = new CheckBox[6];
                checkBoxes[0] = (CheckBox) layout.findViewById(R.id.receiveAlarmCheckBox1);
                checkBoxes[1] = (CheckBox) layout.findViewById(R.id.receiveAlarmCheckBox2);
                checkBoxes[2] = (CheckBox) layout.findViewById(R.id.receiveAlarmCheckBox3);
                checkBoxes[3] = (CheckBox) layout.findViewById(R.id.receiveAlarmCheckBox4);
                checkBoxes[4] = (CheckBox) layout.findViewById(R.id.receiveAlarmCheckBox5);
                checkBoxes[5] = (CheckBox) layout.findViewById(R.id.receiveAlarmCheckBox6);
                for (int i = 0; i < checkBoxes.length; i++) {
                    checkBoxes[i].setChecked(ManagerDialog.permissions[i]);
                }
                // Here the texts are set before show, which makes no difference because the views
                // belong to the same layout either way.
                title.setText(R.string.notificationsReceive);
                ok.setText(R.string.ok);
                cancel.setText(R.string.cancel);
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.context);
                builder.setView(layout);
                AlertDialog dialog = builder.create();
                dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                dialog.show();
                ok.setOnClickListener(new CheckBoxConfirmListener(dialog, checkBoxes, 2));
                cancel.setOnClickListener(new DialogButtonListener(dialog, 1));
                break;
            }
            case 19: {
                if (MainActivity.sdkVersion >= 21) {
                } else {
                    view.setBackgroundResource(R.drawable.style_click_before);
                }
                View layout = LayoutInflater.from(MainActivity.context).inflate(R.layout.layout_set_cooler, null);
                TextView title = (TextView) layout.findViewById(R.id.title);
                TextView ok = (TextView) layout.findViewById(R.id.positiveButton);
                TextView cancel = (TextView) layout.findViewById(R.id.negativeButton);
                RelativeLayout toggle = (RelativeLayout) layout.findViewById(R.id.relativeLayoutSwitchButton);
                ImageView switchButton = (ImageView) layout.findViewById(R.id.switchButton);
                TextView enableTag = (TextView) layout.findViewById(R.id.textSwitchButton);
                LinearLayout linearSeekBar = (LinearLayout) layout.findViewById(R.id.linearSeekBar);
                SeekBar seekBar = (SeekBar) layout.findViewById(R.id.relayPulseTimeSeekBar);
                TextView textProgress = (TextView) layout.findViewById(R.id.TextProgress);

                // ModeDialogHolder.enabled is a working copy of the current state for the
                // toggle to flip. MainActivity.coolerEnabled is only read here.
                if (MainActivity.coolerEnabled) {
                    switchButton.setBackgroundResource(R.drawable.switch_on);
                    linearSeekBar.setVisibility(View.VISIBLE);
                    enableTag.setText(R.string.enable);
                    ModeDialogHolder.enabled = true;
                } else {
                    switchButton.setBackgroundResource(R.drawable.switch_off);
                    linearSeekBar.setVisibility(View.GONE);
                    enableTag.setText(R.string.disable);
                    ModeDialogHolder.enabled = false;
                }
                if (MainActivity.sdkVersion >= 21) {
                    // On API 21 and above the toggle row gets the click_effect background. Below
                    // 21 it keeps the layout's own background.
                    toggle.setBackgroundResource(R.drawable.click_effect);
                }
                // This four-argument ToggleClickListener, with mode 0, also receives the seek-bar
                // container, so it can show or hide it along with the switch image and label.
                toggle.setOnClickListener(new ToggleClickListener(switchButton, linearSeekBar, enableTag, 0));
                // The label shows the raw seconds, while the bar's progress is offset by 10. For
                // example, 10 seconds gives progress 0 and 25 seconds gives progress 15, so values
                // below 10 would need a negative progress.
                textProgress.setText(MainActivity.pulseSeconds + " " + MainActivity.context.getResources().getString(R.string.second));
                seekBar.setProgress(MainActivity.pulseSeconds - 10);
                // Working copy of the pulse length, starting at the current value, for the
                // seek-bar listener and the OK handler to change.
                ModeDialogHolder.pulseSeconds = MainActivity.pulseSeconds;
                seekBar.setOnSeekBarChangeListener(new CoolerSeekBarListener(textProgress));
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.context);
                builder.setView(layout);
                // Unlike most cases, the dialog is kept in a static field. The OK and cancel
                // listeners below are shared static instances built without a dialog argument.
                ModeDialogHolder.dialog = builder.create();
                ModeDialogHolder.dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                ModeDialogHolder.dialog.show();
                title.setText(R.string.cooler);
                ok.setText(R.string.ok);
                cancel.setText(R.string.cancel);
                ok.setOnClickListener(ClickDispatcher.sendModeState);
                cancel.setOnClickListener(ClickDispatcher.cancelModeDialog);
                break;
            }
            case 20: {
                if (MainActivity.sdkVersion >= 21) {
                } else {
                    view.setBackgroundResource(R.drawable.style_click_before);
                }
                // Same Integer-tag requirement as case 17.
                RemoteSecurityDialog.showRemoteSecurityDialog((int) view.getTag());
                break;
            }
            case 21: {
                if (MainActivity.sdkVersion >= 21) {
                } else {
                    view.setBackgroundResource(R.drawable.style_click_before);
                }
                View layout = LayoutInflater.from(MainActivity.context).inflate(R.layout.layout_dialing_ussd_dialog_1, null);
                TextView title = (TextView) layout.findViewById(R.id.title);
                TextView ok = (TextView) layout.findViewById(R.id.positiveButton);
                TextView cancel = (TextView) layout.findViewById(R.id.negativeButton);
                EditText ussdCode = (EditText) layout.findViewById(R.id.ussdCode);
                title.setText(R.string.dialingUSSD);
                // The button labels are crossed relative to their ids: positiveButton reads
                // "cancel" and closes through cancelUssdDialog, while negativeButton reads "dial"
                // and hands the code field to ClickListener mode 5.
                ok.setText(R.string.cancel);
                cancel.setText(R.string.dial);
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.context);
                builder.setView(layout);
                DialogHolder2.dialog = builder.create();
                DialogHolder2.dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                DialogHolder2.dialog.show();
                // Set only after show, so the flag marks a dialog that is actually on screen. Both
                // it and the dialog live in DialogHolder2.
                DialogHolder2.ussdShown = true;
                ok.setOnClickListener(ActionClickListener2.cancelUssdDialog);
                cancel.setOnClickListener(new ClickListener(ussdCode, 5));

                break;

            }
            case 22: {

                if (MainActivity.sdkVersion >= 21) {


                } else {
                    view.setBackgroundResource(R.drawable.style_click_before);

                }
                View layout = LayoutInflater.from(MainActivity.context).inflate(R.layout.layout_edit_sim_number_dialog, null);
                TextView title = (TextView) layout.findViewById(R.id.title);
                TextView ok = (TextView) layout.findViewById(R.id.positiveButton);
                TextView cancel = (TextView) layout.findViewById(R.id.negativeButton);
                EditText simNumber = (EditText) layout.findViewById(R.id.simNumber);
                // The contains check keeps an absent key from filling the field with "+null",
                // which is what "+" concatenated with getString's null default would give. A
                // stored value is shown with a leading "+".
                if (MainActivity.preferences.contains("SR2")) {
                    simNumber.setText("+" + MainActivity.preferences.getString("SR2", null));
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.context);
                builder.setView(layout);
                AlertDialog simDialog = builder.create();
                simDialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                simDialog.show();
                title.setText(R.string.numberSimDevice);
                ok.setText(R.string.ok);
                cancel.setText(R.string.cancel);
                // This constructor takes the field first, then the dialog and mode 2. The cancel
                // button uses DialogButtonListener code 4.
                ok.setOnClickListener(new FieldConfirmListener(simNumber, simDialog, 2));
                cancel.setOnClickListener(new DialogButtonListener(simDialog, 4));
                break;

            }
            case 23: {

                if (MainActivity.sdkVersion >= 21) {


                } else {
                    view.setBackgroundResource(R.drawable.style_click_before);

                }
                // One flag per entry: managers first, then users. With 2 managers and 3 users the
                // array has 5 slots; indices 0–1 are read as AccountEntry and 2–4 as Account.
                int totalSize = MainActivity.managers.size();

                totalSize += MainActivity.users.size();
                // A new array is allocated on every opening, so unconfirmed changes from a
                // previous opening are dropped. With no managers and no users it has length 0.
                DialogHolder2.checkedItems = new boolean[totalSize];
                for (int i = 0; i < DialogHolder2.checkedItems.length; i++) {
                    if (i < MainActivity.managers.size()) {

                        // itemAt must return an AccountEntry for indices below managers.size() and
                        // an Account above it, or the cast fails. Both types are read at flags[4],
                        // so each flags array needs at least five entries.
                        AccountEntry accountEntry = (AccountEntry) DialogHolder2.itemAt(i);
                        DialogHolder2.checkedItems[i] = accountEntry.flags[4];
                    } else {
                        Account account = (Account) DialogHolder2.itemAt(i);
                        DialogHolder2.checkedItems[i] = account.flags[4];
                    }
                }
                // savedItems is a separate array holding a snapshot of the starting flags, so
                // later edits to checkedItems leave it unchanged.
                DialogHolder2.savedItems = new boolean[DialogHolder2.checkedItems.length];
                System.arraycopy(DialogHolder2.checkedItems, 0, DialogHolder2.savedItems, 0, DialogHolder2.checkedItems.length);

                View layout = LayoutInflater.from(MainActivity.context).inflate(R.layout.layout_auto_check_sim_charge_dialog, null);

                TextView title = (TextView) layout.findViewById(R.id.title);

                TextView ok = (TextView) layout.findViewById(R.id.positiveButton);
                TextView cancel = (TextView) layout.findViewById(R.id.negativeButton);
                title.setText(R.string.checkChargeAuto);
                ok.setText(R.string.ok);
                cancel.setText(R.string.cancel);
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.context);
                builder.setView(layout);
                DialogHolder2.chargeDialog = builder.create();
                DialogHolder2.chargeDialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                DialogHolder2.chargeDialog.show();
                SeekBar seekBar = (SeekBar) layout.findViewById(R.id.checkCycleSeekBar);
                TextView textProgress = (TextView) layout.findViewById(R.id.TextProgress);
                TextView textDaysRemaining = (TextView) layout.findViewById(R.id.TextRemainingDay);
                TextView warning = (TextView) layout.findViewById(R.id.warningPleaseEnterCode);
                EditText chargeCode = (EditText) layout.findViewById(R.id.chargeCode);
                RelativeLayout toggle = (RelativeLayout) layout.findViewById(R.id.relativeLayoutSwitchButton);
                RelativeLayout checkNow = (RelativeLayout) layout.findViewById(R.id.checkNowCode);
                RelativeLayout receiveAccount = (RelativeLayout) layout.findViewById(R.id.receiveAccount);
                ImageView switchButton = (ImageView) layout.findViewById(R.id.switchButton);
                TextView enableTag = (TextView) layout.findViewById(R.id.textSwitchButton);
                LinearLayout linearLayout = (LinearLayout) layout.findViewById(R.id.addLinearLayout);
                // The warning starts invisible but keeps its space. Both CheckNowListener
                // instances receive it.
                warning.setVisibility(View.INVISIBLE);
                // remainingDays is boxed and tested for null first, before the numeric comparison
                // unboxes it. For example, null hides the line, 3 shows "3" plus the
                // remainingDayCheck string, and 0 or any negative value shows willControlledToday.
                if (MainActivity.remainingDays == null) {
                    textDaysRemaining.setVisibility(View.GONE);
                } else if (MainActivity.remainingDays > 0) {
                    textDaysRemaining.setText(String.valueOf(MainActivity.remainingDays) + " " + MainActivity.context.getResources().getString(R.string.remainingDayCheck));
                } else {
                    textDaysRemaining.setText(R.string.willControlledToday);
                }
                // Clamps the shared MainActivity.checkDays to at least 7, for example 3 becomes 7.
                // The clamp writes back to MainActivity, so it stays even if the dialog is
                // cancelled.
                if (MainActivity.checkDays < 7) {
                    MainActivity.checkDays = 7;
                }

                // Working copy of the cycle length for the seek-bar and OK listeners.
                DialogHolder2.checkDays = MainActivity.checkDays;

                textProgress.setText(MainActivity.context.getResources().getString(R.string.h) + " " + MainActivity.checkDays + " " + MainActivity.context.getResources().getString(R.string.day));

                // Progress is offset by 7, matching the clamp above: 7 days gives progress 0 and
                // 30 days gives 23, so progress never goes negative.
                seekBar.setProgress(MainActivity.checkDays - 7);
                chargeCode.setText(MainActivity.chargeCode);

                if (MainActivity.chargeAutoEnabled) {
                    switchButton.setBackgroundResource(R.drawable.switch_on);
                    linearLayout.setVisibility(View.VISIBLE);
                    enableTag.setText(R.string.enable);
                    DialogHolder2.autoCheckEnabled = true;
                } else {
                    switchButton.setBackgroundResource(R.drawable.switch_off);
                    linearLayout.setVisibility(View.GONE);
                    enableTag.setText(R.string.disable);
                    DialogHolder2.autoCheckEnabled = false;
                }
                // On API 21 and above, all three clickable rows get the click_effect background.
                if (MainActivity.sdkVersion >= 21) {
                    toggle.setBackgroundResource(R.drawable.click_effect);
                    checkNow.setBackgroundResource(R.drawable.click_effect);
                    receiveAccount.setBackgroundResource(R.drawable.click_effect);
                }
                // The three-argument ToggleClickListener receives the switch image, the label and
                // the container shown or hidden with the switch.
                toggle.setOnClickListener(new ToggleClickListener(switchButton, enableTag, linearLayout));
                // The same listener class serves both the check-now row (mode 0) and OK (mode 1),
                // each with the code field and the warning view.
                checkNow.setOnClickListener(new CheckNowListener(chargeCode, warning, 0));
                receiveAccount.setOnClickListener(ActionClickListener2.openReceiveAccounts);
                // The seek-bar listener updates both the cycle label and the remaining-days label.
                seekBar.setOnSeekBarChangeListener(new CycleSeekBarListener(textProgress, textDaysRemaining));
                ok.setOnClickListener(new CheckNowListener(chargeCode, warning, 1));
                cancel.setOnClickListener(ActionClickListener2.cancelChargeCheck);


                break;

            }

            case 24: {
                if (MainActivity.sdkVersion >= 21) {


                } else {
                    view.setBackgroundResource(R.drawable.style_click_before);

                }
                LayoutInflater layoutInflater = LayoutInflater.from(MainActivity.context);
                View layout;
                // Needs DialogHolder2.checkedItems already allocated by case 23. More than 8
                // entries selects the limited-height layout and 8 or fewer the unlimited one; for
                // example, 9 accounts gives the limited layout.
                if (DialogHolder2.checkedItems.length > 8) {
                    layout = layoutInflater.inflate(R.layout.layout_list_view_limited_height_dialog, null);
                } else {
                    layout = layoutInflater.inflate(R.layout.layout_list_view_unlimited_height_dialog, null);
                }
                TextView title = (TextView) layout.findViewById(R.id.title);
                TextView ok = (TextView) layout.findViewById(R.id.positiveButton);
                TextView cancel = (TextView) layout.findViewById(R.id.negativeButton);
                ListView listView = (ListView) layout.findViewById(R.id.listViewDialog);

                // The same shared MainActivity.accountAdapter is attached to a new ListView each
                // time this dialog opens.
                listView.setAdapter(MainActivity.accountAdapter);
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.context);
                builder.setView(layout);
                AlertDialog dialog = builder.create();
                dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                dialog.show();
                title.setText(R.string.receiveAccount);
                ok.setText(R.string.ok);
                cancel.setText(R.string.cancel);
                // OK and cancel differ only in the DialogButtonListener code, 5 or 6.
                ok.setOnClickListener(new DialogButtonListener(dialog, 5));
                cancel.setOnClickListener(new DialogButtonListener(dialog, 6));
                break;

            }


            case 25: {
                view.setBackgroundResource(R.drawable.style_relay_off);
                break;
            }
            case 26: {
                view.setBackgroundResource(R.drawable.style_relay_off);
                break;
            }
            case 27: {
                view.setBackgroundResource(R.drawable.style_relay_off);
                break;
            }
            case 28: {
                view.setBackgroundResource(R.drawable.style_relay_off);
                break;
            }
            default:
                view.setBackgroundResource(R.drawable.style_relay_off);
        }
    }

    /**
     * The view whose background is reset. Cases 17 and 20 also read its tag as an Integer.
     */
    public final View view;
    /**
     * Selects the branch in run. Values without their own case fall through to the relay-off
     * default.
     */
    public final int action;

    /**
     * Only stores the two values; nothing happens until run is called.
     */
    public DialogClickTask(View view, int action) {
        this.action = action;
        this.view = view;

    }
}
