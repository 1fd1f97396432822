/*
 * A one-call pass-through to SettingsPages.show with the same page position.
 */
package app.ui;

// Reopens a settings page after its dialog is cancelled (DialogCancelListener2 4).
public final class SettingsDialog {

    // page is the page's position in the main list.
    public static void show(int page) {
        SettingsPages.show(page);
    }
}
