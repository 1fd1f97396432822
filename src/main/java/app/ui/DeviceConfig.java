/*
 * Writes device settings into MainActivity's shared preferences.
 */
package app.ui;

import android.content.SharedPreferences;

import com.example.sanwexs800_v2.MainActivity;

/**
 * The device's settings the app keeps in its preferences.
 */
public final class DeviceConfig {

    // The device's SIM number, "SR2": SmsSender sends there.
    public static void setPhoneNumber(String number) {
        SharedPreferences.Editor editor = MainActivity.preferences.edit();
        editor.putString("SR2", number);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read right after sees the new number.
        editor.apply();
    }
}
