/*
 * A Runnable that the activity posts to a Handler, carrying the activity and a type code. Type 0
 * selects "item_1" and refreshes the page, then schedules a type 2 instance 50 ms later, which
 * falls into the default branch, sets currentScreen and refreshes again. Type 1 resets the
 * floating button's background and opens a dialog with receive and cancel buttons.
 */
package app.ui;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

import java.util.Objects;

public final class DelayedAction implements Runnable {
    public final MainActivity activity;

    /**
     * Any value other than 0 or 1, such as the 2 posted from case 0, takes the default branch.
     */
    public final int type; // 0 = select the first item and refresh, 1 = show the update-state dialog, otherwise = reset the page and refresh

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                MainActivity activity = this.activity;
                activity.selectedItem = "item_1";
                activity.updatePage();
                // The second refresh runs as a separate step 50 ms after the first, rather than
                // inside this run.
                new Handler().postDelayed(new DelayedAction(activity, 2), 50);
                break;
            }
            case 1: {
                MainActivity main = this.activity;
                // requireNonNull throws NullPointerException here if the activity is null, before
                // any dialog is built.
                Objects.requireNonNull(main).floatingButton.setBackgroundResource(R.drawable.frame_floating_button);
                View statesDialogView = LayoutInflater.from(main).inflate(R.layout.layout_question_updates_dialog, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(main);
                builder.setView(statesDialogView);
                AlertDialog dialog = builder.create();
                dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                dialog.show();
                TextView receiveButton = statesDialogView.findViewById(R.id.positiveButton);
                TextView cancelButton = statesDialogView.findViewById(R.id.negativeButton);
                receiveButton.setText(R.string.receiveState);
                cancelButton.setText(R.string.cancel);
                // Codes 6 and 7 let DialogCancelListener2 tell the receive button from the cancel
                // button.
                receiveButton.setOnClickListener(new DialogCancelListener2(dialog, 6));
                cancelButton.setOnClickListener(new DialogCancelListener2(dialog, 7));
                break;
            }
            default: {
                MainActivity activity = this.activity;
                Objects.requireNonNull(activity);
                // currentScreen is static and assigned before updatePage, so it already holds
                // "aaa" when the refresh runs.
                MainActivity.currentScreen = "aaa";
                activity.updatePage();
            }
        }
    }

    public DelayedAction(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
