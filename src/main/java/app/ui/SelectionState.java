package app.ui;

public final class SelectionState {

    public static int index;
}
