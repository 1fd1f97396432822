package app.ui;

public final class OptionDialog {

    public static int selectedIndex;
}
