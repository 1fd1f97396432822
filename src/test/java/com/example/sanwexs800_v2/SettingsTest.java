package com.example.sanwexs800_v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.ui.AccountEntry;
import app.ui.AlarmSettings;
import app.ui.AppUtils;
import app.ui.PeSettingsPage;
import app.ui.PowerSettings;
import app.ui.RelayControlState;
import app.ui.SyeSettingsPage;

/** Jobs 6-11: the settings pages and their dialogs, from the main list to the command sent. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private MainActivity activity;

    @Before
    public void setUpDevice() {
        TestDevice.reset();
        TestDevice.setUp("4321", "989121234567");
        RuntimeEnvironment.getApplication().getSharedPreferences("file_0", Context.MODE_PRIVATE).edit()
                .putString("SD3", "0").commit();
        TestDevice.phoneReady();
        MainActivity.timeEdited = MainActivity.timeKnown = false;
        MainActivity.speakerProtection = false;
        PeSettingsPage.switchOn = SyeSettingsPage.switchOn = false;
        Arrays.fill(AlarmSettings.alarmTypes, false);
        Arrays.fill(AlarmSettings.chirpTypes, false);
        Arrays.fill(PowerSettings.alarmTypes, false);
        AlarmSettings.alarmDelay = 0;
        RelayControlState.level = 18;
        RelayControlState.autoMode = RelayControlState.relayOn = RelayControlState.modeOne = RelayControlState.modeTwo = false;
        MainActivity.inputVoltageConnected = null;
        activity = TestDevice.start();
    }

    @Test
    public void appSettingsChangePasswordAndSim() {
        // No SIM chosen yet: the page opens and the SIM dialog offers the first.
        MainActivity.simIndex = null;
        TestDevice.openPage(0);
        TestDevice.tap(MainActivity.pageView.findViewById(R.id.relativeLayout1));
        AlertDialog dialog = TestDevice.lastDialog();
        EditText field = TestDevice.inLastDialog(R.id.passwordEditText);
        TextView title = TestDevice.inLastDialog(R.id.title);
        ok(field, "123");
        assertEquals(text(R.string.passwordLessThan4Character), ShadowToast.getTextOfLatestToast());
        ok(field, "5678");
        assertEquals(text(R.string.confirmPassword), title.getText().toString());
        assertEquals("", field.getText().toString());
        ok(field, "5670");
        assertEquals(text(R.string.passwordIsNot), ShadowToast.getTextOfLatestToast());
        ok(field, "5678");
        assertEquals(text(R.string.passwordChanged), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertEquals(AppUtils.encodePassword("5678"), MainActivity.preferences.getString("SD2", null));

        TestDevice.tap(MainActivity.pageView.findViewById(R.id.relativeLayout2));
        assertTrue(((RadioButton) TestDevice.inLastDialog(R.id.radio1)).isChecked());
        tapIn(R.id.radio2);
        tapIn(R.id.positiveButton);
        assertEquals("1", MainActivity.preferences.getString("SD3", null));
        assertEquals(Integer.valueOf(1), MainActivity.simIndex);
        assertEquals(text(R.string.sim2), ((TextView) MainActivity.pageView.findViewById(R.id.useSimDetail)).getText().toString());
        TestDevice.tap(MainActivity.pageView.findViewById(R.id.relativeLayout2));
        assertTrue(((RadioButton) TestDevice.inLastDialog(R.id.radio2)).isChecked());
    }

    @Test
    public void timePageEditsAndSendsTimeAndDate() {
        MainActivity.deviceHour = 10;
        MainActivity.deviceMinute = 30;
        MainActivity.deviceYear = 1403;
        MainActivity.deviceMonth = 5;
        MainActivity.deviceDay = 20;
        MainActivity.deviceWeekDay = 3;
        TestDevice.openPage(1);
        View page = MainActivity.pageView;
        assertEquals(text(R.string.unknown), ((TextView) page.findViewById(R.id.currentTime)).getText().toString());
        TextView time = page.findViewById(R.id.text1);
        TextView date = page.findViewById(R.id.text2);
        assertEquals("10:30", time.getText().toString());
        assertEquals("1403/05/20", date.getText().toString());

        TestDevice.tap(page.findViewById(R.id.relativeLayout1));
        assertEquals("1", MainActivity.preferences.getString("SD4", null));
        assertEquals(View.INVISIBLE, page.findViewById(R.id.linearLayout).getVisibility());

        TestDevice.tap(page.findViewById(R.id.relativeLayout2));
        tapIn(R.id.upHour);
        tapIn(R.id.upHour);
        tapIn(R.id.downMinute);
        tapIn(R.id.positiveButton);
        assertEquals("12:29", time.getText().toString());
        TestDevice.tap(page.findViewById(R.id.relativeLayout3));
        tapIn(R.id.upDay);
        tapIn(R.id.upMonth);
        tapIn(R.id.positiveButton);
        assertEquals("1403/06/21", date.getText().toString());
        // Left and opened again, the page shows the edited time and date.
        activity.onBackPressed();
        TestDevice.openPage(1);
        assertEquals("12:29", ((TextView) MainActivity.pageView.findViewById(R.id.text1)).getText().toString());
        assertEquals("1403/06/21", ((TextView) MainActivity.pageView.findViewById(R.id.text2)).getText().toString());

        TestDevice.tap(MainActivity.actionButton);
        // One day and 31 days on: weekday 3 moves to (3 + 32) % 7 = 0.
        assertEquals("\u00167" + chars(12, 29, 3, 6, 21, 0), sendBySms());
    }

    @Test
    public void switchPagesFlipTheirFlagAndSendIt() {
        MainActivity.speakerProtection = true;
        TestDevice.openPage(3);
        TestDevice.tap(MainActivity.pageView.findViewById(R.id.relativeLayout1));
        assertEquals(text(R.string.disable), ((TextView) MainActivity.titleView.findViewById(R.id.titleText2)).getText().toString());
        TestDevice.tap(MainActivity.actionButton);
        assertEquals("\u0015\u001e\u0000", sendBySms());

        TestDevice.openPage(4);
        TestDevice.tap(MainActivity.pageView.findViewById(R.id.relativeLayout1));
        assertTrue(PeSettingsPage.switchOn);
        TestDevice.tap(MainActivity.actionButton);
        assertEquals("\u0001", sendBySms());

        // Back from a changed page asks to apply it first (ButtonClickListener 3 by screen).
        TestDevice.openPage(5);
        TestDevice.tap(MainActivity.pageView.findViewById(R.id.relativeLayout1));
        assertTrue(SyeSettingsPage.switchOn);
        activity.onBackPressed();
        tapIn(R.id.positiveButton);
        assertEquals("\u0001" + (char) SyeSettingsPage.selection, sendBySms());
    }

    @Test
    public void securityDialogsShowAndKeepTheValues() {
        AlarmSettings.alarmTypes[0] = true;
        AlarmSettings.alarmName = "Home";
        AlarmSettings.alarmDelay = 2;
        TestDevice.openPage(2);
        LinearLayout rows = AlarmSettings.container;

        TestDevice.touch(rows.getChildAt(0));
        AlertDialog alarmType = TestDevice.lastDialog();
        CheckBox siren = TestDevice.inLastDialog(R.id.checkBox1);
        RadioButton callFirst = TestDevice.inLastDialog(R.id.radio1);
        assertTrue(siren.isChecked());
        assertFalse(callFirst.isEnabled());
        ((CheckBox) TestDevice.inLastDialog(R.id.checkBox3)).performClick();
        assertFalse(callFirst.isEnabled());
        ((CheckBox) TestDevice.inLastDialog(R.id.checkBox6)).performClick();
        assertTrue(callFirst.isEnabled());
        callFirst.setChecked(true);
        TestDevice.tap(alarmType.findViewById(R.id.positiveButton));
        assertEquals("[true, false, true, false, false, true, true]", Arrays.toString(AlarmSettings.alarmTypes));

        TestDevice.touch(rows.getChildAt(1));
        ((CheckBox) TestDevice.inLastDialog(R.id.checkBox2)).setChecked(true);
        tapIn(R.id.positiveButton);
        assertTrue(AlarmSettings.chirpTypes[1]);

        TestDevice.touch(rows.getChildAt(2));
        EditText name = TestDevice.inLastDialog(R.id.name);
        assertEquals("Home", name.getText().toString());
        ok(name, "Shop");
        assertEquals("Shop", AlarmSettings.alarmName);

        TestDevice.touch(rows.getChildAt(3));
        SeekBar delay = TestDevice.inLastDialog(R.id.seekBar);
        assertEquals(2, delay.getProgress());
        delay.setProgress(5);
        tapIn(R.id.negativeButton);
        assertEquals(2, AlarmSettings.alarmDelay);
        TestDevice.touch(rows.getChildAt(3));
        ((SeekBar) TestDevice.inLastDialog(R.id.seekBar)).setProgress(5);
        tapIn(R.id.positiveButton);
        assertEquals(5, AlarmSettings.alarmDelay);

        TestDevice.touch(rows.getChildAt(4));
        ((CheckBox) TestDevice.inLastDialog(R.id.checkBox2)).setChecked(true);
        tapIn(R.id.positiveButton);
        assertTrue(PowerSettings.alarmTypes[1]);
        String page = ((TextView) rows.getChildAt(2)).getText() + "|" + ((TextView) rows.getChildAt(3)).getText();
        assertTrue(page, page.contains("Shop") && page.contains("6 " + text(R.string.minute)));
    }

    @Test
    public void simPageDeviceNumberChargeCheckAndUssd() {
        AccountEntry manager = new AccountEntry();
        manager.name = "Ali";
        MainActivity.managers.add(manager);
        MainActivity.chargeCode = "*140#";
        MainActivity.checkDays = 3;
        MainActivity.chargeAutoEnabled = true;
        TestDevice.openPage(6);

        TestDevice.tapRow(0);
        EditText number = TestDevice.inLastDialog(R.id.simNumber);
        assertEquals("+989121234567", number.getText().toString());
        AlertDialog numberDialog = TestDevice.lastDialog();
        ok(number, "12345");
        assertTrue(numberDialog.isShowing());
        ok(number, "09351112233");
        assertFalse(numberDialog.isShowing());
        assertEquals("989351112233", MainActivity.preferences.getString("SR2", null));

        TestDevice.tapRow(1);
        AlertDialog charge = TestDevice.lastDialog();
        EditText code = TestDevice.inLastDialog(R.id.chargeCode);
        assertEquals("*140#", code.getText().toString());
        assertEquals(text(R.string.h) + " 7 " + text(R.string.day), ((TextView) TestDevice.inLastDialog(R.id.TextProgress)).getText().toString());
        ok(code, "");
        assertEquals(text(R.string.pleaseEnterCheckChargeCode), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, charge.findViewById(R.id.warningPleaseEnterCode).getVisibility());
        ok(code, "140");
        assertEquals(text(R.string.pleaseEnterCodeCorrectly), ShadowToast.getTextOfLatestToast());
        code.setText("*141#");
        // The device's SIM dials the code: it is sent to the device, and the phone places no call.
        TestDevice.tap(charge.findViewById(R.id.checkNowCode));
        assertEquals("*141#\0", sendBySms());

        TestDevice.tap(charge.findViewById(R.id.receiveAccount));
        ListView accounts = TestDevice.inLastDialog(R.id.listViewDialog);
        accounts.getAdapter().getView(0, null, accounts).performClick();
        tapIn(R.id.positiveButton);
        ((SeekBar) charge.findViewById(R.id.checkCycleSeekBar)).setProgress(3);
        code.setText("*555#");
        TestDevice.tap(charge.findViewById(R.id.positiveButton));
        assertEquals(chars(1, 10) + "*555#\0", sendBySms());
        assertEquals(10, MainActivity.checkDays);
        assertTrue(manager.flags[4]);

        TestDevice.tapRow(2);
        EditText ussd = TestDevice.inLastDialog(R.id.ussdCode);
        ussd.setText("100");
        tapIn(R.id.negativeButton);
        assertEquals(text(R.string.pleaseEnterCodeCorrectly), ShadowToast.getTextOfLatestToast());
        ussd.setText("*100#");
        tapIn(R.id.negativeButton);
        assertEquals("*100#\0", sendBySms());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void coolerAndRelayControlSendTheirState() {
        MainActivity.coolerEnabled = false;
        MainActivity.pulseSeconds = 25;
        TestDevice.openPage(7);
        SeekBar pulse = TestDevice.inLastDialog(R.id.relayPulseTimeSeekBar);
        assertEquals(15, pulse.getProgress());
        tapIn(R.id.relativeLayoutSwitchButton);
        assertEquals(View.VISIBLE, TestDevice.inLastDialog(R.id.linearSeekBar).getVisibility());
        pulse.setProgress(20);
        tapIn(R.id.positiveButton);
        assertEquals(chars(1, 30), sendBySms());

        TestDevice.openPage(8);
        AlertDialog relay = TestDevice.lastDialog();
        TestDevice.tap(relay.findViewById(R.id.decreaseLevel));
        assertEquals("18", RelayControlState.levelText.getText().toString());
        for (int i = 0; i < 21; i++) relay.findViewById(R.id.increaseLevel).performClick();
        TestDevice.idle(1000);
        assertEquals("38", RelayControlState.levelText.getText().toString());
        TestDevice.tap(relay.findViewById(R.id.modeTwo));
        MainActivity.inputVoltageConnected = false;
        MainActivity.inputVoltageMonitored = true;
        TestDevice.tap(relay.findViewById(R.id.positiveButton));
        assertEquals(text(R.string.inputVoltageDisconnect), ShadowToast.getTextOfLatestToast());
        assertEquals(relay, TestDevice.lastDialog());
        MainActivity.inputVoltageConnected = true;
        TestDevice.openPage(8);
        tapIn(R.id.positiveButton);
        assertEquals(chars(0, 1, 0, 1, 38), sendBySms());
        // Auto mode runs the mode that was on.
        TestDevice.openPage(8);
        tapIn(R.id.autoModeRow);
        tapIn(R.id.positiveButton);
        assertEquals(chars(1, 0, 0, 1, 38), sendBySms());
    }

    private static String text(int res) {
        return MainActivity.context.getString(res);
    }

    private static String chars(int... values) {
        StringBuilder text = new StringBuilder();
        for (int value : values) text.append((char) value);
        return text.toString();
    }

    private static void tapIn(int id) {
        TestDevice.tap(TestDevice.inLastDialog(id));
    }

    /** Types text into field and taps its dialog's OK. */
    private static void ok(EditText field, String text) {
        field.setText(text);
        TestDevice.tap(field.getRootView().findViewById(R.id.positiveButton));
    }

    /** Answers Yes in the send question and gives the SMS that went to the device's number. */
    private static String sendBySms() {
        tapIn(R.id.positiveButton);
        assertEquals(MainActivity.preferences.getString("SR2", null), TestDevice.lastSms().getDestinationAddress());
        return TestDevice.lastSms().getText();
    }
}
