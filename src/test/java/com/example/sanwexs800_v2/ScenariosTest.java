package com.example.sanwexs800_v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ui.AccountEntry;
import app.ui.AccountViews;
import app.ui.DeviceItem2;
import app.ui.FileStorage;
import app.ui.Scenario;
import app.ui.ScenarioEditor;
import app.ui.TabPagerAdapter;
import app.ui.User;

/** Jobs 19-22, 25, 26: scenarios, managers and users, account row, saved devices, router and reset, tab pages. */
@RunWith(RobolectricTestRunner.class)
public class ScenariosTest {
    static final int SCENARIOS = 18, MANAGERS = 19, USERS = 20, SAVED = 21, ROUTER = 24, RESET = 27;

    @Before
    public void newApp() {
        TestDevice.reset();
        FileStorage.savedFiles.clear();
        TestDevice.setUp("4321", "09121234567");
        TestDevice.phoneReady();
        // The SIM was chosen on the app settings page.
        prefs("file_0").edit().putString("SD3", "0").commit();
    }

    @After
    public void noAccount() {
        MainActivity.accessLevel = 0;
        MainActivity.accountType = 0;
        MainActivity.accountId = 0;
        MainActivity.lockMode = 0;
        MainActivity.lock1Name = "";
    }

    @Test
    public void newScenarioIsSentWithItsOrdersDaysAndTime() {
        MainActivity.deviceItems.add(device("Lamp"));
        MainActivity.deviceItems.add(device("Fan"));
        TestDevice.start();
        TestDevice.openPage(SCENARIOS);
        TestDevice.tapRow(0);
        addOrder(0);
        addOrder(1);
        assertEquals(2, ScenarioEditor.orderList.getAdapter().getCount());
        // Run days: keep boxes 1, 3 and 5.
        TestDevice.touch(ScenarioEditor.runPage.findViewById(R.id.addLinearLayout1));
        for (int box : new int[]{R.id.checkBox2, R.id.checkBox4, R.id.checkBox6, R.id.checkBox7}) {
            ((CheckBox) TestDevice.inLastDialog(box)).setChecked(false);
        }
        TestDevice.tap(TestDevice.inLastDialog(R.id.positiveButton));
        // Start time: the dialog starts at 07:00; thirty taps down wrap the minutes round to 30.
        TestDevice.touch(ScenarioEditor.runPage.findViewById(R.id.addLinearLayout2));
        assertEquals("07", ScenarioEditor.hourText.getText().toString());
        View down = TestDevice.inLastDialog(R.id.downMinute);
        TestDevice.tap(down);
        assertEquals("59", ScenarioEditor.minuteText.getText().toString());
        for (int i = 1; i < 30; i++) TestDevice.tap(down);
        TestDevice.tap(TestDevice.inLastDialog(R.id.positiveButton));
        assertEquals("07:30", text(ScenarioEditor.runPage.findViewById(R.id.scenarioText3)));

        assertEquals(View.VISIBLE, MainActivity.actionButton.getVisibility());
        TestDevice.touch(MainActivity.actionButton);
        String sms = sendBySms();
        assertEquals("\u0016\u001f\u0000\u0007\u001e\u0000\u0015", sms.substring(0, 7));
        assertEquals("\u0000\u0001\u0000\u0000\u0001\u0001\u0000\u0000\u0000", sms.substring(7, 16));
        assertEquals(MainActivity.context.getString(R.string.newScenario) + "\u0000", sms.substring(47));
    }

