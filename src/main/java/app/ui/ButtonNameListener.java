/*
 * Turns the rename dialog's OK into a naming command. sendButtonName is shared with
 * AppUtils.saveButton, which sends the same command when a button is edited.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

/**
 * OK of the Buttons page's rename dialog (DialogActionRunner 1, action 0): sends the button's new
 * name with its id and current icon, the way ClickDispatcher 3 names a new button, and closes the
 * dialog.
 */
public final class ButtonNameListener implements View.OnClickListener {

    public final EditText nameInput;
    public final int mode;

    public ButtonNameListener(EditText nameInput, int mode) {
        this.mode = mode;
        this.nameInput = nameInput;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            default: {
                // ButtonsPage.selectedItem must already point at the renamed button; its icon is
                // sent unchanged.
                ButtonsPage.dialog.cancel();
                ButtonItem item = ButtonsPage.selectedItem;
                sendButtonName(item.id, item.icon, nameInput.getText().toString(), R.string.noName);
                break;
            }
        }
    }

    /**
     * Names a remote's button on the device (ClickDispatcher 3's command): the button, its icon and
     * the typed name, or emptyName's text when none was typed; the button list is asked for again.
     */
    static void sendButtonName(int button, int icon, String input, int emptyName) {
        if (AppUtils.hasAccess("myAccountAccessChangeSettings")) {
            String name;
            if (input.equals("")) {
                name = MainActivity.context.getResources().getString(emptyName);
            } else {
                name = input;
            }
            // button and icon each go in as a single char, followed by the name ended by '\0'.
            String command = String.valueOf(new char[]{22, 27, (char) button, (char) icon}) + name + '\0';
            SendQuestionDialog.showSendQuestion(command);
            // Both flags are cleared after the send, so the name and the list count as stale until
            // something sets them again.
            ConfigFlags.buttonNameReady = false;
            ConfigFlags.buttonListReady = false;
        }
    }
}
