/*
 * Routes taps from many views through one OnClickListener class: each shared static instance
 * carries a fixed actionId, and onClick switches on that id to pick the work. Most branches read
 * or change static state held by MainActivity, ScenarioEditor, ButtonsPage and the settings pages,
 * so an instance holds nothing of its own and can be attached to any number of views. Several
 * branches share a guard: they run only while MainActivity.clickEnabled is true, clear it at once,
 * call startClickTimeout and post the real work with a delay on a new Handler. Repeated taps
 * therefore start that work at most once while the flag stays false.
 */
package app.ui;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

import java.util.Objects;

/**
 * Each constant below maps its actionId to one case of onClick. Id 29, and any id without its own
 * case (including one passed to the public constructor), falls to the default branch, which opens
 * the user account dialog.
 */
public final class ButtonClickListener implements View.OnClickListener {

    public static final ButtonClickListener runActionOne = new ButtonClickListener(1);
    public static final ButtonClickListener runActionTwo = new ButtonClickListener(2);
    public static final ButtonClickListener applyCurrentScreen = new ButtonClickListener(3);

    public static final ButtonClickListener connect = new ButtonClickListener(4);
    public static final ButtonClickListener disconnect = new ButtonClickListener(5);
    public static final ButtonClickListener delayedActionK = new ButtonClickListener(6);

    public static final ButtonClickListener cancelSecondDialog = new ButtonClickListener(7);
    public static final ButtonClickListener cancelButtonRename = new ButtonClickListener(8);
    public static final ButtonClickListener confirmButtonIcon = new ButtonClickListener(9);

    public static final ButtonClickListener cancelButtonIcon = new ButtonClickListener(10);
    public static final ButtonClickListener confirmButtonRemove = new ButtonClickListener(11);
    public static final ButtonClickListener cancelButtonRemove = new ButtonClickListener(12);

    public static final ButtonClickListener saveScenario = new ButtonClickListener(13);
    public static final ButtonClickListener cancelAddTarget = new ButtonClickListener(14);

    public static final ButtonClickListener increaseHour = new ButtonClickListener(15);
    public static final ButtonClickListener increaseMinute = new ButtonClickListener(16);
    public static final ButtonClickListener decreaseHour = new ButtonClickListener(17);
    public static final ButtonClickListener decreaseMinute = new ButtonClickListener(18);

    public static final ButtonClickListener editAlarmName = new ButtonClickListener(19);
    public static final ButtonClickListener editAlarmType = new ButtonClickListener(20);

    public static final ButtonClickListener editAlarmTime = new ButtonClickListener(21);
    public static final ButtonClickListener editChirpType = new ButtonClickListener(22);
    public static final ButtonClickListener applySyeSettings = new ButtonClickListener(23);

    public static final ButtonClickListener editPowerAlarmType = new ButtonClickListener(24);
    public static final ButtonClickListener applyPeSettings = new ButtonClickListener(25);
    public static final ButtonClickListener applySpeakerProtection = new ButtonClickListener(26);

    public static final ButtonClickListener openWifiSettings = new ButtonClickListener(27);

    public static final ButtonClickListener showAccountManager = new ButtonClickListener(28);
    public static final ButtonClickListener showAccountUser = new ButtonClickListener(29);

    public static final ButtonClickListener cancelMainDialog = new ButtonClickListener(0);

    /**
     * Fixed at construction; onClick branches on this alone and never on the id of the clicked
     * view.
     */
    public final int actionId;

    public ButtonClickListener (int actionId) {
        this.actionId = actionId;
    }

