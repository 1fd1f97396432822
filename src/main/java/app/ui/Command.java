/*
 * Four static entry points each switch on a caller id to close one page or dialog. An id with no
 * case does nothing, so a new caller needs its own case. The dialogs are reached through static
 * fields, so the caller's dialog must already be created and stored before its id is passed here.
 */
package app.ui;

import com.example.sanwexs800_v2.MainActivity;

/**
 * The online path of a page or dialog that sends a command: it closes the same page or dialog as
 * the caller's offline branch, while the caller sends the command over Wi-Fi. Each method's id
 * names the caller.
 */
public final class Command {

    // Apply buttons of the settings pages (ButtonClickListener 3, 9, 11; SpeakerProtectionPage).
    public static void execute(int id) {
        switch (id) {
            case 1:
                MainActivity.closePage();
                break;
            case 2:
                // Closed because the settings go out, so not marked as cancelled.
                MainActivity.confirmDialog.cancel();
                break;
            case 12:
                ButtonsPage.dialog.cancel();
                break;
        }
    }

    // Confirm buttons of the ClickDispatcher dialogs.
    public static void start(int id) {
        switch (id) {
            case 5:
                AddButtonDialog.dialog.cancel();
                break;
            case 7:
                AddSecurityRemoteDialog.dialog.cancel();
                break;
            case 8:
                AddWirelessSensorDialog.dialog.cancel();
                break;
            case 9:
                DialogHolder.dialog.cancel();
                break;
            case 10:
                RelayControlState.dialog.cancel();
                break;
            case 14:
                ModeDialogHolder.dialog.cancel();
                break;
        }
    }

    // Save of the scenario editor (ScenarioEditor.saveScenario): back to the main page.
    public static void send(int id) {
        // Only id 1 is handled; any other id leaves the page open.
        if (id == 1) MainActivity.closePage();
    }

    // Confirm buttons of the item dialogs (DialogClickListener).
    public static void closeDialog(int id) {
        switch (id) {
            case 2:
                DialogState.dialog.cancel();
                break;
            case 4:
                RelayDialogState.dialog.cancel();
                break;
            case 19:
                WirelessSensorDialog.dialog.cancel();
                break;
        }
    }
}
