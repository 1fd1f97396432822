package com.example.sanwexs800_v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import app.ui.AddButtonDialog;
import app.ui.AddSecurityRemoteDialog;
import app.ui.AddWirelessSensorDialog;
import app.ui.ButtonItem;
import app.ui.CameraViewer;
import app.ui.DeviceItem2;
import app.ui.DialogState;
import app.ui.ItemEditor;
import app.ui.MessageSender;
import app.ui.RelayItem;
import app.ui.RemoteEntry;
import app.ui.WifiNetwork;
import app.ui.WirelessSensorItem;
import app.ui.ZoneItem;
import billing.BillingStandIn;

/** Jobs 12-18, 23, 24: the device's items, each row's dialog and the command its OK sends. */
@RunWith(RobolectricTestRunner.class)
public class ItemsTest {
    // What the Wi-Fi link would carry (MessageSender.writer), one command a line.
    private final LinkedBlockingQueue<String> sent = new LinkedBlockingQueue<>();
    private MainActivity activity;

    @Before
    public void newApp() {
        TestDevice.reset();
        TestDevice.setUp("4321", "09121234567");
        // The SIM chosen in the app settings (SD3), so an SMS goes out at once.
        RuntimeEnvironment.getApplication().getSharedPreferences("file_0", Context.MODE_PRIVATE).edit()
                .putString("SD3", "0").commit();
        TestDevice.phoneReady();
        MessageSender.writer = null;
        MainActivity.remoteMode = false;
        ItemEditor.remoteAllowed = false;
        BillingStandIn.setPurchased(false);
        java.util.Arrays.fill(DialogState.channelStates, false);
    }

    @Test
    public void zoneDialogSendsTheTypedNameAfterThePassword() {
        ZoneItem zone = new ZoneItem();
        zone.number = 2;
        zone.name = "Door";
        zone.enabled = true;
        zone.armMode2 = true;
        zone.fireAlarm = true;
        MainActivity.zones.add(zone);
        ZoneItem trigger = new ZoneItem();
        trigger.name = "Bell";
        trigger.triggerUse = true;
        MainActivity.zones.add(trigger);
        start(9);
        TestDevice.tapRow(0);
        assertEquals("Door", text(R.id.zoneEditName));
        assertFalse(checked(R.id.checkBox1));
        assertTrue(checked(R.id.checkBox2));
        assertTrue(checked(R.id.checkBox5));
        // Switch the zone off, tick the first arm mode, rename it and confirm with the app password.
        tap(R.id.relativeLayoutSwitchButton);
        tap(R.id.relativeLayoutCheckBox1);
        type(R.id.zoneEditName, "Hall");
        ok();
        type(R.id.password, "1111");
        ok();
        toast(R.string.passwordIsNot);
        type(R.id.password, "4321");
        ok();
        smsYes("\u0016!\u0002\u0000\u0013Hall\0");

        // A trigger zone keeps option 6 as it is; ticking 24 hours instead clears it.
        for (String type : new String[]{"\u0020", "\u0008"}) {
            TestDevice.tapRow(1);
            assertTrue(checked(R.id.checkBox6));
            if (type.equals("\u0008")) tap(R.id.relativeLayoutCheckBox4);
            ok();
            type(R.id.password, "4321");
            ok();
            smsYes("\u0016!\u0000\u0000" + type + "Bell\0");
        }
    }

    @Test
    public void zoneAndSensorEnableDisableAskThenSendTheNewState() {
        ZoneItem zone = new ZoneItem();
        zone.number = 3;
        zone.name = "Door";
        MainActivity.zones.add(zone);
        WirelessSensorItem sensor = new WirelessSensorItem();
        sensor.number = 4;
        sensor.name = "Window";
        sensor.enabled = true;
        MainActivity.sensors.add(sensor);
        start(9);
        longTapRow(0);
        assertEquals(string(R.string.warningEnableZone), text(R.id.detail));
        ok();
        smsYes("\u0015\u001a\u0003\u0001");
        start(11);
        longTapRow(0);
        assertEquals(string(R.string.warningDisableWirelessSensor), text(R.id.detail));
        ok();
        smsYes("\u0015\u001b\u0004\u0000");
    }

