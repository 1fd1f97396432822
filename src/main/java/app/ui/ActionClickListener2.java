/*
 * Routes a tap to one of five dialog or page actions, chosen by the kind given at construction.
 * The five shared instances cover every kind, so callers set them as listeners instead of creating
 * new ones. Kinds 0, 2 and 4 only cancel a dialog held in a static field, so that field must point
 * at the shown dialog when the tap comes. Kind 1 hands its work to a delayed DialogClickTask, and
 * kind 3 applies the time page.
 */
package app.ui;

import android.os.Handler;
import android.view.View;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

/**
 * Shared click listeners of the SIM dialogs, the time page and the remote dialog, picked by kind.
 */
public final class ActionClickListener2 implements View.OnClickListener {

    public static final ActionClickListener2 cancelUssdDialog = new ActionClickListener2(0);
    public static final ActionClickListener2 openReceiveAccounts = new ActionClickListener2(1);
    public static final ActionClickListener2 cancelChargeCheck = new ActionClickListener2(2);
    public static final ActionClickListener2 applyTimeSettings = new ActionClickListener2(3);
    public static final ActionClickListener2 cancelRemoteSecurity = new ActionClickListener2(4);

    public final int kind;

    public ActionClickListener2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        // Kind 4 and any unknown kind fall to the default, which cancels the remote dialog.
        switch (kind) {
            case 0:
                // "Cancel" of the USSD dialog, kept in DialogHolder2.
                DialogHolder2.dialog.cancel();
                break;
            case 1:
                // Receiving-accounts row of the charge-check dialog: the account list is
                // DialogClickTask 24, which also puts the idle background back.
                if (MainActivity.clickEnabled) {
                    MainActivity.clickEnabled = Boolean.FALSE;
                    MainActivity.startClickTimeout();
                    if (MainActivity.sdkVersion < 21) {
                        v.setBackgroundResource(R.drawable.style_click_after);
                    }
                    // The list opens 100 ms after the tap through a Handler of the calling thread,
                    // so this must run on the main thread.
                    new Handler().postDelayed(new DialogClickTask(v, 24), 100L);
                }
                break;
            case 2:
                // Cancel of the charge-check dialog: its edits are dropped unsent.
                DialogHolder2.chargeDialog.cancel();
                break;
            case 3:
                // Apply button of the time page: sends the selected time and date.
                TimeSettings.saveTimeSettings();
                break;
            default:
                RemoteSecurityDialog.dialog.cancel();
                break;
        }
    }
}
