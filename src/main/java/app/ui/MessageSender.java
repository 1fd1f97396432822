/*
 * Keeps the link's socket, streams and flags as statics shared by the connect and close steps, the
 * senders and readers on other threads. useServerAddress is computed once, when the class loads,
 * from the address set at that time. send reads writer only when its thread runs, so a command
 * goes out on whatever link is open at that moment.
 */
package app.ui;

import java.io.BufferedReader;
import java.io.PrintWriter;
import java.net.Socket;

import com.example.sanwexs800_v2.MainActivity;

/**
 * The Wi-Fi link to the device: UiStepRunnable 17 opens socket, writer and reader and reads into
 * receiveBuffer/received; step 18 closes them. send writes one command over it.
 */
public final class MessageSender {
    public static Socket socket;
    public static PrintWriter writer;
    public static BufferedReader reader;
    public static String receiveBuffer;
    public static String received;
    // Set by step 17 once writer and reader exist; read by other threads.
    public static volatile boolean connected;
    // True while a send is going out; FileStorage.syncIfConnected waits for it.
    public static volatile boolean busy;
    public static boolean pingToggle;
    // A configured address (MainActivity.serverAddress) is used instead of the device's own
    // access point; ConnectStep sets it again before each connect.
    public static boolean useServerAddress = MainActivity.serverAddress != null && !MainActivity.serverAddress.equals("");

    /**
     * Writes command over the open link on a background thread, as Android forbids network on the
     * main thread. With markBusy set, busy stays true until the command is written.
     */
    public static void send(final boolean markBusy, final String command) {
        // Set on the calling thread before the thread starts, so a waiter sees busy at once.
        if (markBusy) busy = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Step 18 may have closed the link since the caller checked it.
                PrintWriter out = writer;
                // Read once into a local, so the null check and the write use the same writer.
                if (out != null) out.println(command);
                // Cleared even when no writer was open, so busy does not stay set.
                if (markBusy) busy = false;
            }
        }).start();
    }
}
