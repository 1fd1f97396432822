/*
 * Test helpers shared by the Robolectric tests. reset clears the static state that MainActivity
 * and SmsSender keep, and setUp and phoneReady store the preferences, permissions and single SIM
 * subscription the app looks for; tests call these before start builds the activity. tap, touch,
 * tapRow and openPage drive views, each followed by idle so that posted work runs. lastDialog,
 * inLastDialog and lastSms read results back from Robolectric's shadows. standIn starts the
 * PanelStandIn listener once and copies System.out into a buffer that received returns.
 */
package com.example.sanwexs800_v2;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.SystemClock;
import android.telephony.SmsManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.view.MotionEvent;
import android.view.View;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowSubscriptionManager;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;

import app.ui.AppUtils;
import app.ui.SmsSender;

/** Test helper: a set-up device, and the device stand-in from stubs/ listening on this machine. */
final class TestDevice {
    /**
     * Stays null until the first standIn call, and it serves as the run-once flag and as the lock
     * for received, so received needs standIn to have run first.
     */
    private static ByteArrayOutputStream printed;

    /** Stores what the setup wizard stores: the app password and the device's SIM number. */
    static void setUp(String password, String number) {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the activity built afterwards already sees SD2 (the
        // encoded password) and SR2 (the number as given).
        context.getSharedPreferences("file_0", Context.MODE_PRIVATE).edit()
                .putString("SD2", AppUtils.encodePassword(password))
                .putString("SR2", number)
                .commit();
    }

    /** Points the app's Wi-Fi link at this machine, where the stand-in listens on port 1400. */
    static synchronized void standIn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // This is written on every call because each test gets a new application with empty
        // preferences, while the listener started below stays running.
        context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putString("serverAddress", "127.0.0.1").commit();
        // A second listener on the same port would fail to bind, so the socket and the System.out
        // wrapper are set up only once.
        if (printed != null) return;
        printed = new ByteArrayOutputStream();
        PrintStream out = System.out;
        // Each byte is copied both to the real stdout and into printed, and the true argument
        // makes the stream flush automatically.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                synchronized (printed) {
                    printed.write(b);
                }
            }
        }, true));
        // PanelStandIn.main blocks in its accept loop, and the daemon flag keeps that loop from
        // holding the JVM open.
        Thread thread = new Thread(() -> device.PanelStandIn.main(new String[]{"1400"}));
        thread.setDaemon(true);
        thread.start();
        // Nothing reports when the socket is bound, so the sleep gives it time before the app
        // connects.
        Thread.sleep(300);
    }

    /** What the stand-in has printed of the commands it received. */
    static String received() {
        synchronized (printed) {
            return printed.toString();
        }
    }

    /** Starts the app as a user does and lets its first steps run. */
    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(1000);
        return activity;
    }

    /** Lets the app's posted steps run for ms of the app's time. */
    static void idle(long ms) {
        // Moves the paused main looper's clock forward by ms and runs every task that falls due in
        // that time.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /** Taps row position of the main page's list, opening that page (R.array.mainPages). */
    static void openPage(int position) {
        // No row view is passed, and the id given equals the position.
        MainActivity.mainListView.performItemClick(null, position, position);
        idle(1000);
    }

    /** Taps row position of the open page's list. */
    static void tapRow(int position) {
        android.widget.ListView list = MainActivity.listView;
        list.measure(0, 0);
        // Without measure and layout the list has no size; a 1000×4000 area gives its adapter room
        // for the rows. The row clicked is a new view made by the adapter, not one on screen.
        list.layout(0, 0, 1000, 4000);
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, position);
        idle(1000);
    }

    static void tap(View view) {
        view.performClick();
        idle(1000);
    }

    /** Taps view as a finger does: scrolls it into sight, then touches the screen at its centre. */
    static void touch(View view) {
        // The true argument scrolls at once, with no animation, so the location read next is
        // already final.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Both coordinates are in window coordinates, and the event goes to the root view so
        // normal hit testing picks the target.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // DOWN and UP come 50 ms apart at the same point, which counts as a click rather than a
        // long press or a drag.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(1000);
    }

    static AlertDialog lastDialog() {
        // Returns null if no dialog has been shown, and the cast throws if the latest dialog is
        // not an AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static <T extends View> T inLastDialog(int id) {
        // Searches the whole decor view, so custom content views are found too; if no view has the
        // id, the result is null.
        return lastDialog().getWindow().getDecorView().findViewById(id);
    }

    /** The phone has one SIM and the app has every permission it asks for. */
    static void phoneReady() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SEND_SMS,
                Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_WIFI_STATE);
        // The subscription id 1 must match the id that lastSms passes to
        // getSmsManagerForSubscriptionId.
        SubscriptionInfo sim = ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder().setId(1).buildSubscriptionInfo();
        SubscriptionManager manager = RuntimeEnvironment.getApplication().getSystemService(SubscriptionManager.class);
        ShadowSubscriptionManager shadow = Shadows.shadowOf(manager);
        shadow.setActiveSubscriptionInfoList(Collections.singletonList(sim));
    }

    /** The last text the phone sent through the SIM, or null. */
    static ShadowSmsManager.TextSmsParams lastSms() {
        // Gives null when nothing has been sent through that subscription.
        return Shadows.shadowOf(SmsManager.getSmsManagerForSubscriptionId(1)).getLastSentTextMessageParams();
    }

    /** Static state outlives an activity; each test starts from a new app. */
    static void reset() {
        SmsSender.receiversRegistered = false;
        SmsSender.pendingMessage = null;
        MainActivity.online = false;
        // Boxed Boolean.TRUE, not null, so code that unboxes this field starts with clicks
        // enabled.
        MainActivity.clickEnabled = Boolean.TRUE;
        MainActivity.clickable = true;
        MainActivity.currentScreen = "";
        // A list left filled from an earlier test would carry its entries into the next one, so
        // every shared collection is cleared.
        app.ui.FileStorage.savedFiles.clear();
        MainActivity.accountId = 0;
        MainActivity.lockMode = 0;
        MainActivity.zones.clear();
        MainActivity.sensors.clear();
        MainActivity.optionItems.clear();
        MainActivity.relays.clear();
        MainActivity.remotes.clear();
        MainActivity.buttons.clear();
        MainActivity.cameras.clear();
        MainActivity.wifiNetworks.clear();
        MainActivity.deviceItems.clear();
        MainActivity.scenarios.clear();
        MainActivity.managers.clear();
        MainActivity.users.clear();
    }
}
