package app.ui;

/**
 * The device reset of the "ob" screen: active once a reset was asked for, pending while it waits to
 * be applied.
 */
public final class ResetState {
    public static boolean active;
    public static boolean pending;

    // The files leave the reset command's bytes empty.
    public static void apply() {
        SendQuestionDialog.showSendQuestion(String.valueOf(new char[]{}));
        pending = false;
    }
}
