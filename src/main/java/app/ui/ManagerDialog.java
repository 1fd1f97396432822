/*
 * Builds and shows the dialog for adding a manager or editing an existing one. An id of -1 means a
 * new entry, which starts from default permissions; any other id is looked up in
 * MainActivity.managers and its flags are copied into the shared six-slot permissions array. The
 * dialog, the chosen manager and the permissions are kept in static fields, so each call replaces
 * the previous dialog's state. Save, cancel and the test rows are wired to listeners that receive
 * the input views, the new-entry flag or the id.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

@SuppressLint("StaticFieldLeak")
public final class ManagerDialog {
    /**
     * Fixed at six slots; show refills it on every call before any listener is attached.
     */
    public static final boolean[] permissions = new boolean[6];
    public static AlertDialog dialog;
    public static RelativeLayout rootLayout;
    public static AccountEntry selectedManager;

    @SuppressLint("SetTextI18n")
    public static void show(final Integer selectedId) {
        // The Integer is unboxed here, so a null id throws instead of being treated as new.
        boolean newManager = selectedId == -1;
        int idx;
        
        if (newManager) {
            // A new manager starts with only the first two options enabled
            for (idx = 0; idx < 6; idx++) {
                permissions[idx] = idx == 0 || idx == 1;
            }
        } else {
            // Linear search by id. If no entry matches, selectedManager is left at the last entry
            // checked, or at its earlier value when the list is empty.
            idx = 0;
            while (true) {
                if (idx >= MainActivity.managers.size()) {
                    break;
                }
                selectedManager = MainActivity.managers.get(idx);
                if (selectedManager.id == selectedId) {
                    break;
                }
                idx++;
            }
            // Copies flags.length entries, so flags may hold at most six. Any slots past that
            // length keep values from an earlier call.
            System.arraycopy(selectedManager.flags, 0, permissions, 0, selectedManager.flags.length);
        }
        
        View view = LayoutInflater.from(MainActivity.instance).inflate(R.layout.layout_set_manager_dialog, null);
        TextView title = view.findViewById(R.id.title);
        TextView positiveButton = view.findViewById(R.id.positiveButton);
        TextView negativeButton = view.findViewById(R.id.negativeButton);
        EditText editName = view.findViewById(R.id.managerEditName);
        EditText editPhone = view.findViewById(R.id.managerEditPhoneNumber);
        RelativeLayout callAndSmsReceive = view.findViewById(R.id.relativeLayoutCallAndSmsReceive);
        RelativeLayout testCall = view.findViewById(R.id.relativeLayoutTestCall);
        RelativeLayout testSms = view.findViewById(R.id.relativeLayoutTestSms);
        TextView warning = view.findViewById(R.id.warningPleaseEnterName);
        ImageView callIcon = view.findViewById(R.id.imageTestCall);
        ImageView smsIcon = view.findViewById(R.id.imageTestSms);
        TextView callText = view.findViewById(R.id.textTestCall);
        TextView smsText = view.findViewById(R.id.textTestSms);
        warning.setVisibility(View.GONE);
        
        // For a new entry the test call and test SMS rows are disabled and drawn in the disabled
        // color with the off icons.
        if (newManager) {
            testCall.setEnabled(false);
            testSms.setEnabled(false);
            UiHelpers.setTextColor(MainActivity.instance, R.color.colorIconDisable, callText);
            smsText.setTextColor(MainActivity.instance.getResources().getColor(R.color.colorIconDisable));
            callIcon.setBackgroundResource(R.drawable.icon_call_off);
            smsIcon.setBackgroundResource(R.drawable.icon_email_off);
        } else {
            editName.setText(selectedManager.name);
            // The stored number is shown with a leading plus sign.
            editPhone.setText("+" + selectedManager.phoneNumber);
            callIcon.setBackgroundResource(R.drawable.icon_call);
            smsIcon.setBackgroundResource(R.drawable.icon_email);
        }
        
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(MainActivity.instance);
        dialogBuilder.setView(view);
        dialog = dialogBuilder.create();
        // Set before show so the animation applies when the dialog opens.
        dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
        dialog.show();
        
        if (!newManager) {
            title.setText(selectedManager.name);
            positiveButton.setText(R.string.ok);
        } else {
            title.setText(R.string.newManager);
            positiveButton.setText(R.string.add);
        }
        
        negativeButton.setText(R.string.cancel);
        // The save listener gets both input fields, the warning view that starts hidden, and
        // whether this is a new entry.
        positiveButton.setOnClickListener(new SaveManagerListener(editName, warning, editPhone, newManager, 0));
        negativeButton.setOnClickListener(ClickDispatcher.cancelManagerDialog);
        
        // Only API 21 and later give the three rows the click_effect background; older versions
        // keep the layout's default.
        if (MainActivity.sdkVersion >= 21) {
            callAndSmsReceive.setBackgroundResource(R.drawable.click_effect);
            testCall.setBackgroundResource(R.drawable.click_effect);
            testSms.setBackgroundResource(R.drawable.click_effect);
        }
        
        // Listeners are attached even for a new entry, but a disabled view does not deliver
        // clicks, so they fire only when editing. The second argument is 0 for the call row and 1
        // for the SMS row.
        testCall.setOnClickListener(new ManagerItemClickListener(selectedId, 0));
        testSms.setOnClickListener(new ManagerItemClickListener(selectedId, 1));
        callAndSmsReceive.setOnClickListener(ClickDispatcher.clickManagerButton);
    }
}
