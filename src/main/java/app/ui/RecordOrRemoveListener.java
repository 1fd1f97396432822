/*
 * Handles the record and remove controls for the channel held in ChannelSelection.selectedChannel,
 * with the constructor choosing which. Mode 0 records a message through AppUtils.recordMessage
 * when the app is online and the entry is enabled. Mode 1 opens a yes/no removal dialog whose
 * buttons are DialogButtonListener codes 22 and 23.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

public final class RecordOrRemoveListener implements View.OnClickListener {

    public final boolean disabled;
    public final int count;
    public final boolean sendOnly;
    public final int mode;

    /**
     * The two constructors differ only in parameter order. Putting count first gives mode 1, and
     * putting the booleans first gives mode 0.
     */
    public RecordOrRemoveListener(int count, boolean disabled, boolean sendOnly) {
        mode = 1;
        this.count = count;
        this.disabled = disabled;
        this.sendOnly = sendOnly;
    }

    public RecordOrRemoveListener(boolean disabled, boolean sendOnly, int count) {
        mode = 0;
        this.disabled = disabled;
        this.sendOnly = sendOnly;
        this.count = count;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                // Recording happens only while online. Offline, the "only online" string is passed
                // to UiHelpers.showMessage instead.
                if (MainActivity.online) {
                    if (!disabled) {
                        // sendOnly takes priority and records with false. Otherwise true is passed
                        // only when count is positive, so count 0 with sendOnly false does
                        // nothing.
                        if (sendOnly) {
                            AppUtils.recordMessage(ChannelSelection.selectedChannel, false);
                        } else if (count > 0) {
                            AppUtils.recordMessage(ChannelSelection.selectedChannel, true);
                        }
                    }
                } else {
                    UiHelpers.showMessage(MainActivity.context, R.string.onlyPossibleRecordMassageOnline);
                }
                break;

            default:
                // The non-short-circuit & evaluates all three parts. The dialog opens only for an
                // enabled, non-send-only entry whose count is above 0.
                if (!disabled & count > 0 & !sendOnly) {
                    View view = LayoutInflater.from(MainActivity.context).inflate(R.layout.layout_simple_dialog, null);
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.context);
                    builder.setView(view);

                    AlertDialog dialog = builder.create();
                    dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                    dialog.show();

                    TextView textView = view.findViewById(R.id.textView);
                    TextView positiveButton = view.findViewById(R.id.positiveButton);
                    TextView negativeButton = view.findViewById(R.id.negativeButton);

                    textView.setText(R.string.removeMessage);
                    positiveButton.setText(R.string.yes);
                    negativeButton.setText(R.string.no);

                    // Both buttons get the dialog, so whichever code runs can close it.
                    positiveButton.setOnClickListener(new DialogButtonListener(dialog, 22));
                    negativeButton.setOnClickListener(new DialogButtonListener(dialog, 23));
                }
                break;
        }
    }
}
