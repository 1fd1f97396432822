package com.example.sanwexs800_v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.TextView;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import app.ui.AnimatedViewHolder;
import app.ui.AppUtils;
import app.ui.MessageSender;
import app.ui.SetupWizard;
import app.ui.UiStepRunnable;

/** Jobs 2-5: the setup wizard, sending a command (Wi-Fi or SMS), the Wi-Fi link, the state by SMS. */
@RunWith(RobolectricTestRunner.class)
public class CommandsTest {
    private static final String NUMBER = "989121234567";
    private static final int SPEAKER_PAGE = 3, CONNECT = 25, DISCONNECT = 26;

    @Before
    public void newApp() {
        TestDevice.reset();
    }

    // A link left open by a failed test would make the next tests online.
    @After
    public void closeLink() {
        UiStepRunnable.closeSocketConnection.run();
        MainActivity.connectionAddress = "";
    }

    @Test
    public void setupWizardSendsItsSmsToTheNumberAndEndsOnTheMainPage() throws Exception {
        TestDevice.phoneReady();
        MainActivity activity = TestDevice.start();
        TestDevice.tap(AnimatedViewHolder.continueButton);
        TestDevice.tap(SetupWizard.nextButton1);
        password("4321", "4321");
        assertEquals(AppUtils.encodePassword("4321"), MainActivity.preferences.getString("SD2", null));
        TestDevice.tap(SetupWizard.nextButton3);
        assertShown(AnimatedViewHolder.panel5);
        SetupWizard.deviceNameInput.setText("Home");
        SetupWizard.phoneNumberInput.setText("09121234567");
        TestDevice.tap(SetupWizard.sendButton);
        assertEquals(NUMBER, MainActivity.preferences.getString("SR2", null));
        // No SIM chosen yet: the SIM dialog comes first, then the held message goes out.
        assertNull(TestDevice.lastSms());
        TestDevice.tap(TestDevice.inLastDialog(R.id.positiveButton));
        ShadowSmsManager.TextSmsParams sms = TestDevice.lastSms();
        assertEquals(NUMBER, sms.getDestinationAddress());
        assertEquals("\u0014\0", sms.getText());
        // A failed send keeps the wizard on its panel; a sent one moves it on.
        sms.getSentIntent().send(activity, SmsManager.RESULT_ERROR_NO_SERVICE, null);
        TestDevice.idle(1000);
        assertEquals("No service", ((TextView) TestDevice.inLastDialog(R.id.textSmsProgress)).getText().toString());
        assertShown(AnimatedViewHolder.panel5);
        sms.getSentIntent().send(activity, Activity.RESULT_OK, null);
        TestDevice.idle(1000);
        assertShown(AnimatedViewHolder.panel6);
        TestDevice.tap(activity.findViewById(R.id.answeredButton));
        assertShown(AnimatedViewHolder.panel8);
        TestDevice.tap(AnimatedViewHolder.continueButton);
        assertEquals("2", MainActivity.currentScreen);
        assertEquals("Home", MainActivity.preferences.getString("SR1", null));
        assertTrue(MainActivity.mainListView.isShown());
    }

    @Test
    public void setupWizardRefusesShortOrUnconfirmedPasswordEmptyNameAndBadNumber() {
        TestDevice.phoneReady();
        TestDevice.start();
        TestDevice.tap(AnimatedViewHolder.continueButton);
        TestDevice.tap(SetupWizard.nextButton1);
        password("123", "123");
        assertEquals("Password less than 4 character", ShadowToast.getTextOfLatestToast());
        password("4321", "1234");
        assertEquals("Password is not", ShadowToast.getTextOfLatestToast());
        assertShown(AnimatedViewHolder.panel3);
        assertFalse(MainActivity.preferences.contains("SD2"));
        password("4321", "4321");
        TestDevice.tap(SetupWizard.nextButton3);
        SetupWizard.phoneNumberInput.setText("09121234567");
        TestDevice.tap(SetupWizard.sendButton);
        assertEquals("Please enter name for device", ShadowToast.getTextOfLatestToast());
        SetupWizard.deviceNameInput.setText("Home");
        SetupWizard.phoneNumberInput.setText("12345");
        TestDevice.tap(SetupWizard.sendButton);
        assertFalse(MainActivity.preferences.contains("SR2"));
        assertNull(TestDevice.lastSms());
        assertShown(AnimatedViewHolder.panel5);
    }

    @Test
    public void setupWizardSkipsThePasswordWhenOneIsStored() {
        prefs().edit().putString("SD2", AppUtils.encodePassword("4321")).commit();
        TestDevice.start();
        TestDevice.tap(AnimatedViewHolder.continueButton);
        TestDevice.tap(SetupWizard.nextButton1);
        assertShown(AnimatedViewHolder.panel4);
    }

