/*
 * Runs a tap's follow-up after the click delay, picking the work by action code. The user codes
 * either hand off to UserDialogHelper or build a six-box dialog from a flags array. The remaining
 * codes only put the tapped view's idle background back. The dialog path passes its check boxes
 * themselves, not the flags, to CheckBoxConfirmListener, and passes the dialog to
 * DialogButtonListener for cancel.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

/**
 * Runnable posted by UiHelpers.postCheckBoxDialogTask for codes 7-19: it resets the clicked view's background and, for 7-9,
 * opens the user dialogs. 7 opens the user whose id is the view's tag, 8 the user's receive-alarm
 * check boxes (UserDialogHelper.enabledFlags), 9 the user's access check boxes
 * (UserDialogHelper.grantedFlags). Must run on the main thread.
 */
public final class CheckBoxDialogTask implements Runnable {

    public final View view;
    public final int action;

    public CheckBoxDialogTask(View view, int action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (action) {
            case 7: {
                // Below API 21 the tap set the pressed drawable by hand, so the idle one is put
                // back before the dialog opens.
                if (MainActivity.sdkVersion < 21) {
                    view.setBackgroundResource(R.drawable.style_click_before);
                }
                // The view tag must hold the user's Integer id.
                UserDialogHelper.showUserDialog((Integer) view.getTag());
                break;
            }
            case 8:
                // Codes 3 and 7 select the receive-alarm confirm and cancel; the flags array must
                // hold at least six entries, one per box.
                showChecks(R.layout.layout_set_account_receive_alarm_dialog, new int[]{R.id.receiveAlarmCheckBox1,
                        R.id.receiveAlarmCheckBox2, R.id.receiveAlarmCheckBox3, R.id.receiveAlarmCheckBox4,
                        R.id.receiveAlarmCheckBox5, R.id.receiveAlarmCheckBox6},
                        UserDialogHelper.enabledFlags, R.string.notificationsReceive, 3, 7);
                break;
            case 9:
                // The access dialog uses the same builder, with codes 4 and 8 and the user's
                // granted flags.
                showChecks(R.layout.layout_set_user_access_dialog, new int[]{R.id.accessCheckBox1,
                        R.id.accessCheckBox2, R.id.accessCheckBox3, R.id.accessCheckBox4,
                        R.id.accessCheckBox5, R.id.accessCheckBox6},
                        UserDialogHelper.grantedFlags, R.string.accessPermissions, 4, 8);
                break;
            // The login-style buttons (ActionClickListener 13-15) get their normal background back.
            case 12:
            case 16:
            case 17: {
                view.setBackgroundResource(R.drawable.style_login_button);
                break;
            }
            // 10, 11, 18, 19 and any other code only undo the pressed background below API 21.
            default: {
                if (MainActivity.sdkVersion < 21) {
                    view.setBackgroundResource(R.drawable.style_click_before);
                }
            }
        }
    }

    /**
     * A dialog of six check boxes seeded from flags; OK is CheckBoxConfirmListener confirmKind,
     * cancel DialogButtonListener cancelKind.
     */
    private void showChecks(int layoutId, int[] boxIds, boolean[] flags, int titleId, int confirmKind, int cancelKind) {
        if (MainActivity.sdkVersion < 21) {
            view.setBackgroundResource(R.drawable.style_click_before);
        }
        // Inflated with no parent, since the view becomes the dialog's content.
        View layout = LayoutInflater.from(MainActivity.context).inflate(layoutId, null);
        TextView title = (TextView) layout.findViewById(R.id.title);
        TextView ok = (TextView) layout.findViewById(R.id.positiveButton);
        TextView cancel = (TextView) layout.findViewById(R.id.negativeButton);
        final CheckBox[] checkBoxes = new CheckBox[boxIds.length];
        for (int i = 0; i < checkBoxes.length; i++) {
            checkBoxes[i] = (CheckBox) layout.findViewById(boxIds[i]);
            // The flags array is only read here; the boxes, not the array, go to the confirm
            // listener.
            checkBoxes[i].setChecked(flags[i]);
        }
        title.setText(titleId);
        ok.setText(R.string.ok);
        cancel.setText(R.string.cancel);
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.context);
        builder.setView(layout);
        AlertDialog dialog = builder.create();
        // Window animations are set before show so the entry animation applies.
        dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
        dialog.show();
        // Attaching after show still catches every tap: taps are handled on this same thread, so
        // none can arrive before this method returns.
        ok.setOnClickListener(new CheckBoxConfirmListener(dialog, checkBoxes, confirmKind));
        cancel.setOnClickListener(new DialogButtonListener(dialog, cancelKind));
    }
}
