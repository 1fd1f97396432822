/*
 * Holds one static int shared across the app, with no logic.
 */
package app.ui;

public final class PanelState {

    public static int selection;
}
