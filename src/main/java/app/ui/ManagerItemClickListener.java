/*
 * Opens a test call or test SMS for a manager or user row after the shared click guard. The row is
 * bound by account id, not by position. At tap time the listener finds the current position by
 * scanning managers or users, then posts DelayedClickTask 100 ms later with that position and a
 * task number chosen by kind.
 */
package app.ui;

import android.os.Handler;
import android.view.View;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

/**
 * Test call and test SMS rows of the manager dialog (kinds 0 and 1) and of the user dialog (kinds
 * 6 and 7). The account is found by id in its list and its position is passed to DelayedClickTask,
 * which opens CallDialogs: task 1 manager call, 0 manager SMS, 5 user call, 4 user SMS.
 */
public final class ManagerItemClickListener implements View.OnClickListener {

    public final Integer accountId;
    public final int kind;

    public ManagerItemClickListener(Integer accountId, int kind) {
        this.kind = kind;
        this.accountId = accountId;
    }

    @Override
    public void onClick(View v) {
        if (MainActivity.clickEnabled) {
            MainActivity.clickEnabled = Boolean.FALSE;
            MainActivity.startClickTimeout();
            // The pressed look is set by hand only below API 21.
            if (MainActivity.sdkVersion < 21) {
                v.setBackgroundResource(R.drawable.style_click_after);
            }
            // Linear search by id, as the dialogs do. The rows are disabled for a new account
            // (-1), so an id is always one of the list's.
            int position = 0;
            // Example: managers with ids 4, 7 and 9 and an accountId of 7 give position 1.
            switch (kind) {
                case 0:
                    while (MainActivity.managers.get(position).id != accountId.intValue()) position++;
                    new Handler().postDelayed(new DelayedClickTask(v, position, 1), 100);
                    break;
                case 1:
                    while (MainActivity.managers.get(position).id != accountId.intValue()) position++;
                    new Handler().postDelayed(new DelayedClickTask(v, position, 0), 100);
                    break;
                case 6:
                    while (MainActivity.users.get(position).id != accountId.intValue()) position++;
                    new Handler().postDelayed(new DelayedClickTask(v, position, 5), 100);
                    break;
                // Kind 7 and any other kind search users and use task 4.
                default:
                    while (MainActivity.users.get(position).id != accountId.intValue()) position++;
                    new Handler().postDelayed(new DelayedClickTask(v, position, 4), 100);
                    break;
            }
        }
    }
}
