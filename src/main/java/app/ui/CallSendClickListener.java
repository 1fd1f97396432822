/*
 * Opens the phone's own dialer or messaging app for an account's number; nothing is called or sent
 * without the user.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.example.sanwexs800_v2.MainActivity;

/**
 * Action button of the test dialogs of CallDialogs: mode 0 opens the dialer with the account's
 * number, mode 1 opens a text message to it. source 0 is a manager, 1 a user, each by position.
 */
public final class CallSendClickListener implements View.OnClickListener {
    public final int source;
    public final int index;
    public final int mode;

    public CallSendClickListener(int source, int index, int mode) {
        this.source = source;
        this.index = index;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        // The account is looked up at tap time by position, so the index must still be valid in
        // the current list.
        Account account = source == 0 ? MainActivity.managers.get(index) : MainActivity.users.get(index);
        // The '+' is added back because numbers are stored without it; Uri.encode turns it into
        // %2B so it survives in the URI.
        String number = Uri.encode("+" + account.phoneNumber);
        Intent intent;
        switch (mode) {
            case 0:
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
                break;
            default:
                intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number));
                break;
        }
        MainActivity.context.startActivity(intent);
    }
}
