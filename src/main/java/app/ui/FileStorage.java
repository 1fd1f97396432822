/*
 * Holds static state for saved device files and for a step that syncs with the connection.
 * syncIfConnected starts a socket-opening thread only when its cooldown is zero and its checks
 * pass. checkFlagsAndSend walks a chain of ConfigFlags load stages and sends a request for each
 * stage whose predecessor is loaded but which is not loaded itself. loadSavedFiles fills
 * savedFiles from numbered preference files, and selectPreferenceFile points
 * MainActivity.preferences at one of them.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.sanwexs800_v2.MainActivity;

import java.util.ArrayList;

public final class FileStorage {

    public static ArrayList<DeviceItem> savedFiles = new ArrayList<> ();
    public static int fileIndex;
    public static int fileCount;
    public static int maxFiles = 20;

    public static int pendingIndex;
    public static int pendingCount;

    public static Boolean lastState = false;

    public static boolean flagged = false;
    public static boolean syncRunning;
    public static int syncCooldown;


    public static void syncIfConnected () {
        if (syncCooldown == 0)
        {
            // Each operand is joined with a non-short-circuit &, so PermissionChecker.check runs
            // even when the sender is busy.
            boolean connected = (PermissionChecker.check(MainActivity.context) & !MessageSender.busy & !MainActivity.connectionAddress.equals(""));
            if (connected) {
                new Thread(UiStepRunnable.openSocketConnection).start();
                // The connection is checked at this moment, before the thread started above may
                // have changed it.
                if (!MessageSender.busy & MainActivity.connection != null) MessageSender.pingToggle = !MessageSender.pingToggle;
            }
            // The cooldown is set whether or not a connection was attempted, and nothing here
            // counts it down, so other code must lower it back to zero before this runs again.
            syncCooldown = 5;
        }
    }

    public static void checkFlagsAndSend () {
        // The ifs do not exclude each other, so one call can send several requests. For example,
        // if first is true, second false, third true and fourth false, both the second and fourth
        // stages fire.
        if (!ConfigFlags.firstLoaded) MessageSender.send(true, String.valueOf(new char[]{    }));
        if (ConfigFlags.firstLoaded & !ConfigFlags.secondLoaded) MessageSender.send(true, String.valueOf(new char[]{  }));
        if (ConfigFlags.secondLoaded & !ConfigFlags.thirdLoaded) MessageSender.send(true, String.valueOf(new char[]{   }));
        if (ConfigFlags.thirdLoaded & !ConfigFlags.fourthLoaded) MessageSender.send(true, String.valueOf(new char[]{  }));
        if (ConfigFlags.fourthLoaded & !ConfigFlags.fifthLoaded) MessageSender.send(true, String.valueOf(new char[]{  }));
        if (ConfigFlags.fifthLoaded & !ConfigFlags.sixthLoaded) MessageSender.send(true, String.valueOf(new char[]{  }));
        if (ConfigFlags.sixthLoaded & !ConfigFlags.seventhLoaded) MessageSender.send(true, String.valueOf(new char[]{   }));
        if (ConfigFlags.seventhLoaded & !ConfigFlags.eighthLoaded) MessageSender.send(true, String.valueOf(new char[]{  }));
        if (ConfigFlags.eighthLoaded & !ConfigFlags.ninthLoaded) MessageSender.send(true, String.valueOf(new char[]{   }));
        if (ConfigFlags.ninthLoaded & !ConfigFlags.tenthLoaded) MessageSender.send(true, String.valueOf(new char[]{   }));
        if (ConfigFlags.tenthLoaded & !ConfigFlags.eleventhLoaded) MessageSender.send(true, String.valueOf(new char[]{   }));
        if (ConfigFlags.eleventhLoaded & !ConfigFlags.twelfthLoaded) MessageSender.send(true, String.valueOf(new char[]{  }));
        if (ConfigFlags.twelfthLoaded & !ConfigFlags.thirteenthLoaded) MessageSender.send(true, String.valueOf(new char[]{    }));
        if (ConfigFlags.thirteenthLoaded & !ConfigFlags.fourteenthLoaded) MessageSender.send(true, String.valueOf(new char[]{  }));
    }

    public static void loadSavedFiles () {
        // Scans slots file_0 to file_49 and skips any slot whose preferences lack the key. Each
        // call appends to savedFiles without clearing it first.
        for (int i = 0; i < 50; i++) {
            SharedPreferences sharedPreferences = MainActivity.context.getSharedPreferences("file_" + i, Context.MODE_PRIVATE);

            if (sharedPreferences.contains("")) {
                savedFiles.add(new DeviceItem("file_" + i, sharedPreferences.getString
                        ("", null), sharedPreferences.getString("", null)));
                // This is the highest found slot plus one, not the number found. If only file_3
                // exists, fileCount becomes 4 while savedFiles holds one entry.
                fileCount = i + 1;
            }
        }
    }

    public static void selectPreferenceFile (String file) {
        MainActivity.preferences = MainActivity.context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }
}