    @Test
    public void sensorDialogSendsNameSwitchAndOptionsAfterThePassword() {
        WirelessSensorItem sensor = new WirelessSensorItem();
        sensor.number = 1;
        sensor.name = "Window";
        sensor.enabled = true;
        MainActivity.sensors.add(sensor);
        start(11);
        TestDevice.tapRow(0);
        assertEquals("Window", text(R.id.zoneEditName));
        tap(R.id.relativeLayoutSwitchButton);
        tap(R.id.relativeLayoutCheckBox2);
        type(R.id.zoneEditName, "");
        ok();
        type(R.id.password, "4321");
        ok();
        smsYes("\u0016\"\u0001\u0000\u0002" + string(R.string.noName) + "\0");
    }

    @Test
    public void outputDialogSendsNameSwitchIconAndPulseTime() {
        RelayItem relay = new RelayItem();
        relay.number = 1;
        relay.name = "Pump";
        relay.icon = 4;
        relay.pulseTime = 7;
        MainActivity.relays.add(relay);
        start(10);
        TestDevice.tapRow(0);
        EditText name = TestDevice.inLastDialog(R.id.relayEditName);
        View switchRow = TestDevice.inLastDialog(R.id.relativeLayoutSwitchButton);
        View iconRow = TestDevice.inLastDialog(R.id.relativeLayoutChangeIcon);
        SeekBar pulse = TestDevice.inLastDialog(R.id.relayPulseTimeSeekBar);
        assertEquals("Pump", name.getText().toString());
        assertTrue(checked(R.id.radio2));
        assertEquals("1.0 " + string(R.string.second), text(R.id.TextProgress));
        AlertDialog relayDialog = TestDevice.lastDialog();
        TestDevice.tap(switchRow);
        // The icon picker starts at the relay's icon; icon 9 is picked.
        TestDevice.tap(iconRow);
        assertTrue(iconRadio(4).isChecked());
        TestDevice.tap(iconRadio(9));
        ok();
        pulse.setProgress(11);
        name.setText("Pump 2");
        TestDevice.tap(relayDialog.findViewById(R.id.positiveButton));
        smsYes("\u0016\u0016\u0001\u0001\u0009\u000cPump 2\0");
    }

    @Test
    public void addWirelessSensorGoesThroughItsStatesAndSendsTheName() throws Exception {
        start(11);
        TestDevice.tap(app.ui.WirelessSensorDialog.addButton);
        AlertDialog dialog = TestDevice.lastDialog();
        TextView search = dialog.findViewById(R.id.negativeButton);
        TestDevice.tap(search);
        toast(R.string.onlyPossibleAddAndRemoveItemsOnline);
        goOnline();
        search.performClick();
        assertEquals("", sent.poll(5, TimeUnit.SECONDS));
        MainActivity.online = false;
        // The device's replies (not parsed by the app) move the dialog on: searching, then 315 MHz found.
        AddWirelessSensorDialog.showState(1);
        AddWirelessSensorDialog.showState(2);
        assertEquals(string(R.string.signal315), AddWirelessSensorDialog.signalText.getText().toString());
        TestDevice.idle(1500);
        assertEquals(View.VISIBLE, AddWirelessSensorDialog.editText.getVisibility());
        assertEquals(string(R.string.add), search.getText().toString());
        AddWirelessSensorDialog.editText.setText("Window");
        TestDevice.tap(search);
        assertFalse(dialog.isShowing());
        smsYes("Window\0");
    }

    @Test
    public void remoteDialogSendsNameAndSwitch() {
        RemoteEntry remote = new RemoteEntry();
        remote.id = 5;
        remote.name = "Gate";
        remote.enabled = true;
        MainActivity.remotes.add(remote);
        start(12);
        assertEquals(View.INVISIBLE, MainActivity.emptyView.getVisibility());
        TestDevice.tapRow(0);
        assertEquals("Gate", text(R.id.remoteEditName));
        tap(R.id.relativeLayoutSwitchButton);
        type(R.id.remoteEditName, "Garage");
        ok();
        smsYes("\u0005\u0000Garage\0");
    }

    @Test
    public void addSecurityRemoteAndAddButtonSendTheirNames() {
        start(12);
        assertEquals(View.VISIBLE, MainActivity.emptyView.getVisibility());
        TestDevice.tap(MainActivity.subPageLayout.getChildAt(0));
        TestDevice.tap(AddSecurityRemoteDialog.negativeButton);
        toast(R.string.onlyPossibleAddAndRemoveItemsOnline);
        // The device confirms a remote (state 2); its name field then opens.
        AddSecurityRemoteDialog.showState(2);
        TestDevice.idle(1500);
        AddSecurityRemoteDialog.editText.setText("Key");
        TestDevice.tap(AddSecurityRemoteDialog.negativeButton);
        smsYes("Key\0");

        TestDevice.tap(MainActivity.subPageLayout.getChildAt(1));
        // The device confirms button 3 (stage 7); the name, then the icon list follow.
        AddButtonDialog.previousStage = 3;
        AddButtonDialog.showStage(7);
        TestDevice.idle(1500);
        AddButtonDialog.inputField.setText("Light");
        TestDevice.tap(AddButtonDialog.negativeButton);
        assertEquals(string(R.string.selectIcon), text(R.id.title));
        TestDevice.tap(iconRadio(6));
        tap(R.id.negativeButton);
        smsYes("\u0016\u001b\u0003\u0006Light\0");
    }

