package app.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

/**
 * Runnable posted by a_2.h for codes 7-19: it resets the clicked view's background and, for 7-9,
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
                if (MainActivity.sdkVersion < 21) {
                    view.setBackgroundResource(R.drawable.style_click_before);
                }
                // The view tag must hold the user's Integer id.
                UserDialogHelper.showUserDialog((Integer) view.getTag());
                break;
            }
            case 8: {
                if (MainActivity.sdkVersion < 21) {
                    view.setBackgroundResource(R.drawable.style_click_before);
                }
                View layout = LayoutInflater.from(MainActivity.context).inflate(R.layout.layout_set_account_receive_alarm_dialog, null);
                TextView title = (TextView) layout.findViewById(R.id.title);
                TextView ok = (TextView) layout.findViewById(R.id.positiveButton);
                TextView cancel = (TextView) layout.findViewById(R.id.negativeButton);
                final CheckBox[] checkBoxes = new CheckBox[6];
                checkBoxes[0] = (CheckBox) layout.findViewById(R.id.receiveAlarmCheckBox1);
                checkBoxes[1] = (CheckBox) layout.findViewById(R.id.receiveAlarmCheckBox2);
                checkBoxes[2] = (CheckBox) layout.findViewById(R.id.receiveAlarmCheckBox3);
                checkBoxes[3] = (CheckBox) layout.findViewById(R.id.receiveAlarmCheckBox4);
                checkBoxes[4] = (CheckBox) layout.findViewById(R.id.receiveAlarmCheckBox5);
                checkBoxes[5] = (CheckBox) layout.findViewById(R.id.receiveAlarmCheckBox6);
                for (int i = 0; i < checkBoxes.length; i++) {
                    checkBoxes[i].setChecked(UserDialogHelper.enabledFlags[i]);
                }
                title.setText(R.string.notificationsReceive);
                ok.setText(R.string.ok);
                cancel.setText(R.string.cancel);
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.context);
                builder.setView(layout);
                AlertDialog dialog = builder.create();
                dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                dialog.show();
                ok.setOnClickListener(new CheckBoxConfirmListener(dialog, checkBoxes, 3));
                cancel.setOnClickListener(new DialogButtonListener(dialog, 7));
                break;
            }
            case 9: {
                if (MainActivity.sdkVersion < 21) {
                    view.setBackgroundResource(R.drawable.style_click_before);
                }
                View layout = LayoutInflater.from(MainActivity.context).inflate(R.layout.layout_set_user_access_dialog, null);
                TextView title = (TextView) layout.findViewById(R.id.title);
                TextView ok = (TextView) layout.findViewById(R.id.positiveButton);
                TextView cancel = (TextView) layout.findViewById(R.id.negativeButton);
                final CheckBox[] checkBoxes = new CheckBox[6];
                checkBoxes[0] = (CheckBox) layout.findViewById(R.id.accessCheckBox1);
                checkBoxes[1] = (CheckBox) layout.findViewById(R.id.accessCheckBox2);
                checkBoxes[2] = (CheckBox) layout.findViewById(R.id.accessCheckBox3);
                checkBoxes[3] = (CheckBox) layout.findViewById(R.id.accessCheckBox4);
                checkBoxes[4] = (CheckBox) layout.findViewById(R.id.accessCheckBox5);
                checkBoxes[5] = (CheckBox) layout.findViewById(R.id.accessCheckBox6);
                for (int i = 0; i < checkBoxes.length; i++) {
                    checkBoxes[i].setChecked(UserDialogHelper.grantedFlags[i]);
                }
                title.setText(R.string.accessPermissions);
                ok.setText(R.string.ok);
                cancel.setText(R.string.cancel);
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.context);
                builder.setView(layout);
                AlertDialog dialog = builder.create();
                dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                dialog.show();
                ok.setOnClickListener(new CheckBoxConfirmListener(dialog, checkBoxes, 4));
                cancel.setOnClickListener(new DialogButtonListener(dialog, 8));
                break;
            }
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
}
