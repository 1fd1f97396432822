/*
 * Clears a per-dialog shown or active flag when a dialog is cancelled, with the flag chosen by an
 * int kind fixed at construction. Each of the six static instances clears one flag. Android calls
 * OnCancelListener both for back presses and for explicit cancel() calls, so the flag resets on
 * either.
 */
package app.ui;

import android.content.DialogInterface;
import android.os.Handler;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    public static final DialogCancelListener clearGeneralFlag = new DialogCancelListener(0);
    public static final DialogCancelListener clearItemEditorShown = new DialogCancelListener(1);
    public static final DialogCancelListener clearAddButtonActive = new DialogCancelListener(2);
    public static final DialogCancelListener clearRelayControlShown = new DialogCancelListener(3);
    public static final DialogCancelListener clearCallDialogShown = new DialogCancelListener(5);
    public static final DialogCancelListener clearSmsDialogShown = new DialogCancelListener(6);
    public final int kind;

    public DialogCancelListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onCancel(DialogInterface v) {
        switch (this.kind) {
            case 0: {
                PremiumGate.dialogShown = Boolean.FALSE;
                return;
            }
            case 1: {
                ItemEditor.dialogShown = false;
                return;
            }
            case 2: {
                AddButtonDialog.active = false;
                return;
            }
            case 3: {
                RelayControlState.dialogShown = false;
                // refresh runs only after dialogShown has been set to false, so the refresh
                // already sees the dialog as closed.
                RelayControlState.refresh();
                return;
            }
            case 4: {
                // Kind 4 resets no flag; it posts ClickTasks.afterDialogCancel to run 1500 ms
                // after the cancel.
                new Handler().postDelayed(ClickTasks.afterDialogCancel, 1500);
                return;
            }
            case 5: {
                CallDialogs.dialogShown = false;
                return;
            }
            // Catches kind 6 and any unlisted value. Like kind 5, it clears
            // CallDialogs.dialogShown, so the call and SMS instances clear the same flag.
            default: {
                CallDialogs.dialogShown = false;
            }
        }
    }
}
