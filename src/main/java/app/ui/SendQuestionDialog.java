/*
 * When MainActivity is online, the command goes straight to MessageSender. Otherwise a yes/no
 * dialog is shown: yes passes the same command to DialogClickListener with mode 2, and no goes to
 * DialogCancelListener2 with mode 21.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

public final class SendQuestionDialog {

    public static void showSendQuestion(String command) {
        if (MainActivity.online) MessageSender.send(true, command);
        else
        {
            View sendQuestionWithSMSOrWiFiDialogDialogView = LayoutInflater.from(MainActivity.context).inflate(R.layout.layout_question_send_with_sms_or_wifi_dialog, null);
            AlertDialog.Builder sendQuestionWithSMSOrWiFiDialog = new AlertDialog.Builder(MainActivity.context);
            sendQuestionWithSMSOrWiFiDialog.setView(sendQuestionWithSMSOrWiFiDialogDialogView);
            final AlertDialog sendQuestionWithSMSOrWiFi = sendQuestionWithSMSOrWiFiDialog.create();

            // The animation is set on the window attributes before show so that it applies to the
            // opening.
            sendQuestionWithSMSOrWiFi.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
            // With this off, back presses and outside taps cannot close the dialog, so only the
            // two buttons end it.
            sendQuestionWithSMSOrWiFi.setCancelable(false);
            sendQuestionWithSMSOrWiFi.show();
            TextView positiveButton = sendQuestionWithSMSOrWiFiDialogDialogView.findViewById(R.id.positiveButton);
            TextView negativeButton = sendQuestionWithSMSOrWiFiDialogDialogView.findViewById(R.id.negativeButton);
            positiveButton.setText(R.string.yes);
            negativeButton.setText(R.string.no);

            // The dialog is handed to both listeners so that either one can close it after acting.
            positiveButton.setOnClickListener(new DialogClickListener(sendQuestionWithSMSOrWiFi, command, 2));
            negativeButton.setOnClickListener(new DialogCancelListener2(sendQuestionWithSMSOrWiFi, 21));
        }
    }
}
