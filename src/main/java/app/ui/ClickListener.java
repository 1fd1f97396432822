/*
 * Holds a text field and a mode fixed at construction, and on a click reads the field and acts by
 * mode. Every branch closes its owning dialog through a static field. Mode 2 passes the typed name
 * and the chosen icon on, mode 4 builds a remote's settings command, and the default branch checks
 * a code and dials it. The selections it reads, such as the add dialog's previous stage and the
 * remote entry with its switch state, are static, so the dialog that created this listener must
 * have set them before the click.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

/**
 * Confirm buttons that read one text field. Mode 2: "add" of the icon list opened by DialogTask
 * (name in editText, icon in IconSelectAdapter.selectedIcon). Mode 4: OK of the security remote
 * dialog (RemoteSecurityDialog). Mode 5: "dial" of the USSD dialog (DialogClickTask 21).
 */
public final class ClickListener implements View.OnClickListener {

    public final EditText editText;
    public final int mode;

    public ClickListener(EditText editText, int mode) {
        this.mode = mode;
        this.editText = editText;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 2: {
                ActionDialogHolder.dialog.cancel();
                // Same icon list and same order as the add-button step of ClickDispatcher 3.
                ButtonNameListener.sendButtonName(AddButtonDialog.previousStage, IconSelectAdapter.selectedIcon,
                        editText.getText().toString(), R.string.newButton);
                break;
            }
            case 4: {
                RemoteSecurityDialog.dialog.cancel();
                // The remote and its switch state come from static fields, so they are whatever
                // the security dialog last stored.
                RemoteEntry remote = RemoteSecurityDialog.selectedItem;
                Boolean enabled = RemoteSecurityDialog.switchState;
                String input = editText.getText().toString();
                // Without the settings access right, the dialog is already closed, nothing is sent
                // and remoteListReady keeps its value.
                if (AppUtils.hasAccess("myAccountAccessChangeSettings")) {
                    String name;
                    // An empty field sends the localized no-name string instead of an empty name.
                    if (input.equals("")) {
                        name = MainActivity.context.getResources().getString(R.string.noName);
                    } else {
                        name = input;
                    }
                    // The command is one char for the remote's id and one for its state (1 on, 0
                    // off), then the name and a closing '\0'. For id 4, enabled, name "Gate", the
                    // tail is chars 4 and 1, then "Gate", then 0.
                    String command = String.valueOf(new char[]{}) + (char) remote.id + (char) (enabled ? 1 : 0) + name + '\0';
                    SendQuestionDialog.showSendQuestion(command);
                    // Cleared so the remote list is loaded again and shows the change.
                    ConfigFlags.remoteListReady = Boolean.FALSE;
                }
                break;
            }
            // Mode 5 and every other mode land here.
            default: {
                // The empty test runs first so charAt(0) never sees an empty string. "*140#"
                // passes, while "*" fails because its last char is also '*'.
                String code = editText.getText().toString();
                // A USSD code is shaped like the charge code: it starts with '*' and ends with '#'.
                // Anything else is refused and the dialog stays open.
                if (code.equals("") || code.charAt(0) != '*' || code.charAt(code.length() - 1) != '#') {
                    MainActivity.showMessage(MainActivity.context.getResources().getString(R.string.pleaseEnterCodeCorrectly));
                    break;
                }
                DialogHolder2.dialog.cancel();
                // The device's SIM dials the code, as for the charge check.
                AppUtils.runChargeCode(code);
                break;
            }
        }
    }
}
