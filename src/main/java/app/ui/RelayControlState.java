/*
 * Builds the relay-control dialog and keeps both its views and the edited state in static fields.
 * show inflates the layout, stores the views, and wires ClickDispatcher's listeners to the rows,
 * level buttons and OK/Cancel. It then calls refresh. refresh draws everything from the static
 * state, so it may run only after show has set the views. The listeners change the state and call
 * refresh again. OK sends it, and cancelling clears dialogShown.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

/**
 * The relay-control dialog and the state it edits: auto mode (type 1 or 2), relay on, mode one or
 * two, and the level (18 to 38). ClickDispatcher 13 to 20 change the state and call refresh; 13
 * sends it.
 */
@SuppressLint("StaticFieldLeak")
public final class RelayControlState {

    /**
     * This is replaced on each show. Listeners reach the open dialog through it.
     */
    public static AlertDialog dialog;
    /**
     * Set once the dialog is shown. It is cleared by the cancel listener.
     */
    public static boolean dialogShown;

    public static boolean autoMode;
    // Which mode auto mode runs: 1 or 2.
    public static int autoModeType;
    public static boolean relayOn;
    public static boolean modeOne;
    public static boolean modeTwo;
    /**
     * The level starts at 18, the bottom of its range, and refresh shows it as plain digits.
     */
    public static int level = 18;

    /**
     * The views belong to the most recently shown dialog. refresh writes to them, so it needs show
     * to have run first.
     */
    public static TextView levelText;
    public static ImageView autoModeSwitch;
    public static ImageView relaySwitch;
    public static TextView modeOneView;
    public static TextView modeTwoView;

    @SuppressLint("InflateParams")
    public static void show() {
        View dialogView = LayoutInflater.from(MainActivity.context).inflate(R.layout.layout_relay_control_dialog, null);
        TextView positiveButton = dialogView.findViewById(R.id.positiveButton);
        TextView negativeButton = dialogView.findViewById(R.id.negativeButton);
        View autoModeRow = dialogView.findViewById(R.id.autoModeRow);
        View relayRow = dialogView.findViewById(R.id.relayRow);
        levelText = dialogView.findViewById(R.id.levelText);
        autoModeSwitch = dialogView.findViewById(R.id.autoModeSwitch);
        relaySwitch = dialogView.findViewById(R.id.relaySwitch);
        modeOneView = dialogView.findViewById(R.id.modeOne);
        modeTwoView = dialogView.findViewById(R.id.modeTwo);
        // The click effect is set only on API level 21 and above. Older versions keep the layout's
        // default row background.
        if (MainActivity.sdkVersion >= 21) {
            autoModeRow.setBackgroundResource(R.drawable.click_effect);
            relayRow.setBackgroundResource(R.drawable.click_effect);
        }
        dialogView.findViewById(R.id.increaseLevel).setOnClickListener(ClickDispatcher.increaseRelayLevel);
        dialogView.findViewById(R.id.decreaseLevel).setOnClickListener(ClickDispatcher.decreaseRelayLevel);
        autoModeRow.setOnClickListener(ClickDispatcher.toggleAutoMode);
        relayRow.setOnClickListener(ClickDispatcher.toggleRelay);
        modeOneView.setOnClickListener(ClickDispatcher.selectModeOne);
        modeTwoView.setOnClickListener(ClickDispatcher.selectModeTwo);
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.context);
        builder.setView(dialogView);
        dialog = builder.create();
        dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
        // Cancelling clears dialogShown (DialogCancelListener 3).
        dialog.setOnCancelListener(DialogCancelListener.clearRelayControlShown);
        dialog.show();
        // The flag is set after show, so it is true only once the dialog is on screen.
        dialogShown = true;
        positiveButton.setText(R.string.ok);
        negativeButton.setText(R.string.cancel);
        positiveButton.setOnClickListener(ClickDispatcher.sendRelayState);
        negativeButton.setOnClickListener(ClickDispatcher.cancelRelayDialog);
        // This first refresh replaces the layout's placeholder text and switches with the current
        // state.
        refresh();
    }

    // Redraws the dialog's views from the state.
    public static void refresh() {
        levelText.setText(String.valueOf(level));
        autoModeSwitch.setBackgroundResource(autoMode ? R.drawable.switch_on : R.drawable.switch_off);
        relaySwitch.setBackgroundResource(relayOn ? R.drawable.switch_on : R.drawable.switch_off);
        // In auto mode the two mode buttons show the auto mode's type.
        boolean one = autoMode ? autoModeType == 1 : modeOne;
        boolean two = autoMode ? autoModeType == 2 : modeTwo;
        // Example: with autoMode on and autoModeType 2, mode two is lit and mode one is not,
        // whatever modeOne and modeTwo hold. Those flags are kept and come back once auto mode is
        // off.
        modeOneView.setBackgroundResource(one ? R.drawable.style_on : R.drawable.style_off);
        modeTwoView.setBackgroundResource(two ? R.drawable.style_on : R.drawable.style_off);
    }
}
