package app.ui;

/**
 * Closes the Wi-Fi link (UiStepRunnable 18, which also clears MainActivity.online) off the main
 * thread.
 */
public final class DisconnectStep {

    public static void start() {
        new Thread(UiStepRunnable.closeSocketConnection).start();
    }
}
