/*
 * Toggles the password field between hidden and shown text for kind 2, and other kinds do nothing.
 * The state is read from and written to PasswordDialog.passwordVisible, not kept per instance. The
 * icon and the field therefore stay in step only while a single dialog uses that flag.
 */
package app.ui;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.example.sanwexs800_v2.R;

/**
 * Eye icon of the password dialogs (kind 2): shows or hides the typed password and swaps the
 * icon. PasswordDialog.passwordVisible holds the current state; each dialog starts it hidden.
 */
public final class PasswordEyeListener implements View.OnClickListener {

    public final EditText passwordInput;
    public final ImageView eye;
    public final int kind;

    public PasswordEyeListener(EditText passwordInput, ImageView eye, int kind) {
        this.kind = kind;
        this.passwordInput = passwordInput;
        this.eye = eye;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 2:
                if (PasswordDialog.passwordVisible) {
                    // Masks the text again with the password transformation and shows the eye-off
                    // icon.
                    passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    eye.setBackgroundResource(R.drawable.icon_eye_off);
                    PasswordDialog.passwordVisible = Boolean.FALSE;
                } else {
                    // HideReturnsTransformationMethod shows the text as typed.
                    passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    eye.setBackgroundResource(R.drawable.icon_eye_on);
                    PasswordDialog.passwordVisible = Boolean.TRUE;
                }
                // Changing the transformation puts the cursor at the start; it goes back to the end.
                passwordInput.setSelection(passwordInput.getText().length());
                break;
        }
    }
}
