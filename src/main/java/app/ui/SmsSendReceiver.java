/*
 * Handles the sent-status broadcast for an SMS sent through SmsSender. It schedules the progress
 * dialog to close after 4 s and swaps the progress bar for a mail icon. It then shows a message
 * for each known result code and reports success or failure to SmsSender.onPermissionResult.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.telephony.SmsManager;
import android.view.View;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

public final class SmsSendReceiver extends BroadcastReceiver {

    @SuppressLint("")
    @Override
    public final void onReceive(Context context, Intent intent) {
        // The close is scheduled before the result code is checked, so the dialog closes for every
        // result, unknown codes included.
        new Handler().postDelayed(new DialogTask(SmsSender.dialog, 3), 4000);
        SmsSender.progressBar.setVisibility(View.INVISIBLE);
        SmsSender.progressIcon.setBackgroundResource(R.drawable.icon_email);
        Boolean finalStatus;
        switch (getResultCode()) {
            case Activity.RESULT_OK:
                // Only RESULT_OK counts as success; each listed error code counts as failure.
                SmsSender.progressText.setText(MainActivity.context.getResources().getString(R.string.sent) + "\n" + MainActivity.context.getResources().getString(R.string.waitForTheAnswer));
                finalStatus = true;
                break;
            case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                SmsSender.progressText.setText(R.string.notSend);
                finalStatus = false;
                break;
            case SmsManager.RESULT_ERROR_RADIO_OFF:
                SmsSender.progressText.setText(R.string.radioOff);
                finalStatus = false;
                break;
            case SmsManager.RESULT_ERROR_NULL_PDU:
                SmsSender.progressText.setText(R.string.error);
                finalStatus = false;
                break;
            case SmsManager.RESULT_ERROR_NO_SERVICE:
                SmsSender.progressText.setText(R.string.noService);
                finalStatus = false;
                break;
            // An unknown code returns without a text update or a callback.
            default:
                return;
        }
        SmsSender.onPermissionResult(finalStatus);
    }
}
