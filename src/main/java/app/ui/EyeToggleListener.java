/*
 * Each click flips the field between hidden and shown text and swaps the eye icon to match.
 * visible tracks the state on screen and starts false, matching the hidden state the dialog opens
 * in.
 */
package app.ui;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

/**
 * The eye of the app password dialog (DialogClickTask 16, mode 0): shows or hides the typed
 * password and swaps the eye's icon. The dialog opens hidden with the "eye off" icon.
 */
public final class EyeToggleListener implements View.OnClickListener {

    public final EditText editText;
    public final ImageView eye;
    public final int mode;
    /**
     * Kept per instance, so each newly built listener starts from hidden.
     */
    public boolean visible;

    public EyeToggleListener(EditText editText, ImageView eye, int mode) {
        this.mode = mode;
        this.editText = editText;
        this.eye = eye;
    }

    @Override
    public final void onClick(View v) {
        // Only the default branch exists, so every mode behaves alike.
        switch (mode) {
            default:
                if (visible) {
                    // PasswordTransformationMethod masks the text, and
                    // HideReturnsTransformationMethod in the other branch shows it plainly.
                    editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    eye.setBackgroundResource(R.drawable.icon_eye_off);
                    visible = false;
                } else {
                    editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // The "eye on" icon is looked up by name, like the item icons.
                    int eyeOn = MainActivity.context.getResources().getIdentifier("@drawable/icon_eye_on", null, MainActivity.context.getPackageName());
                    // Found by identifier at run time rather than by a compiled R reference.
                    eye.setBackgroundResource(eyeOn);
                    visible = true;
                }
                // The cursor stays at the end of the text.
                editText.setSelection(editText.getText().length());
                break;
        }
    }
}
