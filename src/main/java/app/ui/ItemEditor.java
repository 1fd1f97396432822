/*
 * Edits the name of one option item and sends it to the device after the send question. The static
 * open builds the dialog, fills the field with the current name and binds a new ItemEditor to OK
 * with the same dialog, field and index. The static dialogShown flag stays true from show until
 * the dialog's cancel listener runs. OK closes the dialog, which also clears that flag, then sends
 * only with device access.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

/**
 * Name editor of one item of MainActivity.optionItems, the rows the devices page lists after the
 * devices. dialogShown is set while it is open and
 * cleared by its cancel listener (DialogCancelListener 1). remoteAllowed lets device access
 * changes through in remote mode.
 */
public final class ItemEditor implements View.OnClickListener {

    public static boolean dialogShown;

    public static boolean remoteAllowed;

    public final AlertDialog dialog;
    public final EditText nameInput;
    public final int index;

    public ItemEditor(AlertDialog dialog, EditText nameInput, int index) {
        this.dialog = dialog;
        this.nameInput = nameInput;
        this.index = index;
    }

    @SuppressLint("InflateParams")
    public static void open(int index) {
        View dialogView = LayoutInflater.from(MainActivity.context).inflate(R.layout.layout_edit_name_dialog, null);
        TextView title = (TextView) dialogView.findViewById(R.id.title);
        TextView positiveButton = (TextView) dialogView.findViewById(R.id.positiveButton);
        TextView negativeButton = (TextView) dialogView.findViewById(R.id.negativeButton);
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.context);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
        dialog.setOnCancelListener(DialogCancelListener.clearItemEditorShown);
        dialog.show();
        // Set after show and cleared when the dialog is cancelled, as the OK below does through
        // the cancel listener.
        dialogShown = true;
        EditText nameInput = (EditText) dialogView.findViewById(R.id.name);
        // The current name is selected so typing replaces it.
        nameInput.setText(MainActivity.optionItems.get(index).name);
        nameInput.selectAll();
        nameInput.requestFocus();
        title.setText(R.string.enterNewName);
        positiveButton.setText(R.string.ok);
        negativeButton.setText(R.string.cancel);
        positiveButton.setOnClickListener(new ItemEditor(dialog, nameInput, index));
        negativeButton.setOnClickListener(new DialogButtonListener(dialog, 0));
    }

    @Override
    public final void onClick(View v) {
        // Cancelling also runs clearItemEditorShown, so dialogShown is false before anything is
        // sent.
        dialog.cancel();
        String name = nameInput.getText().toString();
        // Without device access the edit is dropped, after the dialog has already closed.
        if (AppUtils.hasAccess("myAccountAccessDevices")) {
            // An empty name is replaced by the noName text, so a blank name is not sent; for
            // example, index 2 with name "Pump" sends char 2, then "Pump", then '\0'.
            if (name.equals("")) {
                name = MainActivity.context.getResources().getString(R.string.noName);
            }
            // The command's bytes are left empty here; the item number and name follow them.
            SendQuestionDialog.showSendQuestion(String.valueOf(new char[]{}) + (char) index + name + '\0');
        }
    }
}