    @Test
    public void buttonsPageRenamesChangesIconAndRemovesOnlineOnly() throws Exception {
        ButtonItem button = new ButtonItem();
        button.id = 7;
        button.name = "Fan";
        button.icon = 2;
        MainActivity.buttons.add(button);
        start(13);
        TestDevice.tapRow(0);
        choose(0);
        assertEquals("Fan", text(R.id.name));
        type(R.id.name, "Heater");
        ok();
        smsYes("\u0016\u001b\u0007\u0002Heater\0");
        TestDevice.tapRow(0);
        choose(1);
        assertTrue(iconRadio(2).isChecked());
        TestDevice.tap(iconRadio(12));
        ok();
        smsYes("\u0016\u001b\u0007\u000cFan\0");
        assertEquals(12, button.icon);
        TestDevice.tapRow(0);
        choose(2);
        toast(R.string.onlyPossibleAddAndRemoveItemsOnline);
        goOnline();
        TestDevice.tapRow(0);
        choose(2);
        assertEquals(string(R.string.removeButton), text(R.id.textView));
        ok();
        assertEquals("\u0016\u001d\u0007", sentOnline());
    }

    @Test
    public void voiceMessageRecordsOnlineRemovesAfterYesAndPlays() throws Exception {
        DialogState.channelStates[1] = true;
        start(14);
        TestDevice.tapRow(1);
        choose(0);
        toast(R.string.onlyPossibleRecordMassageOnline);
        goOnline();
        TestDevice.tapRow(1);
        choose(0);
        assertEquals("\u0001\u0001", sentOnline());
        TestDevice.tapRow(1);
        choose(1);
        assertEquals(string(R.string.removeMessage), text(R.id.textView));
        ok();
        assertEquals("\u00169\u0002\u0001", sentOnline());
        TestDevice.tapRow(1);
        choose(2);
        assertEquals("\u0001\u0001", sentOnline());
    }

    @Test
    public void remoteModeTurnsADeviceOnOnlyWhenPaid() {
        DeviceItem2 lamp = device("Lamp", false);
        DeviceItem2 fan = device("Fan", true);
        MainActivity.remoteMode = true;
        start(15);
        AlertDialog before = TestDevice.lastDialog();
        TestDevice.tapRow(0);
        toast(R.string.needsPurchase);
        assertSame(before, TestDevice.lastDialog());
        assertFalse(lamp.isOn);
        TestDevice.tapRow(1);
        smsYes("\u0001\u0000");
        assertFalse(fan.isOn);
        BillingStandIn.setPurchased(true);
        TestDevice.tapRow(0);
        smsYes("\u0000\u0001");
        assertTrue(lamp.isOn);
    }

    @Test
    public void deviceEditorSettingsAndAccessSendTheirCommands() {
        device("Lamp", true);
        device("Heater", false);
        app.ui.ItemOption siren = new app.ui.ItemOption();
        siren.name = "Siren";
        MainActivity.optionItems.add(siren);
        start(15);
        // A device asks to turn it off or on; turning on needs the purchase.
        TestDevice.tapRow(1);
        assertEquals(string(R.string.turnOn), text(R.id.positiveButton));
        ok();
        toast(R.string.needsPurchase);
        TestDevice.tapRow(0);
        assertEquals(string(R.string.turnOff), text(R.id.positiveButton));
        ok();
        smsYes("\u0000\u0000");
        // The rows after the devices open the item editor.
        TestDevice.tapRow(2);
        assertEquals("Siren", text(R.id.name));
        type(R.id.name, "Horn");
        ok();
        smsYes("\u0000Horn\0");
        MainActivity.deviceItems.remove(1);
        start(16);
        TestDevice.tapRow(0);
        assertEquals("Lamp", text(R.id.relayEditName));
        tap(R.id.relativeLayoutSwitchButton);
        ok();
        smsYes("\u0000\u0001\u0000Lamp\0");
        start(17);
        TestDevice.tapRow(0);
        smsYes("\u0015\u0017\u0000");
        MainActivity.remoteMode = true;
        TestDevice.tapRow(0);
        toast(R.string.disabledRemote);
    }

