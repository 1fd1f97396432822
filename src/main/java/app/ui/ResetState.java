/*
 * Flags for the device reset. apply sends the command through the send-question dialog and then
 * clears pending.
 */
package app.ui;

/**
 * The device reset of the "ob" screen: active once a reset was asked for, pending while it waits to
 * be applied.
 */
public final class ResetState {
    public static boolean active;
    public static boolean pending;

    // Sends the reset command, whose bytes are left empty, and clears pending.
    public static void apply() {
        SendQuestionDialog.showSendQuestion(String.valueOf(new char[]{}));
        pending = false;
    }
}
