/*
 * Holds one static flag shared across the app, with no logic.
 */
package app.ui;

public final class OverlayState {

    public static boolean visible;
}
