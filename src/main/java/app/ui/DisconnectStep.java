/*
 * Sets the app's link state at once on the caller's thread, then runs the socket close on a new
 * thread so the caller does not wait for it.
 */
package app.ui;

import com.example.sanwexs800_v2.MainActivity;

/**
 * Closes the Wi-Fi link (UiStepRunnable 18, which also clears MainActivity.online) off the main
 * thread.
 */
public final class DisconnectStep {

    public static void start() {
        // Closed by the user: the periodic sync does not open it again.
        MainActivity.connectionAddress = "";
        // Off-line at once, so a tick before step 18 runs does not take the link as still open.
        MainActivity.online = false;
        MessageSender.connected = false;
        // The close runs after the flags are cleared, so no reader sees the link as open while it
        // shuts.
        new Thread(UiStepRunnable.closeSocketConnection).start();
    }
}
