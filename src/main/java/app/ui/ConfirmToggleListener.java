package app.ui;

import android.app.AlertDialog;
import android.view.View;

/**
 * "Yes" of the enable/disable questions in DialogClickListener: kind 0 for a wireless sensor, 1 for
 * a zone. Closes the question and sends the item's number with its new state.
 */
public final class ConfirmToggleListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final int number;
    public final Boolean enable;
    public final int kind;

    public ConfirmToggleListener(AlertDialog dialog, int number, Boolean enable, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.number = number;
        this.enable = enable;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                dialog.cancel();
                if (AppUtils.hasAccess("myAccountAccessChangeSettings")) {
                    // The files give no command bytes for this order, so the prefix stays empty.
                    char[] prefix = new char[]{};
                    SendQuestionDialog.showSendQuestion(String.valueOf(prefix) + (char) number + (char) (enable ? 1 : 0));
                }
                break;
            }
            default: {
                dialog.cancel();
                if (AppUtils.hasAccess("myAccountAccessChangeSettings")) {
                    char[] prefix = new char[]{};
                    SendQuestionDialog.showSendQuestion(String.valueOf(prefix) + (char) number + (char) (enable ? 1 : 0));
                }
                break;
            }
        }
    }
}
