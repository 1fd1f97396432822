/*
 * Handles the app's button presses with one listener class, where an int kind fixed at
 * construction picks the action and the static instances below are shared. Most press kinds use
 * MainActivity.clickable as a one-shot gate. The first click clears the flag, calls
 * MainActivity.restoreClickable, swaps in a pressed background and posts follow-up work on a new
 * Handler after a short delay. A click that arrives while the flag is cleared does nothing. The
 * other kinds cancel a dialog held in a static field, or act on connection or access state.
 */
package app.ui;

import android.os.Handler;
import android.view.View;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Shared instances, one per kind 0 to 18. One instance can serve many views because onClick
     * keeps no per-view state and acts only on the view it is passed.
     */
    public static final ActionClickListener floatingStartPress = new ActionClickListener(0);
    public static final ActionClickListener cancelUserDialog = new ActionClickListener(1);
    public static final ActionClickListener openUserAlarmChecks = new ActionClickListener(2);
    public static final ActionClickListener openUserAccessChecks = new ActionClickListener(3);
    public static final ActionClickListener cancelAnimationSecond = new ActionClickListener(4);
    public static final ActionClickListener pressEffectC = new ActionClickListener(5);
    public static final ActionClickListener pressEffectD = new ActionClickListener(6);
    public static final ActionClickListener cancelAnimationThird = new ActionClickListener(7);
    public static final ActionClickListener onlineConnectPress = new ActionClickListener(8);
    public static final ActionClickListener floatingSecondPress = new ActionClickListener(9);
    public static final ActionClickListener cancelAnimationFourth = new ActionClickListener(10);
    public static final ActionClickListener cancelAnimationFifth = new ActionClickListener(11);
    public static final ActionClickListener cancelAnimationSixth = new ActionClickListener(12);
    public static final ActionClickListener loginPress = new ActionClickListener(13);
    public static final ActionClickListener loginPressAlt = new ActionClickListener(14);
    public static final ActionClickListener loginPressTwo = new ActionClickListener(15);
    public static final ActionClickListener sendCallSmsPress = new ActionClickListener(16);
    public static final ActionClickListener enableWirelessPress = new ActionClickListener(17);
    public static final ActionClickListener defaultPress = new ActionClickListener(18);

    /**
     * Selects the branch in onClick. Values 0 to 17 have their own case, and every other value,
     * including 18, takes the default branch.
     */
    public final int kind;

    public ActionClickListener(int kind) {
        this.kind = kind;
    }
/**
 * Runs exactly one case per click and then returns. The cancel cases require the static dialog
 * field they touch to hold the dialog currently on screen.
 */
@Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // Clearing clickable before the delayed post means a second tap inside the delay
                // finds it false and is ignored until the flag is true again.
                if (MainActivity.clickable) {
                    MainActivity.clickable = false;
                    MainActivity.restoreClickable();
                    UserDialogHelper.userLayout.setBackgroundResource(R.drawable.frame_floating_button_when_click);
                    // The pressed drawable is applied at once, and ClickTasks.afterUserButtonClick
                    // runs 200 ms later on the thread that handled the click.
                    new Handler().postDelayed(ClickTasks.afterUserButtonClick, 200);
                }
                return;
            }
            case 1: {
                UserDialogHelper.dialog.cancel();
                return;
            }
            case 2: {
                if (MainActivity.clickable) {
                    MainActivity.clickable = false;
                    MainActivity.restoreClickable();
                    // Below API 21 the pressed look is a manual background swap to
                    // style_click_after. On newer levels the view is left alone, and
                    // UserDialogHelper gives these rows the click_effect drawable instead.
                    if (MainActivity.sdkVersion < 21) {
                        view.setBackgroundResource(R.drawable.style_click_after);
                    }
                    // Passes the view, code 8 and a 100 ms delay to
                    // UiHelpers.postCheckBoxDialogTask. Kinds 3, 5 and 6 take the same path with
                    // codes 9, 10 and 11.
                    UiHelpers.postCheckBoxDialogTask(view, 8, new Handler(), 100);
                }
                return;
            }
            case 3: {
                if (MainActivity.clickable) {
                    MainActivity.clickable = false;
                    MainActivity.restoreClickable();
                    if (MainActivity.sdkVersion < 21) {
                        view.setBackgroundResource(R.drawable.style_click_after);
                    }
                    UiHelpers.postCheckBoxDialogTask(view,9,new Handler(), 100);
                }
                return;
            }
            case 4: {
                // Kind 4 cancels the same UserDialogHelper.dialog as kind 1.
                UserDialogHelper.dialog.cancel();
                return;
            }
            case 5: {
                if (MainActivity.clickable) {
                    MainActivity.clickable = false;
                    MainActivity.restoreClickable();
                    if (MainActivity.sdkVersion < 21) {
                        view.setBackgroundResource(R.drawable.style_click_after);
                    }
                    UiHelpers.postCheckBoxDialogTask(view,10,new Handler(), 100);
                }
                return;
            }
            case 6: {
                if (MainActivity.clickable) {
                    MainActivity.clickable = false;
                    MainActivity.restoreClickable();
                    if (MainActivity.sdkVersion < 21) {
                        view.setBackgroundResource(R.drawable.style_click_after);
                    }
                    UiHelpers.postCheckBoxDialogTask(view, 11, new Handler(), 100);
                }
                return;
            }
            case 7: {
                PasswordDialogState.dialog.cancel();
                return;
            }
            case 8: {
                // A router connection is only attempted while MainActivity.online is true. When
                // offline, a message is shown and nothing else happens.
                if (MainActivity.online) {
                    AppUtils.connectToRouter();
                    return;
                }
                UiHelpers.showMessage(MainActivity.context, R.string.onlyPossibleConnectRouterOnline);
                return;
            }
            case 9: {
                if (MainActivity.clickable) {
                    MainActivity.clickable = false;
                    MainActivity.restoreClickable();
                    // Uses the same gate and 200 ms delay as kind 0. The pressed drawable goes on
                    // WirelessSensorDialog.addButton rather than on the clicked view.
                    WirelessSensorDialog.addButton.setBackgroundResource(R.drawable.frame_floating_button_when_click);
                    new Handler().postDelayed(ClickTasks.afterSensorAddClick, 200);
                }
                return;
            }
            case 10: {
                // Kinds 10 and 11 both cancel WirelessSensorDialog.dialog.
                WirelessSensorDialog.dialog.cancel();
                return;
            }
            case 11: {
                WirelessSensorDialog.dialog.cancel();
                return;
            }
            case 12: {
                DialogState.dialog.cancel();
                return;
            }
            case 13: {
                if (MainActivity.clickable) {
                    MainActivity.clickable = false;
                    MainActivity.restoreClickable();
                    // Login presses set the pressed drawable on every API level and use a 300 ms
                    // delay. Kind 13 posts code 12, kind 14 posts code 17 and kind 15 posts code
                    // 16.
                    view.setBackgroundResource(R.drawable.style_login_button_when_click);
                    UiHelpers.postCheckBoxDialogTask(view, 12, new Handler(), 300);
                }
                return;
            }
            case 14: {
                if (MainActivity.clickable) {
                    MainActivity.clickable = false;
                    MainActivity.restoreClickable();
                    view.setBackgroundResource(R.drawable.style_login_button_when_click);
                    UiHelpers.postCheckBoxDialogTask(view, 17, new Handler(), 300);
                }
                return;
            }
            case 15: {
                if (MainActivity.clickable) {
                    MainActivity.clickable = false;
                    MainActivity.restoreClickable();
                    view.setBackgroundResource(R.drawable.style_login_button_when_click);
                    UiHelpers.postCheckBoxDialogTask(view, 16, new Handler(), 300);
                }
                return;
            }
            case 16: {
                // Only accessLevel 0 may open the send question. Any other level, such as 1, gets
                // the managers-only message instead.
                if (MainActivity.accessLevel == 0) {
                    SendQuestionDialog.showSendQuestion(String.valueOf(new char[]{}));
                    return;
                }
                UiHelpers.showMessage(MainActivity.context, R.string.onlyManagersHavePermissionCallAndSms);
                return;
            }
            case 17: {
                if (MainActivity.clickable) {
                    MainActivity.clickable = false;
                    MainActivity.restoreClickable();
                    if (MainActivity.sdkVersion < 21) {
                        view.setBackgroundResource(R.drawable.style_click_after);
                    }
                    UiHelpers.postCheckBoxDialogTask(view, 19, new Handler(), 300);
                }
                return;
            }
            // Catches kind 18 and any unlisted value, and posts code 18 after 300 ms. Kind 17
            // above posts code 19 with the same delay.
            default: {
                if (MainActivity.clickable) {
                    MainActivity.clickable = false;
                    MainActivity.restoreClickable();
                    if (MainActivity.sdkVersion < 21) {
                        view.setBackgroundResource(R.drawable.style_click_after);
                    }
                    UiHelpers.postCheckBoxDialogTask(view, 18, new Handler(), 300);
                }
            }
        }
    }

}
