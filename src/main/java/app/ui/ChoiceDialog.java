package app.ui;

public final class ChoiceDialog {

    public static int selectedIndex;
}
