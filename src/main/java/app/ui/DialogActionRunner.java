/*
 * Runs one click action, chosen by mode, either to advance the setup wizard or to open a settings
 * dialog for a button, scenario field, relay, Wi-Fi network, camera or zone. Most branches inflate
 * a layout into an AlertDialog, show it, then set its texts and attach listeners. The current
 * values are copied into static fields of other classes (ButtonsPage, ScenarioEditor,
 * RelayDialogState, DialogState, PasswordDialog) before those listeners are attached. The
 * listeners then read and change that shared state while the dialog is open. The view and index
 * given at construction say which element was clicked.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

import androidx.core.content.res.ResourcesCompat;

import java.util.Arrays;

/**
 * Click action for the view at {@link #index}; {@link #mode} picks which setup step or dialog it runs.
 */
public final class DialogActionRunner implements Runnable {

    /**
     * The clicked view. Most branches only restyle it on API levels below 21, and mode 1 reads its
     * Integer tag to find the matching button.
     */
    public final View view;
    /**
     * Its meaning depends on mode: the wizard step in mode 0, the action in mode 1 (0 rename, 1
     * icon, 2 remove), and otherwise a position in relays, wifiNetworks, cameras or zones, or a
     * value passed on to the scenario listeners.
     */
    public final int index;
    /**
     * Selects the branch in run(). Values 0 to 9 have their own cases and any other value opens
     * the zone dialog.
     */
    public final int mode;

