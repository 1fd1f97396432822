package app.ui;

public final class ToggleDialog {

    public static boolean enabled;
}
