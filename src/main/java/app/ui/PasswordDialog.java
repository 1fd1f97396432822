/*
 * Guards a pending command behind the app password. showPasswordDialog builds the dialog, resets
 * the shared eye state and binds a PasswordDialog holding the command to OK. OK encodes the typed
 * text with AppUtils.encodePassword and compares it with the value stored under "SD2". A match
 * closes the dialog and passes the command to the send question; a mismatch shows a message and
 * leaves the dialog open for another try.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

/**
 * Asks for the app password before a zone or wireless sensor change is sent. The entry is
 * checked against the encoded password stored under "SD2"; only a match sends the command.
 */
public final class PasswordDialog implements View.OnClickListener {

    // Whether the password field of the open password dialog shows its text.
    public static Boolean passwordVisible = Boolean.FALSE;

    public final AlertDialog dialog;
    public final EditText passwordInput;
    public final String command;

    public PasswordDialog(AlertDialog dialog, EditText passwordInput, String command) {
        this.dialog = dialog;
        this.passwordInput = passwordInput;
        this.command = command;
    }

    /**
     * readState names the device list the change affects ("stateReadZoneItem",
     * "stateReadWirelessSensorItem"); the app does not read the device's replies, so it is not used here.
     */
    @SuppressLint("InflateParams")
    public static void showPasswordDialog(String command, String readState) {
        View dialogView = LayoutInflater.from(MainActivity.context).inflate(R.layout.layout_enter_password_dialog, null);
        TextView title = dialogView.findViewById(R.id.title);
        TextView positiveButton = dialogView.findViewById(R.id.positiveButton);
        TextView negativeButton = dialogView.findViewById(R.id.negativeButton);
        EditText passwordInput = dialogView.findViewById(R.id.password);
        ImageView eye = dialogView.findViewById(R.id.eye);
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.context);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
        dialog.show();
        // The password starts hidden, matching the eye-off icon.
        eye.setBackgroundResource(R.drawable.icon_eye_off);
        // Reset for each dialog, since the static would otherwise keep the state of the last
        // dialog shown.
        passwordVisible = Boolean.FALSE;
        eye.setOnClickListener(new PasswordEyeListener(passwordInput, eye, 2));
        title.setText(R.string.password);
        positiveButton.setText(R.string.ok);
        negativeButton.setText(R.string.cancel);
        positiveButton.setOnClickListener(new PasswordDialog(dialog, passwordInput, command));
        negativeButton.setOnClickListener(new DialogButtonListener(dialog, 0));
    }

    @Override
    public final void onClick(View v) {
        String entered = AppUtils.encodePassword(passwordInput.getText().toString());
        // The stored value is compared in encoded form; when nothing is stored under SD2,
        // equals(null) is false and every entry is refused.
        if (entered.equals(MainActivity.preferences.getString("SD2", null))) {
            dialog.cancel();
            SendQuestionDialog.showSendQuestion(command);
        } else {
            // The dialog stays open and the typed text is kept, so the user can correct it.
            MainActivity.showMessage(MainActivity.context.getResources().getString(R.string.passwordIsNot));
        }
    }
}