    /**
     * Each case copies the fields into locals, does its work and returns, so exactly one branch
     * runs per call.
     */
    @Override
    public final void run() {
        // The default branch catches every mode outside 0 to 9, so an unexpected mode opens the
        // zone dialog for zones.get(index) rather than doing nothing.
        switch (mode) {
            case 0: {
                View view = this.view;
                int step = this.index;
                // The background reset and the send-button animation stop come before the step
                // checks, so they happen even when a later validation shows an error and stays on
                // the same step.
                view.setBackgroundResource(R.drawable.style_login_button);
                SetupWizard.sendButton.clearAnimation();
                // Steps are tested with separate ifs, but step is fixed, so at most one of them
                // matches. Step 0 just moves to step 1.
                if (step == 0) {
                    SetupWizard.showStep(1);
                }
                if (step == 1) {
                    // An existing "SD2" entry means a password was stored before, so the password
                    // step (2) is skipped and the wizard goes straight to step 3. Otherwise step 2
                    // is shown.
                    if (MainActivity.preferences.contains("SD2")) {
                        SetupWizard.nextButton1.startAnimation(SetupWizard.clickAnimation);
                        SetupWizard.showStep(3);
                    } else {
                        SetupWizard.showStep(2);
                    }
                }
                if (step == 2) {
                    // The two checks run in order: length first, then an exact match with the
                    // confirm field. For example "abc" gets the too-short message, "abcd" against
                    // "abce" gets the mismatch message, and "abcd" twice is saved.
                    if (SetupWizard.passwordInput.getText().toString().length() < 4) {
                        MainActivity.showMessage(MainActivity.instance.getResources().getString(R.string.passwordLessThan4Character));
                    } else if (SetupWizard.passwordInput.getText().toString().equals(SetupWizard.confirmPasswordInput.getText().toString())) {
                        // Only the encoded form is written, under the same "SD2" key that step 1
                        // checks. apply() writes in the background, while passwordSaved is set in
                        // memory right away.
                        String encodedPassword = AppUtils.encodePassword(SetupWizard.passwordInput.getText().toString());
                        SharedPreferences.Editor editor = MainActivity.preferences.edit();
                        editor.putString("SD2", encodedPassword);
                        editor.apply();
                        MainActivity.passwordSaved = true;
                        SetupWizard.nextButton2.startAnimation(SetupWizard.clickAnimation);
                        SetupWizard.showStep(3);
                    } else {
                        MainActivity.showMessage(MainActivity.instance.getResources().getString(R.string.passwordIsNot));
                    }
                }
                if (step == 3) {
                    SetupWizard.nextButton3.startAnimation(SetupWizard.clickAnimation);
                    SetupWizard.showStep(4);
                }
                if (step == 4) {
                    // deviceName is stored on SetupWizard before the empty check, so an empty
                    // entry still overwrites it even though the step then stops with a message.
                    SetupWizard.deviceName = SetupWizard.deviceNameInput.getText().toString();
                    if (!SetupWizard.deviceName.equals("")) {
                        String phoneText = SetupWizard.phoneNumberInput.getText().toString();
                        // The number is used only when validatePhoneNumber returns something other
                        // than the string "false". On that result the step silently does nothing
                        // more, with no message shown.
                        SetupWizard.phoneNumber = AppUtils.validatePhoneNumber(phoneText);
                        if (!SetupWizard.phoneNumber.equals("false")) {
                            InputMethodManager inputMethodManager = MainActivity.inputMethodManager;
                            View phoneInput = SetupWizard.phoneNumberInput;
                            IBinder windowToken = phoneInput.getWindowToken();
                            // The keyboard is hidden using the phone field's window token. Then
                            // the number is stored and the SMS is queued. This step does not call
                            // showStep itself.
                            inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
                            DeviceConfig.setPhoneNumber(SetupWizard.phoneNumber);
                            SmsSender.sendSmsWhenReady(String.valueOf(new char[]{'\u0014', '\0'}));
                        }
                    } else {
                        MainActivity.showMessage(MainActivity.instance.getResources().getString(R.string.pleaseEnterNameForDevice));
                    }
                }
                // Step 6 sends the wizard back to step 3 rather than forward.
                if (step == 6) {
                    SetupWizard.nextButton6.startAnimation(SetupWizard.clickAnimation);
                    SetupWizard.showStep(3);
                }
                if (step == 7) {
                    AnimatedViewHolder.continueButton.startAnimation(SetupWizard.clickAnimation);
                    // complete() runs at once. setSuMode is posted through a new Handler to run
                    // 300 ms later, after this click has returned.
                    SetupCompletion.complete();
                    new Handler().postDelayed(UiStepRunnable.setSuMode, 300L);
                }
                // Step values with no branch here, such as 5, only get the background reset and
                // the animation stop above.
                return;
            }
            case 1: {
                View view = this.view;
                int action = this.index;
                // Any toast still showing from an earlier button action is cancelled before the
                // next one starts.
                ButtonsPage.toast.cancel();
                // The search below needs a non-null Integer tag once buttons has entries. If
                // the list is empty the loop never runs, and selectedItem keeps whatever it held
                // from an earlier click.
                Integer tag = (Integer) view.getTag();
                // Leaves the item whose id matches the tag (or the last one) in selectedItem.
                for (int i = 0; i < MainActivity.buttons.size()
                        && (ButtonsPage.selectedItem = MainActivity.buttons.get(i)).id != tag.intValue(); i++) {
                }
                // The rename dialog is kept in ButtonsPage.dialog rather than a local variable,
                // and its cancel button uses a static listener that is given no dialog reference.
                if (action == 0) {
                    LayoutInflater inflater = LayoutInflater.from(MainActivity.instance);
                    View dialogView = inflater.inflate(R.layout.layout_edit_name_dialog, null);
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.instance);
                    builder.setView(dialogView);
                    ButtonsPage.dialog = builder.create();
                    // The animation style is set after create() and before show(), so it applies
                    // when the dialog opens.
                    ButtonsPage.dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                    ButtonsPage.dialog.show();
                    TextView title = (TextView) dialogView.findViewById(R.id.title);
                    TextView positiveButton = (TextView) dialogView.findViewById(R.id.positiveButton);
                    TextView negativeButton = (TextView) dialogView.findViewById(R.id.negativeButton);
                    EditText nameInput = (EditText) dialogView.findViewById(R.id.name);
                    // The current name is filled in and fully selected, so typing replaces it.
                    // Focus is requested so the field is active when the dialog appears.
                    nameInput.setText(ButtonsPage.selectedItem.name);
                    nameInput.selectAll();
                    nameInput.requestFocus();
                    title.setText(R.string.enterNewName);
                    positiveButton.setText(R.string.ok);
                    negativeButton.setText(R.string.cancel);
                    // ButtonNameListener receives the EditText and reads the new name from it.
                    // Which button it applies to comes from ButtonsPage.selectedItem, set by the
                    // loop above.
                    positiveButton.setOnClickListener(new ButtonNameListener(nameInput, 0));
                    negativeButton.setOnClickListener(ButtonClickListener.cancelButtonRename);
                }
                if (action == 1) {
                    LayoutInflater inflater = LayoutInflater.from(MainActivity.instance);
                    View dialogView = inflater.inflate(R.layout.layout_list_view_limited_height_dialog, null);
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.instance);
                    builder.setView(dialogView);
                    ButtonsPage.dialog = builder.create();
                    ButtonsPage.dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                    ButtonsPage.dialog.show();
                    TextView title = (TextView) dialogView.findViewById(R.id.title);
                    TextView positiveButton = (TextView) dialogView.findViewById(R.id.positiveButton);
                    TextView negativeButton = (TextView) dialogView.findViewById(R.id.negativeButton);
                    // selectedIcon is seeded with the button's current icon before the shared
                    // iconSelectAdapter is attached. The selection therefore starts from what the
                    // button already shows, not from an earlier dialog's choice.
                    IconSelectAdapter.selectedIcon = ButtonsPage.selectedItem.icon;
                    ListView listView = (ListView) dialogView.findViewById(R.id.listViewDialog);
                    // The list is also published as MainActivity.dialogListView, so other code can
                    // reach the list of the dialog now open.
                    MainActivity.dialogListView = listView;
                    listView.setAdapter(MainActivity.iconSelectAdapter);
                    title.setText(R.string.selectIcon);
                    positiveButton.setText(R.string.ok);
                    negativeButton.setText(R.string.cancel);
                    positiveButton.setOnClickListener(ButtonClickListener.confirmButtonIcon);
                    negativeButton.setOnClickListener(ButtonClickListener.cancelButtonIcon);
                }
                if (action == 2) {
                    // Removing a button is allowed only while online. Offline, a message is shown
                    // and no dialog opens. Renaming and icon changes have no such check.
                    if (!MainActivity.online) {
                        UiHelpers.showMessage(MainActivity.instance, R.string.onlyPossibleAddAndRemoveItemsOnline);
                    } else {
                        LayoutInflater inflater = LayoutInflater.from(MainActivity.instance);
                        View dialogView = inflater.inflate(R.layout.layout_simple_dialog, null);
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.instance);
                        builder.setView(dialogView);
                        ButtonsPage.dialog = builder.create();
                        ButtonsPage.dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                        ButtonsPage.dialog.show();
                        TextView message = (TextView) dialogView.findViewById(R.id.textView);
                        TextView positiveButton = (TextView) dialogView.findViewById(R.id.positiveButton);
                        TextView negativeButton = (TextView) dialogView.findViewById(R.id.negativeButton);
                        message.setText(R.string.removeButton);
                        positiveButton.setText(R.string.yes);
                        negativeButton.setText(R.string.no);
                        // The confirm and cancel listeners are static and take no arguments. The
                        // button to remove comes from ButtonsPage.selectedItem.
                        positiveButton.setOnClickListener(ButtonClickListener.confirmButtonRemove);
                        negativeButton.setOnClickListener(ButtonClickListener.cancelButtonRemove);
                    }
                }
                return;
            }
            case 2: {
                View view = this.view;
                int index = this.index;
                // Below API level 21 the pressed view gets a fixed style_click_before background.
                // In the relay and zone dialogs, API level 21 and above instead gets the
                // click_effect drawable.
                if (MainActivity.sdkVersion.intValue() < 21) {
                    view.setBackgroundResource(R.drawable.style_click_before);
                }
                LayoutInflater inflater = LayoutInflater.from(MainActivity.instance);
                View dialogView = inflater.inflate(R.layout.layout_scenario_set_change_arm_dialog, null);
                TextView title = (TextView) dialogView.findViewById(R.id.title);
                TextView positiveButton = (TextView) dialogView.findViewById(R.id.positiveButton);
                TextView negativeButton = (TextView) dialogView.findViewById(R.id.negativeButton);
                RadioGroup radioGroup = (RadioGroup) dialogView.findViewById(R.id.radioGroup);
                // The five radio buttons are kept in layout order so that changeArmMode, a
                // position 0 to 4, can select one directly.
                RadioButton[] list = {(RadioButton) dialogView.findViewById(R.id.radio1), (RadioButton) dialogView.findViewById(R.id.radio2), (RadioButton) dialogView.findViewById(R.id.radio3), (RadioButton) dialogView.findViewById(R.id.radio4), (RadioButton) dialogView.findViewById(R.id.radio5)};
                list[1].setText(MainActivity.armModeName1);
                list[2].setText(MainActivity.armModeName2);
                list[3].setText(MainActivity.armModeName3);
                // changeArmMode indexes the five radio buttons directly, so it must be 0 to 4. Only
                // positions 1 to 3 take arm-mode names; positions 0 and 4 keep their layout text.
                list[ScenarioEditor.changeArmMode.intValue()].setChecked(true);
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.instance);
                builder.setView(dialogView);
                AlertDialog dialog = builder.create();
                dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                dialog.show();
                dialog.show();
                title.setText(R.string.changeSecurityMode);
                positiveButton.setText(R.string.ok);
                negativeButton.setText(R.string.cancel);
                // RadioChoiceListener gets the group, the dialog and index. Its last argument is 0
                // here and 1 in the run-mode dialog. Each scenario dialog's DialogCancelListener2
                // gets its own number: 9, 10, 11, 12 or 13.
                positiveButton.setOnClickListener(new RadioChoiceListener(radioGroup, dialog, index, 0));
                negativeButton.setOnClickListener(new DialogCancelListener2(dialog, 10));
                return;
            }
            case 3: {
                View view = this.view;
                int index = this.index;
                if (MainActivity.sdkVersion.intValue() < 21) {
                    view.setBackgroundResource(R.drawable.style_click_before);
                }
                LayoutInflater inflater = LayoutInflater.from(MainActivity.instance);
                View dialogView = inflater.inflate(R.layout.layout_scenario_set_days_dialog, null);
                TextView title = (TextView) dialogView.findViewById(R.id.title);
                TextView positiveButton = (TextView) dialogView.findViewById(R.id.positiveButton);
                TextView negativeButton = (TextView) dialogView.findViewById(R.id.negativeButton);
                // The seven day boxes follow layout order, and box i is checked from runDays[i].
                // runDays must therefore hold at least seven entries, or the loop throws.
                CheckBox[] dayBoxes = {(CheckBox) dialogView.findViewById(R.id.checkBox1), (CheckBox) dialogView.findViewById(R.id.checkBox2), (CheckBox) dialogView.findViewById(R.id.checkBox3), (CheckBox) dialogView.findViewById(R.id.checkBox4), (CheckBox) dialogView.findViewById(R.id.checkBox5), (CheckBox) dialogView.findViewById(R.id.checkBox6), (CheckBox) dialogView.findViewById(R.id.checkBox7)};
                int length = dayBoxes.length;
                for (int i = 0; i < length; i++) {
                    dayBoxes[i].setChecked(ScenarioEditor.runDays[i]);
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.instance);
                builder.setView(dialogView);
                AlertDialog dialog = builder.create();
                dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                dialog.show();
                title.setText(R.string.runDays);
                positiveButton.setText(R.string.ok);
                negativeButton.setText(R.string.cancel);
                // ConfirmClickListener gets the same dayBoxes array, so on OK it sees the boxes as
                // the user left them. runDays is not changed while the dialog is open.
                positiveButton.setOnClickListener(new ConfirmClickListener(dialog, dayBoxes, index));
                negativeButton.setOnClickListener(new DialogCancelListener2(dialog, 11));
                return;
            }
            case 4: {
                View view = this.view;
                int index = this.index;
                if (MainActivity.sdkVersion.intValue() < 21) {
                    view.setBackgroundResource(R.drawable.style_click_before);
                }
                LayoutInflater inflater = LayoutInflater.from(MainActivity.instance);
                View dialogView = inflater.inflate(R.layout.layout_set_time_scenario_dialog, null);
                TextView title = (TextView) dialogView.findViewById(R.id.title);
                TextView positiveButton = (TextView) dialogView.findViewById(R.id.positiveButton);
                TextView negativeButton = (TextView) dialogView.findViewById(R.id.negativeButton);
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.instance);
                builder.setView(dialogView);
                AlertDialog dialog = builder.create();
                dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                dialog.show();
                title.setText(R.string.setTime);
                positiveButton.setText(R.string.ok);
                negativeButton.setText(R.string.cancel);
                RelativeLayout upHour = (RelativeLayout) dialogView.findViewById(R.id.upHour);
                RelativeLayout upMinute = (RelativeLayout) dialogView.findViewById(R.id.upMinute);
                RelativeLayout downHour = (RelativeLayout) dialogView.findViewById(R.id.downHour);
                RelativeLayout downMinute = (RelativeLayout) dialogView.findViewById(R.id.downMinute);
                // hourText and minuteText are stored in static fields because the increase and
                // decrease listeners are shared static instances with no reference to this dialog.
                // They must be set before those listeners are attached.
                ScenarioEditor.hourText = (TextView) dialogView.findViewById(R.id.textHour);
                ScenarioEditor.minuteText = (TextView) dialogView.findViewById(R.id.textMinute);
                // The dialog edits hour and minute, which start as copies of startHour and
                // startMinute. The stored values stay unchanged while the dialog is open.
                ScenarioEditor.hour = ScenarioEditor.startHour;
                ScenarioEditor.minute = ScenarioEditor.startMinute;
                int hour = ScenarioEditor.hour;
                // Values below 10 get a leading zero so both fields always show two digits. For
                // example hour 7 shows "07" and hour 15 shows "15". Minutes are padded the same
                // way below.
                if (hour < 10) {
                    StringBuilder hourBuilder = new StringBuilder("0");
                    hourBuilder.append(ScenarioEditor.hour);
                    ScenarioEditor.hourText.setText(hourBuilder.toString());
                } else {
                    TextView hourText = ScenarioEditor.hourText;
                    String hourString = Integer.toString(hour);
                    hourText.setText(hourString);
                }
                int minute = ScenarioEditor.minute;
                if (minute < 10) {
                    StringBuilder minuteBuilder = new StringBuilder("0");
                    minuteBuilder.append(ScenarioEditor.minute);
                    ScenarioEditor.minuteText.setText(minuteBuilder.toString());
                } else {
                    TextView minuteText = ScenarioEditor.minuteText;
                    String minuteString = Integer.toString(minute);
                    minuteText.setText(minuteString);
                }
                // Each arrow has both a long-click and a plain click listener. The long-click ones
                // are separate shared instances from TimeLongClickListeners.
                upHour.setOnLongClickListener(TimeLongClickListeners.hourUp);
                upMinute.setOnLongClickListener(TimeLongClickListeners.minuteUp);
                downHour.setOnLongClickListener(TimeLongClickListeners.hourDown);
                downMinute.setOnLongClickListener(TimeLongClickListeners.minuteDown);
                upHour.setOnClickListener(ButtonClickListener.increaseHour);
                upMinute.setOnClickListener(ButtonClickListener.increaseMinute);
                downHour.setOnClickListener(ButtonClickListener.decreaseHour);
                downMinute.setOnClickListener(ButtonClickListener.decreaseMinute);
                // On OK, DialogActionListener2 is given the dialog and index with mode 2. Cancel
                // leaves startHour and startMinute as they were, since only the hour and minute
                // copies were edited.
                positiveButton.setOnClickListener(new DialogActionListener2(dialog, index, 2));
                negativeButton.setOnClickListener(new DialogCancelListener2(dialog, 9));
                return;
            }
            case 5: {
                View view = this.view;
                int index = this.index;
                if (MainActivity.sdkVersion.intValue() < 21) {
                    view.setBackgroundResource(R.drawable.style_click_before);
                }
                LayoutInflater inflater = LayoutInflater.from(MainActivity.instance);
                View dialogView = inflater.inflate(R.layout.layout_scenario_set_scenario_run_dialog, null);
                TextView title = (TextView) dialogView.findViewById(R.id.title);
                TextView positiveButton = (TextView) dialogView.findViewById(R.id.positiveButton);
                TextView negativeButton = (TextView) dialogView.findViewById(R.id.negativeButton);
                RadioGroup radioGroup = (RadioGroup) dialogView.findViewById(R.id.radioGroup);
                // Only two choices exist, so the boolean onlyWithApp maps to position 0 or 1.
                RadioButton[] radioButtons = {(RadioButton) dialogView.findViewById(R.id.radio1), (RadioButton) dialogView.findViewById(R.id.radio2)};
                // A true onlyWithApp checks the second button and a false one checks the first.
                // Any other mapping would show the wrong choice when the dialog opens.
                radioButtons[ScenarioEditor.onlyWithApp.booleanValue() ? 1 : 0].setChecked(true);
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.instance);
                builder.setView(dialogView);
                AlertDialog dialog = builder.create();
                dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                dialog.show();
                title.setText(R.string.runWith);
                positiveButton.setText(R.string.ok);
                negativeButton.setText(R.string.cancel);
                // The same RadioChoiceListener class as the arm-mode dialog is used, told apart by
                // the final argument 1.
                positiveButton.setOnClickListener(new RadioChoiceListener(radioGroup, dialog, index, 1));
                negativeButton.setOnClickListener(new DialogCancelListener2(dialog, 12));
                return;
            }
            case 6: {
                View view = this.view;
                int index = this.index;
                if (MainActivity.sdkVersion.intValue() < 21) {
                    view.setBackgroundResource(R.drawable.style_click_before);
                }
                // Renaming a scenario needs a connection. The background restyle above still
                // happens when offline, but then only a message is shown.
                if (!MainActivity.online) {
                    UiHelpers.showMessage(MainActivity.instance, R.string.onlyPossibleEditNameScenarioOnline);
                } else {
                    LayoutInflater inflater = LayoutInflater.from(MainActivity.instance);
                    View dialogView = inflater.inflate(R.layout.layout_edit_name_dialog, null);
                    TextView title = (TextView) dialogView.findViewById(R.id.title);
                    TextView positiveButton = (TextView) dialogView.findViewById(R.id.positiveButton);
                    TextView negativeButton = (TextView) dialogView.findViewById(R.id.negativeButton);
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.instance);
                    builder.setView(dialogView);
                    AlertDialog dialog = builder.create();
                    dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                    dialog.show();
                    EditText nameInput = (EditText) dialogView.findViewById(R.id.name);
                    // The current scenarioName is filled in and fully selected so the user can
                    // overwrite it at once.
                    nameInput.setText(ScenarioEditor.scenarioName);
                    nameInput.selectAll();
                    nameInput.requestFocus();
                    title.setText(R.string.enterNewName);
                    positiveButton.setText(R.string.ok);
                    negativeButton.setText(R.string.cancel);
                    // Here TextDialogListener takes (dialog, EditText, index). The Wi-Fi password
                    // branch passes (EditText, dialog, index), a different argument order.
                    positiveButton.setOnClickListener(new TextDialogListener(dialog, nameInput, index));
                    negativeButton.setOnClickListener(new DialogCancelListener2(dialog, 13));
                }
                return;
            }
            case 7: {
                View view = this.view;
                int index = this.index;
                if (MainActivity.sdkVersion.intValue() < 21) {
                    view.setBackgroundResource(R.drawable.style_click_before);
                }
                // index must be a valid position in relays, or get() throws before any dialog is
                // built.
                RelayItem relay = MainActivity.relays.get(index);
                LayoutInflater inflater = LayoutInflater.from(MainActivity.instance);
                View dialogView = inflater.inflate(R.layout.layout_set_relay_dialog, null);
                TextView title = (TextView) dialogView.findViewById(R.id.title);
                TextView positiveButton = (TextView) dialogView.findViewById(R.id.positiveButton);
                TextView negativeButton = (TextView) dialogView.findViewById(R.id.negativeButton);
                RelativeLayout buttonLayout = (RelativeLayout) dialogView.findViewById(R.id.relativeLayoutSwitchButton);
                RelativeLayout changeIconLayout = (RelativeLayout) dialogView.findViewById(R.id.relativeLayoutChangeIcon);
                LinearLayout linearLayout = (LinearLayout) dialogView.findViewById(R.id.linearSeekBar);
                ImageView switchButton = (ImageView) dialogView.findViewById(R.id.switchButton);
                TextView textSwitchButton = (TextView) dialogView.findViewById(R.id.textSwitchButton);
                EditText relayEditName = (EditText) dialogView.findViewById(R.id.relayEditName);
                ImageView relayIcon = (ImageView) dialogView.findViewById(R.id.relayIcon);
                RadioButton radioSwitch = (RadioButton) dialogView.findViewById(R.id.radio1);
                RadioButton radioPulse = (RadioButton) dialogView.findViewById(R.id.radio2);
                SeekBar relayPulseTimeSeekBar = (SeekBar) dialogView.findViewById(R.id.relayPulseTimeSeekBar);
                TextView textPulseTime = (TextView) dialogView.findViewById(R.id.TextProgress);
                Boolean enabled;
                // The switch image, its label and the Boolean kept for the listeners all come from
                // relay.enabled, so all three start out in agreement.
                if (relay.enabled) {
                    switchButton.setBackgroundResource(R.drawable.switch_on);
                    textSwitchButton.setText(R.string.enable);
                    enabled = Boolean.TRUE;
                } else {
                    switchButton.setBackgroundResource(R.drawable.switch_off);
                    textSwitchButton.setText(R.string.disable);
                    enabled = Boolean.FALSE;
                }
                // The dialog starts from the relay's current enabled flag, icon and pulse time,
                // held in RelayDialogState's static fields. These must be set before any of the
                // listeners below can fire.
                RelayDialogState.enabled = enabled;
                relayEditName.setText(relay.name);
                int iconName = relay.icon;
                RelayDialogState.icon = iconName;
                // The icon number is turned into a name through AppUtils.iconName and looked up as
                // a drawable in this app's package.
                String drawableName = "drawable/" + AppUtils.iconName(iconName);
                // getIdentifier returns 0 when no drawable has the built name. The icon string
                // must therefore map to an existing drawable through iconName.
                int identifier = MainActivity.instance.getResources().getIdentifier(drawableName, null, MainActivity.instance.getPackageName());
                Resources resources = MainActivity.instance.getResources();
                Drawable drawable = ResourcesCompat.getDrawable(resources, identifier, null);
                relayIcon.setImageDrawable(drawable);
                // A pulse time of 0 marks plain switch mode: the switch radio is checked and the
                // seek-bar row is hidden. Any other value selects pulse mode and
                // shows its time.
                if (relay.pulseTime == 0) {
                    radioSwitch.setChecked(true);
                    linearLayout.setVisibility(View.GONE);
                } else {
                    radioPulse.setChecked(true);
                    double pulse = relay.pulseTime;
                    // The label shows (pulseTime + 3) / 10 seconds, while the seek bar uses
                    // pulseTime - 1. For example pulseTime 7 shows "1.0" seconds at progress 6,
                    // and pulseTime 1 shows "0.4" at progress 0.
                    textPulseTime.setText((pulse + 3.0) / 10.0 + " " + MainActivity.instance.getResources().getString(R.string.second));
                    relayPulseTimeSeekBar.setProgress(relay.pulseTime - 1);
                }
                // delay starts from the stored pulse time, including 0 in switch mode. The
                // seek-bar and radio listeners can then change it.
                RelayDialogState.delay = relay.pulseTime;
                // Only API level 21 and above gets the click_effect background on the two
                // clickable rows. Lower levels keep the layout's background.
                if (MainActivity.sdkVersion.intValue() >= 21) {
                    buttonLayout.setBackgroundResource(R.drawable.click_effect);
                    changeIconLayout.setBackgroundResource(R.drawable.click_effect);
                }
                // The seek-bar listener updates the same textPulseTime label. The two radio
                // listeners hide or show linearLayout, and the pulse listener also gets the relay
                // and seek bar to fill them in.
                relayPulseTimeSeekBar.setOnSeekBarChangeListener(new DelaySeekBarListener(textPulseTime));
                buttonLayout.setOnClickListener(new SwitchClickListener(switchButton, textSwitchButton, 0));
                changeIconLayout.setOnClickListener(new IconClickListener(relayIcon, 3));
                radioSwitch.setOnClickListener(new LayoutHideListener(linearLayout, 0));
                radioPulse.setOnClickListener(new PulseModeListener(linearLayout, relay, relayPulseTimeSeekBar, textPulseTime, 1));
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.instance);
                builder.setView(dialogView);
                // The dialog is kept in RelayDialogState.dialog, because the cancel listener
                // DISMISS_DIALOG is static and takes no dialog argument. It must be set before
                // that listener can be clicked.
                RelayDialogState.dialog = builder.create();
                RelayDialogState.dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                RelayDialogState.dialog.show();
                // relay.number is shown plus one, so relay number 0 is titled "output 1".
                title.setText(MainActivity.instance.getResources().getString(R.string.output) + " " + (relay.number + 1));
                positiveButton.setText(R.string.ok);
                negativeButton.setText(R.string.cancel);
                // DialogClickListener gets the relay and the name field with mode 3. The zone
                // dialog uses the same class with mode 6.
                positiveButton.setOnClickListener(new DialogClickListener(relay, relayEditName, 3));
                negativeButton.setOnClickListener(RelayListeners.DISMISS_DIALOG);
                return;
            }
            case 8: {
                View view = this.view;
                int index = this.index;
                if (MainActivity.sdkVersion.intValue() < 21) {
                    view.setBackgroundResource(R.drawable.style_click_before);
                }
                // index must be a valid position in wifiNetworks.
                WifiNetwork network = MainActivity.wifiNetworks.get(index);
                // For the connected network, the click asks whether to disconnect instead of
                // connecting.
                if (network.connected) {
                    LayoutInflater inflater = LayoutInflater.from(MainActivity.instance);
                    View dialogView = inflater.inflate(R.layout.layout_simple_dialog, null);
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.instance);
                    builder.setView(dialogView);
                    AlertDialog dialog = builder.create();
                    dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                    dialog.show();
                    TextView message = (TextView) dialogView.findViewById(R.id.textView);
                    TextView positiveButton = (TextView) dialogView.findViewById(R.id.positiveButton);
                    TextView negativeButton = (TextView) dialogView.findViewById(R.id.negativeButton);
                    message.setText(R.string.disconnect);
                    positiveButton.setText(R.string.yes);
                    negativeButton.setText(R.string.no);
                    // Both buttons use DisconnectListener with the same dialog. Yes passes 12 and
                    // No passes 13.
                    positiveButton.setOnClickListener(new DisconnectListener(dialog, 12));
                    negativeButton.setOnClickListener(new DisconnectListener(dialog, 13));
                    return;
                }
                // An open network connects at once with a null password, and no dialog is shown.
                if (!network.passwordProtected) {
                    AppUtils.connect(index, null);
                    return;
                }
                LayoutInflater inflater = LayoutInflater.from(MainActivity.instance);
                View dialogView = inflater.inflate(R.layout.layout_enter_password_dialog, null);
                TextView title = (TextView) dialogView.findViewById(R.id.title);
                TextView positiveButton = (TextView) dialogView.findViewById(R.id.positiveButton);
                TextView negativeButton = (TextView) dialogView.findViewById(R.id.negativeButton);
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.instance);
                builder.setView(dialogView);
                AlertDialog dialog = builder.create();
                dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                dialog.show();
                EditText passwordInput = (EditText) dialogView.findViewById(R.id.password);
                ImageView eye = (ImageView) dialogView.findViewById(R.id.eye);
                // The eye icon and PasswordDialog.passwordVisible are reset on each opening, so a
                // new dialog always starts with the password hidden.
                eye.setBackgroundResource(R.drawable.icon_eye_off);
                PasswordDialog.passwordVisible = Boolean.FALSE;
                eye.setOnClickListener(new PasswordEyeListener(passwordInput, eye, 2));
                title.setText(R.string.password);
                // The layout's positiveButton slot is labelled Cancel and its negativeButton slot
                // is labelled Connect. The listeners below follow these labels, not the view ids.
                positiveButton.setText(R.string.cancel);
                negativeButton.setText(R.string.connect);
                positiveButton.setOnClickListener(new PasswordCancelListener(passwordInput, dialog, 3));
                // TextDialogListener reads the typed password from passwordInput and connects to
                // the network at index.
                negativeButton.setOnClickListener(new TextDialogListener(passwordInput, dialog, index));
                return;
            }
            case 9: {
                View view = this.view;
                int index = this.index;
                if (MainActivity.sdkVersion.intValue() < 21) {
                    view.setBackgroundResource(R.drawable.style_click_before);
                }
                // index must be a valid position in cameras. Only the camera's id is passed on,
                // and no dialog is built.
                CameraViewer.open(MainActivity.cameras.get(index).id);
                return;
            }
            default: {
                View view = this.view;
                int index = this.index;
                if (MainActivity.sdkVersion.intValue() < 21) {
                    view.setBackgroundResource(R.drawable.style_click_before);
                }
                // index must be a valid position in zones, or get() throws before any views are
                // built.
                ZoneItem zone = MainActivity.zones.get(index);
                LayoutInflater inflater = LayoutInflater.from(MainActivity.instance);
                View dialogView = inflater.inflate(R.layout.layout_set_zone_dialog, null);
                TextView title = (TextView) dialogView.findViewById(R.id.title);
                TextView positiveButton = (TextView) dialogView.findViewById(R.id.positiveButton);
                TextView negativeButton = (TextView) dialogView.findViewById(R.id.negativeButton);
                RelativeLayout switchButtonLayout = (RelativeLayout) dialogView.findViewById(R.id.relativeLayoutSwitchButton);
                ImageView zoneSwitchButton = (ImageView) dialogView.findViewById(R.id.switchButton);
                TextView textSwitchButton = (TextView) dialogView.findViewById(R.id.textSwitchButton);
                EditText zoneEditName = (EditText) dialogView.findViewById(R.id.zoneEditName);
                RelativeLayout[] buttonList = {(RelativeLayout) dialogView.findViewById(R.id.relativeLayoutCheckBox1), (RelativeLayout) dialogView.findViewById(R.id.relativeLayoutCheckBox2), (RelativeLayout) dialogView.findViewById(R.id.relativeLayoutCheckBox3), (RelativeLayout) dialogView.findViewById(R.id.relativeLayoutCheckBox4), (RelativeLayout) dialogView.findViewById(R.id.relativeLayoutCheckBox5), (RelativeLayout) dialogView.findViewById(R.id.relativeLayoutCheckBox6)};
                CheckBox[] checkBoxes = {(CheckBox) dialogView.findViewById(R.id.checkBox1), (CheckBox) dialogView.findViewById(R.id.checkBox2), (CheckBox) dialogView.findViewById(R.id.checkBox3), (CheckBox) dialogView.findViewById(R.id.checkBox4), (CheckBox) dialogView.findViewById(R.id.checkBox5), (CheckBox) dialogView.findViewById(R.id.checkBox6)};
                TextView[] textZone = {(TextView) dialogView.findViewById(R.id.textView1), (TextView) dialogView.findViewById(R.id.textView2), (TextView) dialogView.findViewById(R.id.textView3), (TextView) dialogView.findViewById(R.id.textView4), (TextView) dialogView.findViewById(R.id.textView5), (TextView) dialogView.findViewById(R.id.textView6)};
                zoneEditName.setText(zone.name);
                Boolean enabled;
                if (zone.enabled) {
                    zoneSwitchButton.setBackgroundResource(R.drawable.switch_on);
                    textSwitchButton.setText(R.string.enable);
                    enabled = Boolean.TRUE;
                } else {
                    zoneSwitchButton.setBackgroundResource(R.drawable.switch_off);
                    textSwitchButton.setText(R.string.disable);
                    enabled = Boolean.FALSE;
                }
                // The zone's enabled flag is copied into DialogState.pendingFlag. The switch
                // listener with mode 4 then works on this copy, not on the zone itself.
                DialogState.pendingFlag = enabled;
                if (MainActivity.sdkVersion.intValue() >= 21) {
                    switchButtonLayout.setBackgroundResource(R.drawable.click_effect);
                }
                switchButtonLayout.setOnClickListener(new SwitchClickListener(zoneSwitchButton, textSwitchButton, 4));
                // The six rows share one layout. The first three are labelled with the current
                // arm-mode names and the last three with fixed strings, matching the order of the
                // flags read below.
                textZone[0].setText(MainActivity.armModeName1);
                textZone[1].setText(MainActivity.armModeName2);
                textZone[2].setText(MainActivity.armModeName3);
                textZone[3].setText(R.string.zone24Hour);
                textZone[4].setText(R.string.fireAlarm);
                textZone[5].setText(R.string.triggerUse);
                // options is cleared first so flags left from a zone opened earlier cannot carry
                // over. Each flag the zone has set then checks the box and sets the option at the
                // same position.
                Arrays.fill(DialogState.options, false);
                if (zone.armMode1) {
                    checkBoxes[0].setChecked(true);
                    DialogState.options[0] = true;
                }
                if (zone.armMode2) {
                    checkBoxes[1].setChecked(true);
                    DialogState.options[1] = true;
                }
                if (zone.armMode3) {
                    checkBoxes[2].setChecked(true);
                    DialogState.options[2] = true;
                }
                if (zone.zone24Hour) {
                    checkBoxes[3].setChecked(true);
                    DialogState.options[3] = true;
                }
                if (zone.fireAlarm) {
                    checkBoxes[4].setChecked(true);
                    DialogState.options[4] = true;
                }
                if (zone.triggerUse) {
                    checkBoxes[5].setChecked(true);
                    DialogState.options[5] = true;
                }
                int length = buttonList.length;
                for (int i = 0; i < length; i++) {
                    // Each row's listener carries its position i. That position lines up with
                    // checkBoxes and with DialogState.options.
                    buttonList[i].setOnClickListener(new CheckBoxRowListener(i, checkBoxes, 1));
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.instance);
                builder.setView(dialogView);
                // The zone dialog is kept in DialogState.dialog, where listeners that are given no
                // dialog reference, such as the static cancel listener below, can reach it.
                DialogState.dialog = builder.create();
                DialogState.dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                DialogState.dialog.show();
                // As with relays, the title shows zone.number plus one, so zone 0 is titled "zone
                // 1".
                title.setText(MainActivity.instance.getResources().getString(R.string.zone) + " " + (zone.number + 1));
                positiveButton.setText(R.string.ok);
                negativeButton.setText(R.string.cancel);
                // DialogClickListener gets the zone and the name field with mode 6. It applies the
                // name together with the shared DialogState values.
                positiveButton.setOnClickListener(new DialogClickListener(zone, zoneEditName, 6));
                negativeButton.setOnClickListener(ActionClickListener.cancelAnimationSixth);
                return;
            }
        }
    }

    /**
     * Only stores the three fields. Nothing runs until run() is called, and each call uses the
     * view, index and mode given here.
     */
    public DialogActionRunner(View view, int index, int mode) {
        this.mode = mode;
        this.view = view;
        this.index = index;
    }
}
