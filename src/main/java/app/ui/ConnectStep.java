/*
 * start() decides whether the server address is used, then runs this class on a new thread. run()
 * starts the socket thread and polls until it has connected or ended, then copies the result into
 * MainActivity.online. It then waits for the link to finish, clears online and posts the
 * disconnect report to the main looper so that UI step runs on the UI thread.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

import com.example.sanwexs800_v2.MainActivity;

/**
 * Opens the Wi-Fi link (UiStepRunnable 17) off the main thread and keeps MainActivity.online on
 * the link: true once it is open, false when it fails or ends.
 */
public final class ConnectStep implements Runnable {

    public static void start() {
        MessageSender.useServerAddress = MainActivity.serverAddress != null && !MainActivity.serverAddress.equals("");
        new Thread(new ConnectStep()).start();
    }

    @Override
    public final void run() {
        Thread link = new Thread(UiStepRunnable.openSocketConnection);
        link.start();
        try {
            // openSocketConnection sets connected when the socket is open, then stays in its read
            // loop until the link ends; it returns at once when connecting fails.
            while (link.isAlive() && !MessageSender.connected) Thread.sleep(20);
            // If connecting failed, the link ended with connected false, so online goes false and
            // the disconnect report still follows.
            MainActivity.online = MessageSender.connected;
            link.join();
        } catch (InterruptedException e) {
            // An interrupt skips both the cleared flag and the report.
            return;
        }
        MainActivity.online = false;
        new Handler(Looper.getMainLooper()).post(UiStepRunnable.reportDisconnected);
    }
}
