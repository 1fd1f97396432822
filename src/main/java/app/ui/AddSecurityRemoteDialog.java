/*
 * Drives one static dialog for pairing a security remote through numbered states. showState(0)
 * inflates the layout, stores its views in the static fields and shows the dialog. Calls with 1,
 * 2, 100 or 101 only change visibility and text on those stored views, so state 0 must run first.
 * States 2, 100 and 101 post a follow-up runnable after 1.5 or 2 seconds. Every call ends by
 * reapplying the title, the cancel label and both click listeners.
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

/**
 * The views live in static fields so that later showState calls can reach the dialog opened by
 * state 0. The lint suppression covers holding context-bound views statically.
 */
@SuppressLint("StaticFieldLeak")
public final class AddSecurityRemoteDialog {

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
     * This holds the last state passed to showState. Because it is boxed, it reads null until the
     * first call.
     */
    public static Integer state;

    public static void showState(int s) {
        state = s;
        // MainActivity.context must be set before any call, because both the inflater and the
        // builder use it.
        LayoutInflater inflater = LayoutInflater.from(MainActivity.context);
        View view = inflater.inflate(R.layout.layout_add_security_remote_dialog, null);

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
            // The animation style is set on the created dialog before show, so it applies to the
            // entrance.
            dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
            dialog.show();

            // In the initial state only the image and the search label on negativeButton are
            // shown.
            editText.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            signalText.setVisibility(View.INVISIBLE);
            detailText.setText(R.string.addSecurityRemoteDetail1);
            negativeButton.setText(R.string.search);
        }

        if (state == 1) {
            // While searching, the progress bar replaces the image and the button label is
            // cleared.
            progressBar.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.INVISIBLE);
            signalText.setVisibility(View.INVISIBLE);
            detailText.setText(R.string.addSecurityRemoteDetail2);
            negativeButton.setText(null);
        }

        if (state == 2) {
            progressBar.setVisibility(View.INVISIBLE);
            signalText.setVisibility(View.VISIBLE);
            signalText.setText(R.string.confirmed);
            detailText.setText(null);
            negativeButton.setText(null);
            // new Handler() binds to the calling thread's looper, so the detail step runs on that
            // thread after 1500 ms.
            new Handler().postDelayed(UiStepRunnable.showSecurityRemoteDetail, 1500);
        }

        if (state == 100) {
            progressBar.setVisibility(View.INVISIBLE);
            signalText.setVisibility(View.VISIBLE);
            signalText.setText(R.string.cancelOperation);
            detailText.setText(null);
            // The cancel and duplicate states show their message for 2000 ms before their runnable
            // runs. Unlike state 2, they leave the negative button label unchanged.
            new Handler().postDelayed(UiStepRunnable.cancelSecurityRemoteDialog, 2000);
        }

        if (state == 101) {
            progressBar.setVisibility(View.INVISIBLE);
            signalText.setVisibility(View.VISIBLE);
            signalText.setText(R.string.duplicateRemote);
            detailText.setText(null);
            new Handler().postDelayed(ClickTasks.onDuplicateRemote, 2000);
        }

        // This runs for every state, including values with no branch such as 3, which only reapply
        // these settings.
        title.setText(R.string.addNewSecurityRemote);
        positiveButton.setText(R.string.cancel);
        positiveButton.setOnClickListener(ClickDispatcher.cancelSecurityRemoteDialog);
        negativeButton.setOnClickListener(ClickDispatcher.handleRemoteSelection);
    }
}
