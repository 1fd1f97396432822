/*
 * Gives many buttons one listener class. Each shared static instance carries an actionId, and
 * onClick switches on that id. Most actions read or change static state held by other dialog
 * classes, so an instance only works while the dialog it refers to exists. Actions that change
 * settings mostly follow one pattern: call Command.start when online or cancel the dialog when
 * offline, check AppUtils.hasAccess, build a command string for
 * SendQuestionDialog.showSendQuestion, then clear the ConfigFlags ready flags. Ids above 28,
 * resetState's 29 among them, fall to the default branch.
 */
package app.ui;

import android.os.Handler;
import android.view.View;


import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

// 여러 버튼의 클릭 동작을 번호로 구분해 처리하는 공용 리스너
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * The number given to each constant selects its case in onClick. Renumbering a constant
     * changes what every view bound to it does.
     */
    public static final ClickDispatcher cancelAddButtonDialog = new ClickDispatcher(0);
    public static final ClickDispatcher searchRemote = new ClickDispatcher(1);
    public static final ClickDispatcher cancelSearchRemote = new ClickDispatcher(2);
    public static final ClickDispatcher confirmButtonName = new ClickDispatcher(3);
    public static final ClickDispatcher cancelRemoteNameDialog = new ClickDispatcher(4);
    public static final ClickDispatcher closeListDialog = new ClickDispatcher(5);
    public static final ClickDispatcher cancelSecurityRemoteDialog = new ClickDispatcher(6);
    public static final ClickDispatcher handleRemoteSelection = new ClickDispatcher(7);
    public static final ClickDispatcher cancelSensorDialog = new ClickDispatcher(8);
    public static final ClickDispatcher handleSensorSelection = new ClickDispatcher(9);
    public static final ClickDispatcher exitApp = new ClickDispatcher(10);
    public static final ClickDispatcher confirmSendDialog = new ClickDispatcher(11);
    public static final ClickDispatcher cancelSendDialog = new ClickDispatcher(12);
    public static final ClickDispatcher sendRelayState = new ClickDispatcher(13);
    public static final ClickDispatcher cancelRelayDialog = new ClickDispatcher(14);
    public static final ClickDispatcher increaseRelayLevel = new ClickDispatcher(15);
    public static final ClickDispatcher decreaseRelayLevel = new ClickDispatcher(16);
    public static final ClickDispatcher toggleAutoMode = new ClickDispatcher(17);
    public static final ClickDispatcher toggleRelay = new ClickDispatcher(18);
    public static final ClickDispatcher selectModeOne = new ClickDispatcher(19);
    public static final ClickDispatcher selectModeTwo = new ClickDispatcher(20);
    public static final ClickDispatcher openPasswordDialog = new ClickDispatcher(21);
    public static final ClickDispatcher openSimDialog = new ClickDispatcher(22);
    public static final ClickDispatcher sendModeState = new ClickDispatcher(23);
    public static final ClickDispatcher cancelModeDialog = new ClickDispatcher(24);
    public static final ClickDispatcher clickFrameButton = new ClickDispatcher(25);
    public static final ClickDispatcher cancelManagerDialog = new ClickDispatcher(26);
    public static final ClickDispatcher clickManagerButton = new ClickDispatcher(27);
    public static final ClickDispatcher cancelManagerDialogAlt = new ClickDispatcher(28);
    public static final ClickDispatcher resetState = new ClickDispatcher(29);

    /**
     * The id is final and instances keep no other state, so one static instance can be attached to
     * many views.
     */
    public final int actionId;

    public ClickDispatcher(int id) {
        this.actionId = id;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                // Cases 0 and 2 both close AddButtonDialog.dialog, which must already have been
                // created by showStage(0).
                AddButtonDialog.dialog.cancel();
                break;

            case 1: {
                // At stage 0 this starts the search: online users need settings access, and
                // offline users only get a message. At stage 7 it advances to stage 8. All other
                // stages ignore the click.
                if (AddButtonDialog.stage == 0) {
                    if (MainActivity.online) {
                        if (AppUtils.hasAccess("myAccountAccessChangeSettings")) {
                            char[] arr = new char[]{};
                            SendQuestionDialog.showSendQuestion(String.valueOf(arr));
                        }
                    } else {
                        UiHelpers.showMessage(MainActivity.context, R.string.onlyPossibleAddAndRemoveItemsOnline);
                    }
                }
                if (AddButtonDialog.stage == 7) {
                    AddButtonDialog.showStage(8);
                }
            }
            break;

            case 2:
                AddButtonDialog.dialog.cancel();
                break;

            case 3: {
                // The dialog is closed only when offline. The name command below is built and sent
                // in either case.
                if (MainActivity.online) {
                    Command.start(5);
                } else {
                    AddButtonDialog.dialog.cancel();
                }
                // previousStage must be set before this runs, because unboxing a null Integer
                // throws NullPointerException. The channel is the icon chosen in the icon-select
                // dialog.
                int buttonIndex = AddButtonDialog.previousStage;
                int channel = IconSelectAdapter.selectedIcon;
                String input = AddButtonDialog.inputField.getText().toString();
                if (AppUtils.hasAccess("myAccountAccessChangeSettings")) {
                    String name;
                    // An empty input falls back to the newButton string resource.
                    if (input.equals("")) {
                        name = MainActivity.context.getResources().getString(R.string.newButton);
                    } else {
                        name = input;
                    }
                    // The command is four chars (two fixed values, then buttonIndex and channel
                    // each cast to char), followed by the name and a NUL terminator. For example,
                    // buttonIndex 3, channel 7 and name "Gate" give 4 + 4 + 1 = 9 chars.
                    String command = String.valueOf(new char[]{22, 27, (char) buttonIndex, (char) channel}) + name + '\0';
                    SendQuestionDialog.showSendQuestion(command);
                    // The chained assignment sets both button ready flags to FALSE.
                    ConfigFlags.buttonNameReady = Boolean.FALSE;
                    ConfigFlags.buttonListReady = ConfigFlags.buttonNameReady;
                }
            }
            break;

            case 4:
                // Cases 4 and 5 both close ActionDialogHolder.dialog. Case 5 is the cancel button
                // of the icon-select dialog that DialogTask builds.
                ActionDialogHolder.dialog.cancel();
                break;

            case 5:
                ActionDialogHolder.dialog.cancel();
                break;

            case 6:
                AddSecurityRemoteDialog.dialog.cancel();
                break;

            case 7: {
                // State 0 starts the search for a security remote and state 2 sends its name. Any
                // other state makes the click do nothing.
                if (AddSecurityRemoteDialog.state == 0) {
                    if (MainActivity.online) {
                        if (AppUtils.hasAccess("myAccountAccessChangeSettings")) {
                            char[] arr = new char[]{};
                            SendQuestionDialog.showSendQuestion(String.valueOf(arr));
                        }
                    } else {
                        UiHelpers.showMessage(MainActivity.context, R.string.onlyPossibleAddAndRemoveItemsOnline);
                    }
                }
                if (AddSecurityRemoteDialog.state == 2) {
                    if (MainActivity.online) {
                        Command.start(7);
                    } else {
                        AddSecurityRemoteDialog.dialog.cancel();
                    }
                    // The remote name defaults to newRemote when the field is empty and is sent
                    // NUL-terminated.
                    String input = AddSecurityRemoteDialog.editText.getText().toString();
                    if (AppUtils.hasAccess("myAccountAccessChangeSettings")) {
                        String name;
                        if (input.equals("")) {
                            name = MainActivity.context.getResources().getString(R.string.newRemote);
                        } else {
                            name = input;
                        }
                        char[] prefix = new char[]{};
                        String command = String.valueOf(prefix) + name + '\0';
                        SendQuestionDialog.showSendQuestion(command);
                        ConfigFlags.remoteListReady = Boolean.FALSE;
                    }
                }
            }
            break;

            case 8:
                AddWirelessSensorDialog.dialog.cancel();
                break;

            case 9: {
                // The sensor flow mirrors the remote one, except that naming is accepted in state
                // 2 or state 3.
                if (AddWirelessSensorDialog.state == 0) {
                    if (MainActivity.online) {
                        if (AppUtils.hasAccess("myAccountAccessChangeSettings")) {
                            char[] arr = new char[]{};
                            SendQuestionDialog.showSendQuestion(String.valueOf(arr));
                        }
                    } else {
                        UiHelpers.showMessage(MainActivity.context, R.string.onlyPossibleAddAndRemoveItemsOnline);
                    }
                }
                if (AddWirelessSensorDialog.state == 2 || AddWirelessSensorDialog.state == 3) {
                    if (MainActivity.online) {
                        Command.start(8);
                    } else {
                        AddWirelessSensorDialog.dialog.cancel();
                    }
                    String input = AddWirelessSensorDialog.editText.getText().toString();
                    if (AppUtils.hasAccess("myAccountAccessChangeSettings")) {
                        String name;
                        if (input.equals("")) {
                            name = MainActivity.context.getResources().getString(R.string.newSensor);
                        } else {
                            name = input;
                        }
                        char[] prefix = new char[]{};
                        String command = String.valueOf(prefix) + name + '\0';
                        SendQuestionDialog.showSendQuestion(command);
                        ConfigFlags.sensorListReady = Boolean.FALSE;
                    }
                }
            }
            break;

            case 10:
                // This ends the process at once, without closing any dialog first.
                System.exit(0);
                break;

            case 11: {
                // Unlike the other send paths, no hasAccess check precedes this send.
                if (MainActivity.online) {
                    Command.start(9);
                } else {
                    DialogHolder.dialog.cancel();
                }
                char[] arr = new char[]{};
                SendQuestionDialog.showSendQuestion(String.valueOf(arr));
                ConfigFlags.sendDialogReady = Boolean.FALSE;
            }
            break;

            case 12: {
                DialogHolder.dialog.cancel();
            }
            break;

            case 13: {
                if (MainActivity.online) {
                    Command.start(10);
                } else {
                    RelayControlState.dialog.cancel();
                }
                // In auto mode, type 1 or 2 chooses which of the two mode flags is sent as true,
                // and relayOn is always sent false; any other type sends nothing. In manual mode
                // the current flags are sent unless the relay is on while input voltage is
                // monitored and disconnected. In that case only a message is shown.
                if (RelayControlState.autoMode) {
                    if (RelayControlState.autoModeType == 1) {
                        AppUtils.sendRelayState(Boolean.TRUE, Boolean.FALSE, Boolean.TRUE, Boolean.FALSE, RelayControlState.level);
                    } else if (RelayControlState.autoModeType == 2) {
                        AppUtils.sendRelayState(Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, Boolean.TRUE, RelayControlState.level);
                    }
                } else if (MainActivity.inputVoltageConnected == null) {
                    AppUtils.sendRelayState(Boolean.FALSE, RelayControlState.relayOn, RelayControlState.modeOne, RelayControlState.modeTwo, RelayControlState.level);
                } else if (!MainActivity.inputVoltageConnected & MainActivity.inputVoltageMonitored & RelayControlState.relayOn) {
                    UiHelpers.showMessage(MainActivity.context, R.string.inputVoltageDisconnect);
                } else {
                    AppUtils.sendRelayState(Boolean.FALSE, RelayControlState.relayOn, RelayControlState.modeOne, RelayControlState.modeTwo, RelayControlState.level);
                }
            }
            break;

            case 14: {
                RelayControlState.dialog.cancel();
            }
            break;

            case 15: {
                // The level is capped at 38: 37 becomes 38, and 38 stays 38. Case 16 holds the
                // floor at 18, so the level stays within 18..38.
                if (RelayControlState.level < 38) {
                    RelayControlState.level = RelayControlState.level + 1;
                }
                RelayControlState.refresh();
                view.setBackgroundResource(R.drawable.style_relay_on);
                // The view is highlighted now, then passed with id 13 and a 100 ms delay to
                // UiHelpers.postDialogClickTask.
                UiHelpers.postDialogClickTask(view, 13, new Handler(), 100);
            }
            break;

            case 16: {
                if (RelayControlState.level > 18) {
                    RelayControlState.level = RelayControlState.level - 1;
                }
                RelayControlState.refresh();
                view.setBackgroundResource(R.drawable.style_relay_on);
                UiHelpers.postDialogClickTask(view, 14, new Handler(), 100);
            }
            break;

            case 17: {
                // The auto type is taken from modeTwo before the manual flags are cleared: modeTwo
                // on gives type 2, otherwise type 1. Clearing relayOn and both modes keeps auto
                // and manual control apart.
                RelayControlState.autoMode = !RelayControlState.autoMode;
                if (RelayControlState.modeTwo) {
                    RelayControlState.autoModeType = 2;
                } else {
                    RelayControlState.autoModeType = 1;
                }
                RelayControlState.relayOn = false;
                RelayControlState.modeOne = false;
                RelayControlState.modeTwo = false;
                RelayControlState.refresh();
            }
            break;

            case 18: {
                // Toggling the relay directly leaves auto mode and both modes off.
                RelayControlState.relayOn = !RelayControlState.relayOn;
                RelayControlState.autoMode = false;
                RelayControlState.modeOne = false;
                RelayControlState.modeTwo = false;
                RelayControlState.refresh();
            }
            break;

            case 19: {
                // In auto mode this only selects type 1. Otherwise modeOne and relayOn toggle
                // together: if modeOne was on, both turn off; otherwise both turn on. modeTwo is
                // cleared on every path.
                if (RelayControlState.autoMode) {
                    RelayControlState.autoModeType = 1;
                } else if (RelayControlState.modeOne) {
                    RelayControlState.relayOn = false;
                    RelayControlState.modeOne = false;
                } else {
                    RelayControlState.relayOn = true;
                    RelayControlState.modeOne = true;
                }
                RelayControlState.modeTwo = false;
                RelayControlState.refresh();
            }
            break;

            case 20: {
                // In auto mode this selects type 2 and clears modeOne. Otherwise modeTwo toggles
                // together with relayOn, and modeOne is cleared.
                if (RelayControlState.autoMode) {
                    RelayControlState.autoModeType = 2;
                    RelayControlState.modeOne = false;
                } else if (RelayControlState.modeTwo) {
                    RelayControlState.relayOn = false;
                    RelayControlState.modeOne = false;
                    RelayControlState.modeTwo = false;
                } else {
                    RelayControlState.relayOn = true;
                    RelayControlState.modeOne = false;
                    RelayControlState.modeTwo = true;
                }
                RelayControlState.refresh();
            }
            break;

            case 21: {
                // clickEnabled works as a debounce: the first click clears it and starts the
                // timeout, and later clicks are ignored while it stays false. Below API 21 the
                // pressed background is set by hand.
                if (MainActivity.clickEnabled) {
                    MainActivity.clickEnabled = Boolean.FALSE;
                    MainActivity.startClickTimeout();
                    if (MainActivity.sdkVersion < 21) {
                        view.setBackgroundResource(R.drawable.style_click_after);
                    }
                    UiHelpers.postDialogClickTask(view, 16, new Handler(), 200);
                }
            }
            break;

            case 22: {
                if (MainActivity.clickEnabled) {
                    MainActivity.clickEnabled = Boolean.FALSE;
                    MainActivity.startClickTimeout();
                    if (MainActivity.sdkVersion < 21) {
                        view.setBackgroundResource(R.drawable.style_click_after);
                    }
                    UiHelpers.postDialogClickTask(view, 15, new Handler(), 200);
                }
            }
            break;

            case 23: {
                if (MainActivity.online) {
                    Command.start(14);
                } else {
                    ModeDialogHolder.dialog.cancel();
                }
                // enabled is unboxed in the ternary, so null throws. For example, enabled true and
                // pulseSeconds 30 append the chars 1 and 30.
                Boolean enabled = ModeDialogHolder.enabled;
                int value = ModeDialogHolder.pulseSeconds;
                if (AppUtils.hasAccess("myAccountAccessChangeSettings")) {
                    char[] arr = new char[]{};
                    char flag = (char) (enabled ? 1 : 0);
                    SendQuestionDialog.showSendQuestion(String.valueOf(arr) + flag + (char) value);
                    // The chained assignment sets all three mode ready flags to FALSE.
                    ConfigFlags.modeReady = Boolean.FALSE;
                    ConfigFlags.modeValueReady = ConfigFlags.modeReady;
                    ConfigFlags.modeOptionReady = ConfigFlags.modeReady;
                }
            }
            break;

            case 24: {
                ModeDialogHolder.dialog.cancel();
            }
            break;

            case 25: {
                if (MainActivity.clickEnabled) {
                    MainActivity.clickEnabled = Boolean.FALSE;
                    MainActivity.startClickTimeout();
                    // The frame background is changed on ManagerDialog.rootLayout rather than on
                    // the clicked view. ClickTasks.afterManagerAddClick then runs 200 ms later.
                    ManagerDialog.rootLayout.setBackgroundResource(R.drawable.frame_floating_button_when_click);
                    new Handler().postDelayed(ClickTasks.afterManagerAddClick, 200);
                }
            }
            break;

            case 26: {
                ManagerDialog.dialog.cancel();
            }
            break;

            case 27: {
                if (MainActivity.clickEnabled) {
                    MainActivity.clickEnabled = Boolean.FALSE;
                    MainActivity.startClickTimeout();
                    if (MainActivity.sdkVersion < 21) {
                        view.setBackgroundResource(R.drawable.style_click_after);
                    }
                    UiHelpers.postDialogClickTask(view, 18, new Handler(), 100);
                }
            }
            break;

            case 28: {
                ManagerDialog.dialog.cancel();
            }
            break;

            default: {
                // The default branch handles resetState (29) and any other unmatched id.
                ResetState.active = Boolean.TRUE;
                ResetState.pending = Boolean.FALSE;
                ResetState.apply();
                MainActivity.updateViews();
            }
            break;
        }
    }

}
