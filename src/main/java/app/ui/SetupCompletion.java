/*
 * Final step of first-run setup: writes the device name typed in the wizard into the shared
 * preferences.
 */
package app.ui;

import android.content.SharedPreferences;

import com.example.sanwexs800_v2.MainActivity;

/**
 * The end of the setup wizard (its step 7).
 */
public final class SetupCompletion {

    /**
     * Stores the device name as "SR1". The SIM number was stored as "SR2" when the first SMS went
     * out (DeviceConfig), and a stored "SR2" sends the next start to the main page.
     */
    public static void complete() {
        SharedPreferences.Editor editor = MainActivity.preferences.edit();
        editor.putString("SR1", SetupWizard.deviceName);
        // apply writes to disk in the background, while the in-memory preferences see the new
        // value at once.
        editor.apply();
    }
}
