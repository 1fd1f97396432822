/*
 * Static booleans shared across the app with no locking. Each one starts false when the class
 * loads, so every item counts as not loaded, not synced and not pending until some code sets it
 * true.
 */
package app.ui;

/**
 * Flags of what the app has loaded from or sent to the device. Callers clear them after a change
 * so the data is asked for again; UiStepRunnable 18 clears the flag set on disconnect.
 */
public final class ConfigFlags {
    // The data FileStorage.checkFlagsAndSend asks for, in order.
    public static boolean firstLoaded;
    public static boolean secondLoaded;
    public static boolean thirdLoaded;
    public static boolean fourthLoaded;
    public static boolean fifthLoaded;
    public static boolean sixthLoaded;
    public static boolean seventhLoaded;
    public static boolean eighthLoaded;
    public static boolean ninthLoaded;
    public static boolean tenthLoaded;
    public static boolean eleventhLoaded;
    public static boolean twelfthLoaded;
    public static boolean thirteenthLoaded;
    public static boolean fourteenthLoaded;

    // Cleared on disconnect (UiStepRunnable 18); flagZ also by step 11 on screen "4".
    public static boolean flagA;
    public static boolean flagN;
    public static boolean flagO;
    public static boolean flagP;
    public static boolean flagQ;
    public static boolean flagS;
    public static boolean flagU;
    public static boolean flagV;
    public static boolean flagW;
    public static boolean flagX;
    public static boolean flagY;
    public static boolean flagZ;

    // Account access (ButtonClickListener 11).
    public static boolean accessStateSynced;
    public static boolean accessListSynced;
    public static boolean accessUsersSynced;
    public static boolean accessSettingsSynced;

    // Remotes, sensors, buttons and modes (ClickDispatcher).
    public static boolean buttonListReady;
    public static boolean buttonNameReady;
    /**
     * ClickListener clears this after a remote's settings go out, so the remote list is asked for
     * again.
     */
    public static boolean remoteListReady;
    public static boolean sensorListReady;
    public static boolean sendDialogReady;
    public static boolean modeReady;
    public static boolean modeValueReady;
    public static boolean modeOptionReady;

    /**
     * These single-purpose states of pending commands, edits and replies also start false.
     */
    public static boolean command1aPending;
    public static boolean command1bPending;
    public static boolean modified;
    public static boolean replyHandled;
    public static boolean replyReceived;
    public static boolean timeSettingPending;
}
