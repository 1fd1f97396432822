/*
 * Builds and shows a dialog that displays one account's name and phone number, in either a
 * test-call or a test-SMS form. Both methods inflate the same layout, fill it from
 * MainActivity.managers when source is 0 or from MainActivity.users when source is 1, and then
 * attach the button and cancel listeners. Each call overwrites the shared static view fields and
 * sets dialogShown, so those fields always refer to the most recently shown dialog.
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

@SuppressLint("StaticFieldLeak")
public final class CallDialogs {
    /**
     * Static and replaced on every showing, so it points at the action button of the last dialog
     * opened, whether call or SMS.
     */
    public static TextView actionButton;
    public static TextView detailText;
    /**
     * Both methods set this to true; nothing in this class sets it back to false.
     */
    public static boolean dialogShown;

    @SuppressLint("SetTextI18n")
    public static void showCallDialog(int source, int index) {
        // The layout is inflated with a null parent because AlertDialog.Builder.setView places it
        // in the dialog's own window.
        View callDialogView = LayoutInflater.from(MainActivity.instance).inflate(R.layout.layout_test_call_account_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.instance);
        builder.setView(callDialogView);
        AlertDialog alertDialog = builder.create();
        // The animation style is set after create() and before show(), since getWindow() only
        // returns the dialog's window once it has been created.
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
        alertDialog.show();
        // The view with id negativeButton serves as the action button, and positiveButton serves
        // as the close button.
        actionButton = (TextView) callDialogView.findViewById(R.id.negativeButton);
        detailText = (TextView) callDialogView.findViewById(R.id.textView);
        TextView closeButton = (TextView) callDialogView.findViewById(R.id.positiveButton);
        TextView titleText = (TextView) callDialogView.findViewById(R.id.title);
        ImageView imageView = (ImageView) callDialogView.findViewById(R.id.imageView);
        titleText.setText(R.string.testCallTheAccount);
        imageView.setBackgroundResource(R.drawable.icon_call);
        closeButton.setText(R.string.close);
        actionButton.setText(R.string.call);

        // A source other than 0 or 1 leaves the detail text as the layout defines it. For example,
        // an entry named "A" with phoneNumber 123 shows "A", then "+123" on a second line.
        if (source == 0) {
            AccountEntry accountEntry = MainActivity.managers.get(index);
            detailText.setText(accountEntry.name + "\n+" + accountEntry.phoneNumber);
        } else if (source == 1) {
            Account account = MainActivity.users.get(index);
            detailText.setText(account.name + "\n+" + account.phoneNumber);
        }
        dialogShown = true;
        alertDialog.setOnCancelListener(DialogCancelListener.clearCallDialogShown);
        // Codes 20 here and 21 in the SMS dialog tell the shared listener which dialog is closing.
        // The last CallSendClickListener argument is 0 for a call and 1 for an SMS.
        closeButton.setOnClickListener(new DialogButtonListener(alertDialog, 20));
        actionButton.setOnClickListener(new CallSendClickListener(source, index, 0));
    }

    /**
     * Identical to showCallDialog except for the title, the icon, the action label, the cancel
     * listener and the listener codes.
     */
    @SuppressLint("SetTextI18n")
    public static void showSmsDialog(int source, int index) {
        View smsDialogView = LayoutInflater.from(MainActivity.instance).inflate(R.layout.layout_test_call_account_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.instance);
        builder.setView(smsDialogView);
        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
        alertDialog.show();
        actionButton = (TextView) smsDialogView.findViewById(R.id.negativeButton);
        detailText = (TextView) smsDialogView.findViewById(R.id.textView);
        TextView closeButton = (TextView) smsDialogView.findViewById(R.id.positiveButton);
        TextView titleText = (TextView) smsDialogView.findViewById(R.id.title);
        ImageView imageView = (ImageView) smsDialogView.findViewById(R.id.imageView);
        titleText.setText(R.string.testSmsTheAccount);
        imageView.setBackgroundResource(R.drawable.icon_email);
        closeButton.setText(R.string.close);
        actionButton.setText(R.string.send);

        if (source == 0) {
            AccountEntry accountEntry = MainActivity.managers.get(index);
            detailText.setText(accountEntry.name + "\n+" + accountEntry.phoneNumber);
        } else if (source == 1) {
            Account account = MainActivity.users.get(index);
            detailText.setText(account.name + "\n+" + account.phoneNumber);
        }
        dialogShown = true;
        alertDialog.setOnCancelListener(DialogCancelListener.clearSmsDialogShown);
        closeButton.setOnClickListener(new DialogButtonListener(alertDialog, 21));
        actionButton.setOnClickListener(new CallSendClickListener(source, index, 1));
    }
}