    @Test
    public void networksDisconnectConnectOpenAndAskAPassword() {
        WifiNetwork home = network("Home", true, true);
        WifiNetwork cafe = network("Cafe", false, false);
        WifiNetwork office = network("Office", true, false);
        start(22);
        TestDevice.tapRow(0);
        assertEquals(string(R.string.disconnect), text(R.id.textView));
        ok();
        assertFalse(home.connected);
        TestDevice.tapRow(1);
        assertTrue(cafe.connected);
        TestDevice.tapRow(2);
        EditText password = TestDevice.inLastDialog(R.id.password);
        tap(R.id.eye);
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        password.setText("secret");
        // The Connect label is on the negative button.
        tap(R.id.negativeButton);
        assertTrue(office.connected);
        // The phone is on one network at a time.
        assertFalse(cafe.connected);
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        assertEquals(1, Shadows.shadowOf(manager).getNetworkCallbacks().size());
        TestDevice.tapRow(2);
        ok();
        assertFalse(office.connected);
        assertTrue(Shadows.shadowOf(manager).getNetworkCallbacks().isEmpty());
    }

    @Test
    public void cameraRowOpensItsStream() {
        CameraViewer.Camera camera = new CameraViewer.Camera();
        camera.id = 8;
        camera.name = "Yard";
        camera.address = "rtsp://192.168.1.20/live";
        MainActivity.cameras.add(camera);
        MainActivity activity = start(23);
        TestDevice.tapRow(0);
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("rtsp://192.168.1.20/live", intent.getDataString());
    }

    /** Starts the app on the first call, then opens the page from the main list. */
    private MainActivity start(int page) {
        if (activity == null) activity = TestDevice.start();
        else activity.onBackPressed();
        TestDevice.openPage(page);
        return activity;
    }

    /** Yes in the send question sends the command by SMS to the device's number. */
    private static void smsYes(String command) {
        ok();
        assertEquals("09121234567", TestDevice.lastSms().getDestinationAddress());
        assertEquals(command, TestDevice.lastSms().getText());
    }

    private void goOnline() {
        MainActivity.online = true;
        MessageSender.writer = new PrintWriter(new StringWriter()) {
            @Override
            public void println(String line) {
                sent.add(line);
            }
        };
    }

    /** The next command written to the link; the empty ones are the app's periodic asks. */
    private String sentOnline() throws InterruptedException {
        String line;
        do {
            line = sent.poll(5, TimeUnit.SECONDS);
        } while ("".equals(line));
        return line;
    }

    private static void longTapRow(int position) {
        ListView list = MainActivity.listView;
        View row = list.getAdapter().getView(position, null, list);
        list.getOnItemLongClickListener().onItemLongClick(list, row, position, position);
        TestDevice.idle(1000);
    }

    private static void choose(int which) {
        TestDevice.lastDialog().getListView().performItemClick(null, which, which);
        TestDevice.idle(1000);
    }

    private static RadioButton iconRadio(int icon) {
        ListView list = MainActivity.dialogListView;
        return list.getAdapter().getView(icon, null, list).findViewById(R.id.radioButton);
    }

    private static DeviceItem2 device(String name, boolean on) {
        DeviceItem2 device = new DeviceItem2();
        device.name = name;
        device.isOn = on;
        MainActivity.deviceItems.add(device);
        return device;
    }

    private static WifiNetwork network(String name, boolean passwordProtected, boolean connected) {
        WifiNetwork item = new WifiNetwork();
        item.name = name;
        item.passwordProtected = passwordProtected;
        item.connected = connected;
        MainActivity.wifiNetworks.add(item);
        return item;
    }

    private static void ok() {
        tap(R.id.positiveButton);
    }

    private static void tap(int id) {
        TestDevice.tap(TestDevice.inLastDialog(id));
    }

    private static void type(int id, String text) {
        TestDevice.<EditText>inLastDialog(id).setText(text);
    }

    private static boolean checked(int id) {
        return TestDevice.<android.widget.CompoundButton>inLastDialog(id).isChecked();
    }

    private static String text(int id) {
        return TestDevice.<TextView>inLastDialog(id).getText().toString();
    }

    private static void toast(int id) {
        assertEquals(string(id), ShadowToast.getTextOfLatestToast());
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
