/*
 * Builds and shows the dialog for adding or editing one user, looked up by id, with -1 meaning a
 * new user. It loads the user's two six-entry flag sets into shared static arrays, fills the name
 * and phone fields, and wires the buttons to SaveManagerListener, ManagerItemClickListener and
 * shared ActionClickListener instances. The dialog, the selected user and both arrays stay in
 * static fields after the call, so those listeners can reach them.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

@SuppressLint("StaticFieldLeak")
public final class UserDialogHelper {
    /**
     * Holds the most recently shown user dialog; ActionClickListener kinds 1 and 4 cancel it.
     */
    public static AlertDialog dialog;
    public static RelativeLayout userLayout;
    public static User currentUser;

    /**
     * Working copies of the flags for the open dialog, reused across calls and overwritten at the
     * start of each one.
     */
    public static final boolean[] enabledFlags = new boolean[6];
    public static final boolean[] grantedFlags = new boolean[6];

    @SuppressLint("")
    public static void showUserDialog(Integer userId) {
        boolean newUserMode;

        newUserMode = userId == -1;

        if (newUserMode) {
            for (int i = 0; i < 6; i++) {
                // New users start with enabledFlags true at indexes 0 and 1, and grantedFlags true
                // at 0, 1 and 2; all other entries are false.
                enabledFlags[i] = i == 0 || i == 1;
            }

            for (int i = 0; i < 6; i++) {
                grantedFlags[i] = i == 0 || i == 1 || i == 2;
            }
        } else {
            // Linear search by id that stops with currentUser on the matching entry.
            for (int i = 0; i < MainActivity.users.size(); i++) {
                currentUser = MainActivity.users.get(i);
                if (currentUser.id == userId) {
                    break;
                }
            }

            // Copies exactly the user's array length. A flags array longer than 6 makes arraycopy
            // throw IndexOutOfBoundsException, and a shorter one leaves the remaining entries from
            // the previous call.
            System.arraycopy(currentUser.flags, 0,
                    enabledFlags, 0,
                    currentUser.flags.length);

            System.arraycopy(currentUser.grantedFlags, 0,
                    grantedFlags, 0,
                    currentUser.grantedFlags.length);
        }

        View dialogView = LayoutInflater.from(MainActivity.context).inflate(R.layout.layout_set_user_dialog, null);

        TextView titleView = dialogView.findViewById(R.id.title);
        TextView positiveButton = dialogView.findViewById(R.id.positiveButton);
        TextView negativeButton = dialogView.findViewById(R.id.negativeButton);

        EditText nameEditText = dialogView.findViewById(R.id.managerEditName);
        EditText phoneEditText = dialogView.findViewById(R.id.managerEditPhoneNumber);

        RelativeLayout callSmsLayout = dialogView.findViewById(R.id.relativeLayoutCallAndSmsReceive);
        RelativeLayout accessLayout = dialogView.findViewById(R.id.relativeLayoutAccess);
        RelativeLayout testCallLayout = dialogView.findViewById(R.id.relativeLayoutTestCall);
        RelativeLayout testSmsLayout = dialogView.findViewById(R.id.relativeLayoutTestSms);
        TextView warningNameEmpty = dialogView.findViewById(R.id.warningPleaseEnterName);
        ImageView testCallIcon = dialogView.findViewById(R.id.imageTestCall);
        ImageView testSmsIcon = dialogView.findViewById(R.id.imageTestSms);
        TextView testCallText = dialogView.findViewById(R.id.textTestCall);
        TextView testSmsText = dialogView.findViewById(R.id.textTestSms);

        warningNameEmpty.setVisibility(View.GONE);
        int smsIconResId;

        // In new-user mode the test call and SMS rows are disabled, their text is set to
        // colorIconDisable and their icons to the off variants.
        if (newUserMode) {
            testCallLayout.setEnabled(false);
            testSmsLayout.setEnabled(false);
            UiHelpers.setTextColor(MainActivity.context, R.color.colorIconDisable, testCallText);
            testSmsText.setTextColor(MainActivity.context.getResources().getColor(R.color.colorIconDisable));
            testCallIcon.setBackgroundResource(R.drawable.icon_call_off);
            smsIconResId = R.drawable.icon_email_off;
        } else {
            nameEditText.setText(currentUser.name);
            // Shows the stored number after a plus sign; for example, a phoneNumber of 4412
            // displays as +4412.
            phoneEditText.setText('+' + String.valueOf(currentUser.phoneNumber));
            testCallIcon.setBackgroundResource(R.drawable.icon_call);
            smsIconResId = R.drawable.icon_email;
        }
        testSmsIcon.setBackgroundResource(smsIconResId);

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(MainActivity.context);
        alertBuilder.setView(dialogView);
        dialog = alertBuilder.create();
        dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
        dialog.show();

        if (!newUserMode) {
            titleView.setText(currentUser.name);
            positiveButton.setText(R.string.ok);
        } else {
            titleView.setText(R.string.newUser);
            positiveButton.setText(R.string.add);
        }

        negativeButton.setText(R.string.cancel);

        // One SaveManagerListener (kind 1) handles both add and edit, told apart by the
        // newUserMode flag.
        positiveButton.setOnClickListener(new SaveManagerListener(nameEditText, warningNameEmpty, phoneEditText, newUserMode, 1));
        negativeButton.setOnClickListener(ActionClickListener.cancelUserDialog);


        // From API 21 the rows get the click_effect background, and ActionClickListener skips its
        // manual pressed-background swap on those levels.
        if (MainActivity.sdkVersion >= 21) {
            callSmsLayout.setBackgroundResource(R.drawable.click_effect);
            accessLayout.setBackgroundResource(R.drawable.click_effect);
            testCallLayout.setBackgroundResource(R.drawable.click_effect);
            testSmsLayout.setBackgroundResource(R.drawable.click_effect);
        }
        // The test rows receive the raw userId, which is -1 for a new user; in that mode the rows
        // are disabled.
        testCallLayout.setOnClickListener(new ManagerItemClickListener(userId, 6));
        testSmsLayout.setOnClickListener(new ManagerItemClickListener(userId, 7));
        callSmsLayout.setOnClickListener(ActionClickListener.openUserAlarmChecks);
        accessLayout.setOnClickListener(ActionClickListener.openUserAccessChecks);
    }
}
