/*
 * Closes a dialog on cancel; kind 3 first hides the soft keyboard opened for the password field,
 * and other kinds only cancel.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.example.sanwexs800_v2.MainActivity;

/**
 * Cancel of the network password dialog (kind 3): closes the keyboard opened for the password
 * field, then the dialog.
 */
public final class PasswordCancelListener implements View.OnClickListener {

    public final EditText passwordInput;
    public final AlertDialog dialog;
    public final int kind;

    public PasswordCancelListener(EditText passwordInput, AlertDialog dialog, int kind) {
        this.kind = kind;
        this.passwordInput = passwordInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 3:
                // Done before cancel, while the field is still attached and has a window token.
                MainActivity.inputMethodManager.hideSoftInputFromWindow(passwordInput.getWindowToken(), 0);
                dialog.cancel();
                break;
            default:
                dialog.cancel();
                break;
        }
    }
}