    @Test
    public void offlineCommandIsSentBySmsAfterYesOnly() throws Exception {
        TestDevice.setUp("4321", NUMBER);
        TestDevice.phoneReady();
        MainActivity activity = TestDevice.start();
        applySpeakerProtection();
        TestDevice.tap(TestDevice.inLastDialog(R.id.negativeButton));
        assertNull(TestDevice.lastSms());
        applySpeakerProtection();
        TestDevice.tap(TestDevice.inLastDialog(R.id.positiveButton));
        // No SIM chosen yet: the SIM dialog's OK sends the held command.
        assertNull(TestDevice.lastSms());
        TestDevice.tap(TestDevice.inLastDialog(R.id.positiveButton));
        ShadowSmsManager.TextSmsParams sms = TestDevice.lastSms();
        assertEquals(NUMBER, sms.getDestinationAddress());
        assertEquals("\u0015\u001e\u0000", sms.getText());
        // The progress dialog, then what the sent and delivered receivers report.
        TextView progress = TestDevice.inLastDialog(R.id.textSmsProgress);
        assertEquals("Sending", progress.getText().toString());
        sms.getSentIntent().send(activity, Activity.RESULT_OK, null);
        TestDevice.idle(100);
        assertEquals("Sent\nWait for the answer", progress.getText().toString());
        sms.getDeliveryIntent().send(activity, Activity.RESULT_OK, null);
        TestDevice.idle(100);
        assertEquals("Received sms device", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void smsPermissionsAreAskedOneAtATimeThenTheHeldCommandIsSent() throws Exception {
        setUpWithSim();
        TestDevice.phoneReady();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.SEND_SMS,
                Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_PHONE_STATE);
        MainActivity activity = TestDevice.start();
        applySpeakerProtection();
        TestDevice.tap(TestDevice.inLastDialog(R.id.positiveButton));
        grantAsked(activity, Manifest.permission.SEND_SMS);
        grantAsked(activity, Manifest.permission.RECEIVE_SMS);
        assertNull(TestDevice.lastSms());
        grantAsked(activity, Manifest.permission.READ_PHONE_STATE);
        assertEquals("\u0015\u001e\u0000", TestDevice.lastSms().getText());
    }

    @Test
    public void wifiLinkConnectsCarriesACommandAndDisconnects() throws Exception {
        TestDevice.standIn();
        setUpWithSim();
        TestDevice.phoneReady();
        TestDevice.start();
        int from = TestDevice.received().length();
        TestDevice.openPage(CONNECT);
        assertTrue(waitFor(() -> MainActivity.online));
        assertTrue(waitFor(() -> TestDevice.received().indexOf("connected", from) >= 0));
        // While online the app's tick asks the device for what it has not loaded (an empty command).
        assertTrue(waitFor(() -> TestDevice.received().indexOf("\n0a\n", from) >= 0));
        applySpeakerProtection();
        assertTrue(waitFor(() -> TestDevice.received().indexOf("15 1e 00 0a", from) >= 0));
        assertNull(TestDevice.lastSms());
        TestDevice.openPage(DISCONNECT);
        assertTrue(waitFor(() -> !MainActivity.online && TestDevice.received().indexOf("closed", from) >= 0));
        assertTrue(waitFor(() -> "Disconnected 1".equals(ShadowToast.getTextOfLatestToast())));
        // It stays closed: the app's tick does not open it again.
        int closed = TestDevice.received().length();
        waitFor(() -> false);
        assertFalse(MainActivity.online);
        assertEquals(-1, TestDevice.received().indexOf("connected", closed));
    }

    @Test
    public void wifiLinkEndedByTheDeviceIsClosedAndNotTakenAsOpen() throws Exception {
        // A device on this machine (127.0.0.2) that ends each link the app opens.
        ServerSocket device = new ServerSocket(1400, 1, InetAddress.getByName("127.0.0.2"));
        device.setSoTimeout(5000);
        app().getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putString("serverAddress", "127.0.0.2").commit();
        setUpWithSim();
        TestDevice.phoneReady();
        TestDevice.start();
        TestDevice.openPage(CONNECT);
        Socket link = device.accept();
        assertTrue(waitFor(() -> MainActivity.online));
        TestDevice.idle(1000);
        link.close();
        assertTrue(waitFor(() -> !MainActivity.online));
        // The app's tick opens the link again; this time the device ends it and goes away.
        assertTrue(waitFor(() -> MainActivity.online));
        link = device.accept();
        device.close();
        link.close();
        assertTrue(waitFor(() -> !MessageSender.connected && MessageSender.socket.isClosed()));
        waitFor(() -> false);
        assertFalse(MainActivity.online);
    }

    @Test
    public void floatingButtonAsksTheDeviceStateBySms() {
        setUpWithSim();
        TestDevice.phoneReady();
        MainActivity activity = TestDevice.start();
        TestDevice.tap(activity.floatingButton);
        TestDevice.tap(TestDevice.inLastDialog(R.id.positiveButton));
        ShadowSmsManager.TextSmsParams sms = TestDevice.lastSms();
        assertEquals(NUMBER, sms.getDestinationAddress());
        assertEquals("\u0014\u0001", sms.getText());
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static android.content.SharedPreferences prefs() {
        return app().getSharedPreferences("file_0", Context.MODE_PRIVATE);
    }

    // A set-up device whose SIM was chosen in the app settings (SD3).
    private static void setUpWithSim() {
        TestDevice.setUp("4321", NUMBER);
        prefs().edit().putString("SD3", "0").commit();
    }

    private static void password(String password, String confirmation) {
        SetupWizard.passwordInput.setText(password);
        SetupWizard.confirmPasswordInput.setText(confirmation);
        TestDevice.tap(SetupWizard.nextButton2);
    }

    private static void assertShown(View panel) {
        assertEquals(View.VISIBLE, panel.getVisibility());
    }

    // The speaker protection page's Apply sends its setting as a command.
    private static void applySpeakerProtection() {
        TestDevice.openPage(SPEAKER_PAGE);
        TestDevice.tap(MainActivity.actionButton);
    }

    // The app asked for exactly this permission; the user grants it.
    private static void grantAsked(MainActivity activity, String permission) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestedPermissions.length);
        assertEquals(permission, request.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});
        TestDevice.idle(100);
    }

    // The link runs on background threads in real time: waits up to 5 s for it.
    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            TestDevice.idle(50);
        }
        return condition.getAsBoolean();
    }
}