    @Override
    public final void onClick(View view) {
        final View v = view;

        final int id = this.actionId;

        switch (id) {
            // Throws NullPointerException if MainDialogHolder.dialog has not been assigned yet.
            case 0:
                MainDialogHolder.dialog.cancel();
                break;

            // Ids 1 and 2 take the same step and only close the animated view.
            case 1:
                AnimatedViewHolder.close();
                break;
            case 2:
                AnimatedViewHolder.close();
                break;

            // Guarded pattern: the body runs only while clickEnabled is true, and because it is
            // cleared first, a second tap does nothing until it is true again. Below API 21
            // (Lollipop) the pressed look is drawn by swapping the background by hand. The number
            // passed to postDialogClickTask selects the task run after 100 ms; here it is 8.
            case 19: {
                boolean bool = MainActivity.clickEnabled;
                if (bool) {
                    MainActivity.clickEnabled = Boolean.FALSE;
                    MainActivity.startClickTimeout();
                    if (MainActivity.sdkVersion.intValue() < 21) {
                        v.setBackgroundResource(R.drawable.style_click_after);
                    }
                    UiHelpers.postDialogClickTask(v, 8, new Handler(), 100L);
                }
                break;
            }
            case 15:
                // A set hourUpHeld works as a one-shot skip: this tap only clears it and leaves
                // hour unchanged. Hour is not range-checked here.
                if (ScenarioEditor.hourUpHeld)
                    ScenarioEditor.hourUpHeld = false;
                else {
                    ScenarioEditor.hour++;
                    ScenarioEditor.updateHourText();
                }
                // The pressed background and task 2 are applied on every tap, including one that
                // only cleared hourUpHeld.
                v.setBackgroundResource(R.drawable.style_relay_on);
                UiHelpers.postDialogClickTask(v, 2, new Handler(), 100L);
                break;


            // Same guard as id 19, posting task 10.
            case 24: {
                boolean bool = MainActivity.clickEnabled;
                if (bool) {
                    MainActivity.clickEnabled = Boolean.FALSE;
                    MainActivity.startClickTimeout();
                    if (MainActivity.sdkVersion.intValue() < 21) {
                        v.setBackgroundResource(R.drawable.style_click_after);
                    }
                    UiHelpers.postDialogClickTask(v, 10, new Handler(), 100L);
                }
                break;
            }
            // Minute counterpart of id 15 with the same one-shot skip on minuteUpHeld; minute is
            // neither wrapped nor bounded here, so 59 becomes 60 before updateMinuteText runs.
            case 16:
                if (ScenarioEditor.minuteUpHeld)
                    ScenarioEditor.minuteUpHeld = false;
                else {
                    ScenarioEditor.minute++;
                    ScenarioEditor.updateMinuteText();
                }
                v.setBackgroundResource(R.drawable.style_relay_on);
                UiHelpers.postDialogClickTask(v, 3, new Handler(), 100L);
                break;


            // Same guard as id 19, posting task 6.
            case 20: {
                boolean bool = MainActivity.clickEnabled;
                if (bool) {
                    MainActivity.clickEnabled = Boolean.FALSE;
                    MainActivity.startClickTimeout();
                    if (MainActivity.sdkVersion.intValue() < 21) {
                        v.setBackgroundResource(R.drawable.style_click_after);
                    }
                    UiHelpers.postDialogClickTask(v, 6, new Handler(), 100L);
                }
                break;
            }
            // Decrement with a one-shot skip on hourDownHeld; from 0, hour becomes -1 before
            // updateHourText runs.
            case 17:
                if (ScenarioEditor.hourDownHeld)
                    ScenarioEditor.hourDownHeld = false;
                else {
                    ScenarioEditor.hour--;
                    ScenarioEditor.updateHourText();
                }
                v.setBackgroundResource(R.drawable.style_relay_on);
                UiHelpers.postDialogClickTask(v, 4, new Handler(), 100L);
                break;

            // Minute decrement with a one-shot skip on minuteDownHeld, then task 5.
            case 18:
                if (ScenarioEditor.minuteDownHeld)
                    ScenarioEditor.minuteDownHeld = false;
                else {
                    ScenarioEditor.minute--;
                    ScenarioEditor.updateMinuteText();
                }
                v.setBackgroundResource(R.drawable.style_relay_on);
                UiHelpers.postDialogClickTask(v, 5, new Handler(), 100L);
                break;

            // Same guard as id 19, posting task 7.
            case 22: {
                boolean bool = MainActivity.clickEnabled;
                if (bool) {
                    MainActivity.clickEnabled = Boolean.FALSE;
                    MainActivity.startClickTimeout();
                    if (MainActivity.sdkVersion.intValue() < 21) {
                        v.setBackgroundResource(R.drawable.style_click_after);
                    }
                    UiHelpers.postDialogClickTask(v, 7, new Handler(), 100L);
                }
                break;
            }
            // Same guard as id 19, posting task 9.
            case 21: {
                boolean bool = MainActivity.clickEnabled;
                if (bool) {
                    MainActivity.clickEnabled = Boolean.FALSE;
                    MainActivity.startClickTimeout();
                    if (MainActivity.sdkVersion.intValue() < 21) {
                        v.setBackgroundResource(R.drawable.style_click_after);
                    }
                    UiHelpers.postDialogClickTask(v, 9, new Handler(), 100L);
                }
                break;
            }
            // Online, command 2 is executed; offline, the confirmation dialog is cancelled and
            // confirmDialogCancelled records it. Either way the apply step below then runs.
            case 3:
                if (MainActivity.online) {
                    Command.execute(2);
                } else {
                    MainActivity.confirmDialog.cancel();
                    MainActivity.confirmDialogCancelled = true;
                }

                // Apply the settings of the screen currently shown
                String screen = MainActivity.currentScreen;
                // A switch on a null String would also throw; this makes a null currentScreen fail
                // here. A value outside the six cases applies nothing.
                Objects.requireNonNull(screen);
                switch (screen) {
                    case "ob":
                        ResetState.apply();
                        break;
                    case "pe":
                        PeSettingsPage.applySettings();
                        break;
                    case "se":
                        ScenarioEditor.saveScenario();
                        break;
                    case "te":
                        TimeSettings.saveTimeSettings();
                        break;
                    case "sye":
                        SyeSettingsPage.applySettings();
                        break;
                    case "spe":
                        SpeakerProtectionPage.applySpeakerProtection();
                        break;
                }
                break;
            // Ids 23, 26 and 25 apply one page directly, without the online check or the screen
            // lookup that id 3 uses.
            case 23:
                SyeSettingsPage.applySettings();
                break;
            case 26:
                SpeakerProtectionPage.applySpeakerProtection();
                break;
            case 25:
                PeSettingsPage.applySettings();
                break;


            // Guarded like id 19, but it posts a fixed connect runnable after 300 ms instead of a
            // numbered dialog task.
            case 4: {
                boolean bool = MainActivity.clickEnabled;
                if (bool) {
                    MainActivity.clickEnabled = Boolean.FALSE;
                    MainActivity.startClickTimeout();
                    if (MainActivity.sdkVersion.intValue() < 21) {
                        v.setBackgroundResource(R.drawable.style_click_after);
                    }
                    Handler h = new Handler();
                    h.postDelayed(UiStepRunnable.connectAndClose, 300L);
                }
                break;
            }
            // Same guard and 300 ms delay, posting the disconnect runnable.
            case 5:{
                boolean bool = MainActivity.clickEnabled;
                if (bool) {
                    MainActivity.clickEnabled = Boolean.FALSE;
                    MainActivity.startClickTimeout();
                    if (MainActivity.sdkVersion.intValue() < 21) {
                        v.setBackgroundResource(R.drawable.style_click_after);
                    }
                    Handler h = new Handler();
                    h.postDelayed(UiStepRunnable.disconnectAndClose, 300L);
                }
                break;
            }
            // Guarded like id 19 with task 0, but with a 300 ms delay instead of the 100 ms used
            // by the other numbered tasks.
            case 6: {
                boolean bool = MainActivity.clickEnabled;
                if (bool) {
                    MainActivity.clickEnabled = Boolean.FALSE;
                    MainActivity.startClickTimeout();
                    if (MainActivity.sdkVersion.intValue() < 21) {
                        v.setBackgroundResource(R.drawable.style_click_after);
                    }
                    UiHelpers.postDialogClickTask(v, 0, new Handler(), 300L);
                }
                break;
            }

            // Ids 8, 7, 10 and 12 only cancel ButtonsPage.dialog.
            case 8:
                ButtonsPage.dialog.cancel();
                break;

            case 7:
                ButtonsPage.dialog.cancel();
                break;

            // The ButtonsPage dialog is cancelled here only when offline. saveButton below keeps
            // the selected item's name and active flag and takes the icon from
            // IconSelectAdapter.selectedIcon.
            case 9:
                if (MainActivity.online) {
                    Command.execute(12);
                } else {
                    ButtonsPage.dialog.cancel();
                }
                // The button is saved locally whether or not a command was sent.
                AppUtils.saveButton(ButtonsPage.selectedItem.id, IconSelectAdapter.selectedIcon, ButtonsPage.selectedItem.name, ButtonsPage.selectedItem.active);
                break;

            case 10:
                ButtonsPage.dialog.cancel();
                break;

            case 11:
                if (MainActivity.online) {
                    Command.execute(12);
                } else {
                    ButtonsPage.dialog.cancel();
                }
                // The id is narrowed to a 16-bit char: id 5 becomes char code 5, and 70000 becomes
                // 70000 - 65536 = 4464.
                char buttonId = (char) ButtonsPage.selectedItem.id;
                // The message is sent, and the access state, list, users and settings are marked
                // as not synced, only when hasAccess grants this key. Without access, the command
                // or cancel step above still ran, but nothing is sent.
                if (AppUtils.hasAccess("myAccountAccessChangeSettings")) {
                    // Send the remove command for this button
                    SendQuestionDialog.showSendQuestion(String.valueOf(new char[]{'\u0016', '\u001d', buttonId}));
                    ConfigFlags.accessStateSynced = Boolean.FALSE;
                    ConfigFlags.accessListSynced = Boolean.FALSE;
                    ConfigFlags.accessUsersSynced = Boolean.FALSE;
                    ConfigFlags.accessSettingsSynced = Boolean.FALSE;
                }
                break;

            case 12:
                ButtonsPage.dialog.cancel();
                break;

            // Saves directly, the same call that id 3 makes when currentScreen is "se".
            case 13:
                ScenarioEditor.saveScenario();
                break;

            // Acts only while offline: it checks permissions, then opens the system Wi-Fi settings
            // screen through the standard settings action. While online the tap does nothing.
            case 27:
                if (!MainActivity.online) {
                    PermissionChecker.checkPermissions(MainActivity.context);
                    Intent intent = new Intent("android.settings.WIFI_SETTINGS");
                    MainActivity.context.startActivity(intent);
                }
                break;

            // Shows the manager icon on the pressed background, then posts the manager dialog to
            // run after 100 ms.
            case 28:
                AccountViews.accountLayout.setBackgroundResource(R.drawable.style_on);
                AccountViews.accountIcon.setBackgroundResource(R.drawable.icon_account_manager);
                new Handler().postDelayed(UiStepRunnable.openManagerDialog, 100L);
                break;

            // Cancels ScenarioEditor.dialog.
            case 14:
                ScenarioEditor.dialog.cancel();
                break;

            // Same steps as id 28, but with the user icon, the user dialog and a 200 ms delay.
            default:
                AccountViews.accountLayout.setBackgroundResource(R.drawable.style_on);
                AccountViews.accountIcon.setBackgroundResource(R.drawable.icon_account_user);
                new Handler().postDelayed(UiStepRunnable.openUserDialog, 200L);
                break;
        }
    }
}
