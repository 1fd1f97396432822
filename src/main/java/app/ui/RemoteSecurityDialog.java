/*
 * Shows a dialog for one remote from MainActivity.remotes: it finds the entry by id, fills an
 * editable name field and an enable switch from it, and wires OK, Cancel and the switch row to
 * listeners. The dialog, the chosen entry and the switch state stay in static fields, so those
 * listeners can read them after this method returns.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

@SuppressLint("StaticFieldLeak")
public final class RemoteSecurityDialog {

    public static AlertDialog dialog;
    public static RelativeLayout switchLayout;
    public static RemoteEntry selectedItem;
    /**
     * Boxed flag, reset from the entry's enabled value each time the dialog opens.
     */
    public static Boolean switchState;

    public static void showRemoteSecurityDialog(Integer index) {
        // Find the remote with the given id; if none matches, the last one checked stays selected
        int count = 0;
        // With remote ids 3, 7, 9 and index 7, the loop stops at the second entry; with index 4 it
        // ends on id 9. An empty list leaves selectedItem as it was, and a null index throws
        // NullPointerException once the list has an entry.
        while (count < MainActivity.remotes.size()) {
            selectedItem = MainActivity.remotes.get(count);
            if (selectedItem.id == index.intValue()) {
                break;
            }
            count++;
        }

        Context context = MainActivity.context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_set_security_remote_dialog, null);
        TextView titleView = view.findViewById(R.id.title);
        TextView positiveButton = view.findViewById(R.id.positiveButton);
        TextView negativeButton = view.findViewById(R.id.negativeButton);
        RelativeLayout relativeLayout = view.findViewById(R.id.relativeLayoutSwitchButton);
        ImageView imageView = view.findViewById(R.id.switchButton);
        TextView switchText = view.findViewById(R.id.textSwitchButton);
        EditText editText = view.findViewById(R.id.remoteEditName);

        // switchState starts out equal to the remote's stored value.
        if (selectedItem.enabled) {
            imageView.setBackgroundResource(R.drawable.switch_on);
            switchText.setText(R.string.enable);
            switchState = Boolean.TRUE;
        } else {
            imageView.setBackgroundResource(R.drawable.switch_off);
            switchText.setText(R.string.disable);
            switchState = Boolean.FALSE;
        }

        String name = selectedItem.name;
        editText.setText(name);

        // From API 21 (Lollipop) the switch row gets the click_effect background; older levels
        // keep the layout's own background.
        if (MainActivity.sdkVersion.intValue() >= Build.VERSION_CODES.LOLLIPOP) {
            relativeLayout.setBackgroundResource(R.drawable.click_effect);
        }

        relativeLayout.setOnClickListener(new SwitchClickListener(imageView, switchText, 2));

        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.context);
        builder.setView(view);
        dialog = builder.create();
        dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
        dialog.show();

        titleView.setText(selectedItem.name);
        positiveButton.setText(R.string.ok);
        negativeButton.setText(R.string.cancel);
        // OK gets the name field and mode 4; the switch row uses SwitchClickListener mode 2 with
        // its image and label.
        positiveButton.setOnClickListener(new ClickListener(editText, 4));
        negativeButton.setOnClickListener(ActionClickListener2.cancelRemoteSecurity);
    }
}
