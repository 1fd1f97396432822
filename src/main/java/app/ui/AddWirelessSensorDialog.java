/*
 * Drives one static dialog for adding a wireless sensor through numbered states. State 0 inflates
 * the layout, stores its views and shows the dialog; later states reuse those stored views, so 0
 * must come first. State 1 shows progress, and states 2 and 3 report which radio band was
 * detected. States 100, 101 and 102 report cancel or duplicate outcomes. Each outcome state posts
 * a ClickTasks runnable on a new Handler after 1.5 or 2 seconds, and every call reapplies the
 * title, the cancel label and both listeners.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

@SuppressLint("StaticFieldLeak")
public final class AddWirelessSensorDialog {

    public static TextView title;
    public static TextView positiveButton;
    public static TextView negativeButton;
    public static TextView detailText;
    public static TextView signalText;
    public static LinearLayout progressBar;
    public static ImageView imageView;
    public static EditText editText;
    public static AlertDialog dialog;
    /**
     * This holds the last state requested. It is null until showState first runs.
     */
    public static Integer state;

    public static void showState(int s) {
        state = s;
        // MainActivity.context must be set first, because the inflater and the builder both depend
        // on it.
        LayoutInflater inflater = LayoutInflater.from(MainActivity.context);
        View view = inflater.inflate(R.layout.layout_add_wireless_sensor_dialog, null);

        if (state == 0) {
            title = view.findViewById(R.id.title);
            positiveButton = view.findViewById(R.id.positiveButton);
            negativeButton = view.findViewById(R.id.negativeButton);
            detailText = view.findViewById(R.id.detailText);
            signalText = view.findViewById(R.id.signalText);
            progressBar = view.findViewById(R.id.progressBar);
            imageView = view.findViewById(R.id.imageView);
            editText = view.findViewById(R.id.editText);

            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.context);
            builder.setView(view);

            dialog = builder.create();
            dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
            dialog.show();

            // The starting view hides the input, progress and signal line, and offers the search
            // label on negativeButton.
            editText.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            signalText.setVisibility(View.INVISIBLE);
            detailText.setText(R.string.addWirelessSensorDetail1);
            negativeButton.setText(R.string.search);
        }

        if (state == 1) {
            // While searching, the progress bar takes the image's place and the button label is
            // blanked.
            progressBar.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.INVISIBLE);
            signalText.setVisibility(View.INVISIBLE);
            detailText.setText(R.string.addWirelessSensorDetail2);
            negativeButton.setText(null);
        }

        // States 2 and 3 share this path and differ only in the band text: 2 shows the 315 string
        // and 3 the 433 string. Both then post onSensorConfirmed after 1500 ms.
        if (state == 2 || state == 3) {
            progressBar.setVisibility(View.INVISIBLE);
            signalText.setVisibility(View.VISIBLE);
            if (state == 2) {
                signalText.setText(R.string.signal315);
            } else if (state == 3) {
                signalText.setText(R.string.signal433);
            }
            detailText.setText(null);
            // The runnable is posted on a Handler bound to the calling thread's looper.
            new Handler().postDelayed(ClickTasks.onSensorConfirmed, 1500);
        }

        if (state == 100) {
            progressBar.setVisibility(View.INVISIBLE);
            signalText.setVisibility(View.VISIBLE);
            signalText.setText(R.string.cancelOperation);
            detailText.setText(null);
            // A cancel shows its message for 2000 ms and then runs onSensorCancelled. The negative
            // button label is left as it was.
            new Handler().postDelayed(ClickTasks.onSensorCancelled, 2000);
        }

        if (state == 101) {
            progressBar.setVisibility(View.INVISIBLE);
            signalText.setVisibility(View.VISIBLE);
            signalText.setText(R.string.duplicateSensor);
            detailText.setText(null);
            new Handler().postDelayed(ClickTasks.onDuplicateSensor, 2000);
        }

        // State 102 reports a duplicate button rather than a duplicate sensor, and otherwise
        // follows the same 2000 ms path as 101.
        if (state == 102) {
            progressBar.setVisibility(View.INVISIBLE);
            signalText.setVisibility(View.VISIBLE);
            signalText.setText(R.string.duplicateButton);
            detailText.setText(null);
            new Handler().postDelayed(ClickTasks.onDuplicateButton, 2000);
        }

        // These lines run for every state, so an unmatched value such as 4 only reapplies the
        // title, labels and listeners.
        title.setText(R.string.addNewWirelessSensor);
        positiveButton.setText(R.string.cancel);
        positiveButton.setOnClickListener(ClickDispatcher.cancelSensorDialog);
        negativeButton.setOnClickListener(ClickDispatcher.handleSensorSelection);
    }
}
