/*
 * Either answer closes the question. Only kind 12 also drops the network and, 300 ms later, runs
 * the same disconnect-and-close step as the disconnect button.
 */
package app.ui;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;

/**
 * The networks page's disconnect question (DialogActionRunner 8, a connected item): 12 is "yes",
 * 13 is "no".
 */
public final class DisconnectListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final int kind;

    public DisconnectListener(AlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 12:
                // new Handler() binds to the looper of the thread handling this click, the main
                // thread, so the delayed step runs there.
                dialog.cancel();
                // The phone leaves the network it is on (the item this question was asked for).
                AppUtils.disconnect();
                // Same step and delay as the disconnect button (ButtonClickListener 5).
                new Handler().postDelayed(UiStepRunnable.disconnectAndClose, 300L);
                break;
            // Kind 13 and any other kind only close the question.
            default:
                dialog.cancel();
                break;
        }
    }
}