    @Test
    public void editedScenarioIsSentWithItsIdArmChangeAndRunWithApp() {
        MainActivity.scenarios.add(scenario("Night", 4, 22));
        TestDevice.start();
        TestDevice.openPage(SCENARIOS);
        TestDevice.tapRow(0);
        // Renaming is refused offline.
        TestDevice.touch(ScenarioEditor.runPage.findViewById(R.id.relativeLayout1));
        assertEquals(MainActivity.context.getString(R.string.onlyPossibleEditNameScenarioOnline), ShadowToast.getTextOfLatestToast());
        // The time dialog starts from the scenario's 22:15; two taps up wrap the hour to 00.
        TestDevice.tap(ScenarioEditor.runPage.findViewById(R.id.addLinearLayout2));
        assertEquals("22", ScenarioEditor.hourText.getText().toString());
        assertEquals("15", ScenarioEditor.minuteText.getText().toString());
        TestDevice.tap(TestDevice.inLastDialog(R.id.upHour));
        TestDevice.tap(TestDevice.inLastDialog(R.id.upHour));
        TestDevice.tap(TestDevice.inLastDialog(R.id.positiveButton));
        TestDevice.touch(ScenarioEditor.runPage.findViewById(R.id.relativeLayout2));
        ((RadioButton) TestDevice.inLastDialog(R.id.radio3)).setChecked(true);
        TestDevice.tap(TestDevice.inLastDialog(R.id.positiveButton));
        TestDevice.touch(ScenarioEditor.runPage.findViewById(R.id.relativeLayout3));
        ((RadioButton) TestDevice.inLastDialog(R.id.radio2)).setChecked(true);
        TestDevice.tap(TestDevice.inLastDialog(R.id.positiveButton));

        TestDevice.tap(MainActivity.actionButton);
        String sms = sendBySms();
        assertEquals("\u0016\u001e\u0004\u0001\u0000\u000f\u0002\u007f\u0003\u0001\u0005\u0000", sms.substring(0, 12));
        assertEquals("Night\u0000", sms.substring(48));
    }

    @Test
    public void removedScenarioLeavesTheList() {
        MainActivity.scenarios.add(scenario("Morning", 1, 6));
        MainActivity.scenarios.add(scenario("Night", 2, 22));
        MainActivity activity = TestDevice.start();
        TestDevice.openPage(SCENARIOS);
        TestDevice.tapRow(0);
        TextView remove = (TextView) MainActivity.titleLayout.getChildAt(MainActivity.titleLayout.getChildCount() - 1);
        assertEquals(MainActivity.context.getString(R.string.remove), text(remove));
        TestDevice.tap(remove);
        assertEquals(MainActivity.context.getString(R.string.removeScenario), text(TestDevice.inLastDialog(R.id.textView)));
        TestDevice.tap(TestDevice.inLastDialog(R.id.positiveButton));
        activity.onBackPressed();
        TestDevice.openPage(SCENARIOS);
        ListView list = MainActivity.listView;
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Night", list.getAdapter().getItem(0));
    }

