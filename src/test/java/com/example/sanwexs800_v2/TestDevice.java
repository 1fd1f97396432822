package com.example.sanwexs800_v2;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;

import app.ui.AppUtils;
import app.ui.SmsSender;

/** Test helper: a set-up device, and the device stand-in from stubs/ listening on this machine. */
final class TestDevice {
    private static ByteArrayOutputStream printed;

    /** Stores what the setup wizard stores: the app password and the device's SIM number. */
    static void setUp(String password, String number) {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("file_0", Context.MODE_PRIVATE).edit()
                .putString("SD2", AppUtils.encodePassword(password))
                .putString("SR2", number)
                .commit();
    }

    /** Points the app's Wi-Fi link at this machine, where the stand-in listens on port 1400. */
    static synchronized void standIn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putString("serverAddress", "127.0.0.1").commit();
        if (printed != null) return;
        printed = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                synchronized (printed) {
                    printed.write(b);
                }
            }
        }, true));
        Thread thread = new Thread(() -> device.PanelStandIn.main(new String[]{"1400"}));
        thread.setDaemon(true);
        thread.start();
        Thread.sleep(300);
    }

    /** What the stand-in has printed of the commands it received. */
    static String received() {
        synchronized (printed) {
            return printed.toString();
        }
    }

    /** Static state outlives an activity; each test starts from a new app. */
    static void reset() {
        SmsSender.receiversRegistered = false;
        SmsSender.pendingMessage = null;
        MainActivity.online = false;
        MainActivity.clickEnabled = Boolean.TRUE;
        MainActivity.clickable = true;
        MainActivity.currentScreen = "";
        MainActivity.zones.clear();
        MainActivity.relays.clear();
        MainActivity.remotes.clear();
        MainActivity.buttons.clear();
        MainActivity.cameras.clear();
        MainActivity.secureItems.clear();
        MainActivity.deviceItems.clear();
        MainActivity.scenarios.clear();
        MainActivity.managers.clear();
        MainActivity.users.clear();
    }
}
