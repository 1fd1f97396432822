/*
 * Builds three one-button message dialogs from MainActivity.context. Each inflates its layout,
 * creates and shows an AlertDialog with the AlertDialogAnimation window animation, then fills in
 * the message, icon and button text on the inflated view. Each button closes its dialog through
 * DialogCancelListener2 with a code of its own. MainActivity.context must be set before any of
 * these run.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

public final class DialogHelper
{
    /**
     * Error-style alert with the cancel icon and the ok string on its button.
     */
    public static void showIconAlert(final String alertMessage) {
        final View alertView = LayoutInflater.from(MainActivity.context).inflate(R.layout.layout_icon_alert_dialog, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.context);
        builder.setView(alertView);
        final AlertDialog alertDialog = builder.create();
        // The animation is set on the window attributes before show, so it takes effect when the
        // dialog appears.
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
        alertDialog.show();
        // The views are looked up on the already inflated layout, so they can be filled after
        // show.
        final TextView tvAlertMessage = (TextView) alertView.findViewById(R.id.textView);
        final TextView tvPositive = (TextView) alertView.findViewById(R.id.positiveButton);
        final ImageView ivIcon = (ImageView) alertView.findViewById(R.id.imageView);
        ((TextView) tvAlertMessage).setText(alertMessage);
        ivIcon.setBackgroundResource(R.drawable.icon_cancel);
        ((TextView) tvPositive).setText(R.string.ok);
        // Code 26 identifies this dialog to DialogCancelListener2.
        tvPositive.setOnClickListener(new DialogCancelListener2(alertDialog, 26));
    }

    /**
     * Plain dialog with no icon; the caller supplies the button text.
     */
    public static void showSimpleDialog(final String alertMessage, final String okMessage) {
        final View alertView = LayoutInflater.from(MainActivity.context).inflate(R.layout.layout_simple_dialog, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.context);
        builder.setView(alertView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
        alertDialog.show();
        final TextView tvAlertMessage = (TextView) alertView.findViewById(R.id.textView);
        final TextView tvPositive = (TextView) alertView.findViewById(R.id.positiveButton);
        ((TextView) tvAlertMessage).setText(alertMessage);
        ((TextView) tvPositive).setText(okMessage);
        // Code 27 identifies this dialog.
        tvPositive.setOnClickListener(new DialogCancelListener2(alertDialog, 27));
    }

    /**
     * Uses the same layout as showIconAlert, but with the warning icon and the iRealized string on
     * its button.
     */
    public static void showWarningDialog(final String alertMessage) {
        final View alertView = LayoutInflater.from(MainActivity.context).inflate(R.layout.layout_icon_alert_dialog, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.context);
        builder.setView(alertView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
        alertDialog.show();
        final TextView tvAlertMessage = (TextView) alertView.findViewById(R.id.textView);
        final TextView tvPositive = (TextView) alertView.findViewById(R.id.positiveButton);
        final ImageView ivIcon = (ImageView) alertView.findViewById(R.id.imageView);
        ((TextView) tvAlertMessage).setText(alertMessage);
        ivIcon.setBackgroundResource(R.drawable.icon_warning);
        ((TextView) tvPositive).setText(R.string.iRealized);
        // Code 24 identifies this dialog.
        tvPositive.setOnClickListener(new DialogCancelListener2(alertDialog, 24));
    }
}
