/*
 * Validates and sends the manager or user account from its dialog. The name check comes first: an
 * empty name shows the warning and stops before the phone number is checked. After both checks
 * pass, the dialog is always closed. The command is built and sent only with the change-settings
 * access, so without it the dialog closes with nothing sent. The chosen kind decides which holder
 * class supplies the dialog, the id and the flag arrays.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * OK of the manager dialog (kind 0) and of the user dialog (kind 1). An empty name shows the
 * dialog's warning and nothing is sent; a phone number that AppUtils.validatePhoneNumber rejects
 * ("false") keeps the dialog open. Otherwise the dialog closes and the account goes through
 * SendQuestionDialog: the account's id (only when editing one), its flags as 0/1 chars, the number
 * and the name, each ended by NUL, after the command's leading bytes (an empty char array).
 */
public final class SaveManagerListener implements View.OnClickListener {

    public final EditText nameInput;
    public final TextView warning;
    public final EditText phoneInput;
    public final boolean newAccount;
    public final int kind;

    public SaveManagerListener(EditText nameInput, TextView warning, EditText phoneInput, boolean newAccount, int kind) {
        this.kind = kind;
        this.nameInput = nameInput;
        this.warning = warning;
        this.phoneInput = phoneInput;
        this.newAccount = newAccount;
    }

    @Override
    public void onClick(View v) {
        String name = nameInput.getText().toString();
        if (name.equals("")) {
            warning.setVisibility(View.VISIBLE);
            return;
        }
        // The warning is hidden here, so a name fixed after a failed try clears it even if the
        // number then fails.
        warning.setVisibility(View.GONE);
        String number = AppUtils.validatePhoneNumber(phoneInput.getText().toString());
        if (number.equals("false")) {
            return;
        }
        switch (kind) {
            case 0: {
                ManagerDialog.dialog.cancel();
                if (AppUtils.hasAccess("myAccountAccessChangeSettings")) {
                    StringBuilder command = new StringBuilder(String.valueOf(new char[]{}));
                    if (!newAccount) {
                        // The id is cast to a single char, so it fills exactly one position. A new
                        // account has no id, and the flags then come first.
                        command.append((char) ManagerDialog.selectedManager.id);
                    }
                    // The six receive-alarm flags (CheckBoxConfirmListener 2).
                    for (boolean flag : ManagerDialog.permissions) {
                        // Example: permissions {true, false, true, false, false, false} add the
                        // chars 1, 0, 1, 0, 0, 0, one per flag, in array order.
                        command.append((char) (flag ? 1 : 0));
                    }
                    // The NUL after each string marks where the number and the name end.
                    command.append(number).append('\0').append(name).append('\0');
                    SendQuestionDialog.showSendQuestion(command.toString());
                }
                break;
            }
            default: {
                UserDialogHelper.dialog.cancel();
                if (AppUtils.hasAccess("myAccountAccessChangeSettings")) {
                    StringBuilder command = new StringBuilder(String.valueOf(new char[]{}));
                    if (!newAccount) {
                        command.append((char) UserDialogHelper.currentUser.id);
                    }
                    // Receive-alarm flags (CheckBoxConfirmListener 3), then access flags (4).
                    for (boolean flag : UserDialogHelper.enabledFlags) {
                        command.append((char) (flag ? 1 : 0));
                    }
                    for (boolean flag : UserDialogHelper.grantedFlags) {
                        command.append((char) (flag ? 1 : 0));
                    }
                    command.append(number).append('\0').append(name).append('\0');
                    SendQuestionDialog.showSendQuestion(command.toString());
                }
                break;
            }
        }
    }
}