    @Test
    public void managerWithoutNameIsRefusedAndWithNameIsSent() {
        TestDevice.start();
        TestDevice.openPage(MANAGERS);
        TestDevice.tapRow(0);
        AlertDialog dialog = TestDevice.lastDialog();
        TestDevice.tap(dialog.findViewById(R.id.positiveButton));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.warningPleaseEnterName).getVisibility());
        assertTrue(dialog.isShowing());
        assertEquals(dialog, TestDevice.lastDialog());
        ((EditText) dialog.findViewById(R.id.managerEditName)).setText("Reza");
        ((EditText) dialog.findViewById(R.id.managerEditPhoneNumber)).setText("09123334455");
        // Receive alarms: add the sixth kind to the first two a new manager has.
        TestDevice.tap(dialog.findViewById(R.id.relativeLayoutCallAndSmsReceive));
        ((CheckBox) TestDevice.inLastDialog(R.id.receiveAlarmCheckBox6)).setChecked(true);
        TestDevice.tap(TestDevice.inLastDialog(R.id.positiveButton));
        TestDevice.tap(dialog.findViewById(R.id.positiveButton));
        assertEquals("\u0001\u0001\u0000\u0000\u0000\u0001989123334455\u0000Reza\u0000", sendBySms());
    }

    @Test
    public void testCallDialsTheNumberShown() {
        AccountEntry manager = new AccountEntry();
        manager.id = 3;
        manager.name = "Ali";
        manager.phoneNumber = "989121112233";
        MainActivity.managers.add(manager);
        MainActivity activity = TestDevice.start();
        TestDevice.openPage(MANAGERS);
        TestDevice.tapRow(0);
        TestDevice.tap(TestDevice.inLastDialog(R.id.relativeLayoutTestCall));
        assertEquals("Ali\n+989121112233", text(TestDevice.inLastDialog(R.id.textView)));
        TestDevice.tap(TestDevice.inLastDialog(R.id.negativeButton));
        Intent call = shadowOf(activity).getNextStartedActivity();
        // The dialer needs no call permission, which the phone has not granted.
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("+989121112233", call.getData().getSchemeSpecificPart());
    }

    @Test
    public void userAccessFlagsAreSentWithTheUser() {
        User user = new User();
        user.id = 7;
        user.name = "Sara";
        user.phoneNumber = "989127778899";
        user.flags[0] = true;
        MainActivity.users.add(user);
        TestDevice.start();
        TestDevice.openPage(USERS);
        TestDevice.tapRow(0);
        AlertDialog dialog = TestDevice.lastDialog();
        assertEquals("+989127778899", text(dialog.findViewById(R.id.managerEditPhoneNumber)));
        TestDevice.tap(dialog.findViewById(R.id.relativeLayoutAccess));
        ((CheckBox) TestDevice.inLastDialog(R.id.accessCheckBox2)).setChecked(true);
        TestDevice.tap(TestDevice.inLastDialog(R.id.positiveButton));
        TestDevice.tap(dialog.findViewById(R.id.positiveButton));
        assertEquals("\u0007\u0001\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0000\u0000\u0000\u0000989127778899\u0000Sara\u0000", sendBySms());
    }

    @Test
    public void accountRowShowsTheAccountAndSendsALockMode() {
        MainActivity.managers.add(new AccountEntry());
        AccountEntry manager = new AccountEntry();
        manager.id = 5;
        manager.name = "Ali";
        manager.phoneNumber = "989121112233";
        MainActivity.managers.add(manager);
        MainActivity.accountId = 5;
        MainActivity.lock1Name = "Home";
        MainActivity.lockMode = 2;
        TestDevice.start();
        assertEquals(View.VISIBLE, AccountViews.accountRow.getVisibility());
        assertEquals("Ali", text(AccountViews.accountName));
        assertEquals("Home", text(AccountViews.optionTexts[0]));
        TestDevice.tap(AccountViews.optionLayouts[2]);
        assertEquals("\u0003", sendBySms());
        // A tap on the row opens the app's own account.
        TestDevice.tap(AccountViews.accountRow);
        assertEquals("Ali", text(TestDevice.inLastDialog(R.id.managerEditName)));
        assertEquals("+989121112233", text(TestDevice.inLastDialog(R.id.managerEditPhoneNumber)));
    }

    @Test
    public void accountRowOfAUserOpensThatUser() {
        MainActivity.users.add(new User());
        User user = new User();
        user.id = 7;
        user.name = "Sara";
        user.phoneNumber = "989127778899";
        MainActivity.users.add(user);
        MainActivity.accountType = 1;
        MainActivity.accountId = 7;
        TestDevice.start();
        TestDevice.tap(AccountViews.accountRow);
        assertEquals("Sara", text(TestDevice.inLastDialog(R.id.managerEditName)));
        assertEquals("+989127778899", text(TestDevice.inLastDialog(R.id.managerEditPhoneNumber)));
    }

    @Test
    public void callAndSmsButtonOfTheManagersPageIsForManagersOnly() {
        TestDevice.start();
        MainActivity.accessLevel = 1;
        TestDevice.openPage(MANAGERS);
        View button = MainActivity.subPageLayout.getChildAt(0);
        TestDevice.touch(button);
        assertEquals(MainActivity.context.getString(R.string.onlyManagersHavePermissionCallAndSms), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        MainActivity.accessLevel = 0;
        TestDevice.touch(button);
        // The command's bytes are empty in the files: check that it is offered for sending.
        assertTrue(TestDevice.lastDialog().isShowing());
        assertEquals(MainActivity.context.getString(R.string.yes), text(TestDevice.inLastDialog(R.id.positiveButton)));
    }

    @Test
    public void savedDeviceOpensAndDeletes() {
        prefs("file_1").edit().putString("", "Villa").putString("SR2", "09125556677").putString("SR7", "x").commit();
        TestDevice.start();
        TestDevice.openPage(SAVED);
        assertEquals(1, MainActivity.listView.getAdapter().getCount());
        TestDevice.tapRow(0);
        assertEquals("2", MainActivity.currentScreen);
        assertEquals("09125556677", MainActivity.preferences.getString("SR2", null));

        TestDevice.openPage(SAVED);
        ListView list = MainActivity.listView;
        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals(MainActivity.context.getString(R.string.removeSavedDevice), text(TestDevice.inLastDialog(R.id.textView)));
        TestDevice.tap(TestDevice.inLastDialog(R.id.positiveButton));
        assertFalse(prefs("file_1").contains("SR2"));
        assertFalse(prefs("file_1").contains("SR7"));
        assertEquals(0, MainActivity.listView.getAdapter().getCount());
    }

    @Test
    public void reCreatedScreenListsSavedDevicesOnceAndKeepsTheOpenedOne() {
        prefs("file_1").edit().putString("", "Villa").putString("SR2", "09125556677").commit();
        prefs("file_2").edit().putString("", "Shop").putString("SR2", "09128889900").putString("SD3", "0").commit();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        TestDevice.idle(1000);
        TestDevice.openPage(SAVED);
        TestDevice.tapRow(1);
        screen.recreate();
        TestDevice.idle(1000);
        TestDevice.openPage(SAVED);
        assertEquals(2, MainActivity.listView.getAdapter().getCount());
        MainActivity.closePage();
        TestDevice.tap(MainActivity.instance.floatingButton);
        TestDevice.tap(TestDevice.inLastDialog(R.id.positiveButton));
        assertEquals("09128889900", TestDevice.lastSms().getDestinationAddress());
    }

    @Test
    public void routerIsOnlineOnlyAndResetIsOfferedForSending() {
        TestDevice.start();
        TestDevice.openPage(ROUTER);
        assertEquals(MainActivity.context.getString(R.string.onlyPossibleConnectRouterOnline), ShadowToast.getTextOfLatestToast());
        TestDevice.openPage(RESET);
        // The reset command's bytes are empty in the files: check that it is offered for sending.
        assertTrue(TestDevice.lastDialog().isShowing());
        assertEquals(MainActivity.context.getString(R.string.yes), text(TestDevice.inLastDialog(R.id.positiveButton)));
    }

    @Test
    public void tabPagerAdapterCountsItsTitledPages() {
        TabPagerAdapter tabs = new TabPagerAdapter(new androidx.fragment.app.FragmentManager());
        tabs.addFragment(new androidx.fragment.app.Fragment(), "Zones");
        tabs.addFragment(new androidx.fragment.app.Fragment(), "Outputs");
        assertEquals(2, tabs.getCount());
        assertEquals("Outputs", tabs.titles.get(1));
    }

    /** Yes in the send question: the command goes by SMS to the device's number. */
    private static String sendBySms() {
        TestDevice.tap(TestDevice.inLastDialog(R.id.positiveButton));
        assertEquals("09121234567", TestDevice.lastSms().getDestinationAddress());
        return TestDevice.lastSms().getText();
    }

    private static void addOrder(int target) {
        TestDevice.touch(ScenarioEditor.addButton);
        ListView targets = TestDevice.inLastDialog(R.id.listViewDialog);
        targets.getAdapter().getView(target, null, targets).findViewById(R.id.radioButton).performClick();
        TestDevice.tap(TestDevice.inLastDialog(R.id.positiveButton));
    }

    /** A scenario with id type, starting at hour:15 every day, with one order (3, 1, 5, 0). */
    private static Scenario scenario(String name, int type, int hour) {
        Scenario scenario = new Scenario();
        scenario.name = name;
        scenario.type = type;
        scenario.startHour = hour;
        scenario.startMinute = 15;
        java.util.Arrays.fill(scenario.runDays, true);
        scenario.orderTargets[0] = 3;
        scenario.orderActions[0] = 1;
        scenario.orderValues[0] = 5;
        return scenario;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static DeviceItem2 device(String name) {
        DeviceItem2 device = new DeviceItem2();
        device.name = name;
        return device;
    }
}
