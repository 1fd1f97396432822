/*
 * Sends one text message to the number saved under "SR2", using the SIM chosen in
 * MainActivity.simIndex, and shows a progress dialog that cannot be cancelled. Missing permissions
 * are requested one at a time, and the message is parked in pendingMessage until
 * requestReceivePermissions sees all of them granted and sends it. Results arrive as sent and
 * delivered broadcasts to two receivers that are registered once. The dialog and its progress
 * views stay in static fields after sendSms returns.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.SmsManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

@SuppressLint("StaticFieldLeak")
public final class SmsSender {
    public static ProgressBar progressBar;
    public static ImageView progressIcon;
    public static TextView progressText;
    public static AlertDialog dialog;
    public static String pendingMessage;
    /**
     * Guards receiver registration so repeated sends do not add duplicate receivers.
     */
    public static boolean receiversRegistered;

    /**
     * The Boolean is unboxed, so it must be non-null. Granting moves screen "l" to panel 5, and
     * denying only clears ListViewHolder.pending.
     */
    public static void onPermissionResult(Boolean granted) {
        if (granted) {
            if (MainActivity.currentScreen.equals("l")) {
                AnimatedViewHolder.showNextPanel(5);
            }
        } else if (ListViewHolder.pending) {
            ListViewHolder.pending = false;
        }
    }

    public static void sendSmsWhenReady(String message) {
        // No SIM chosen yet: keep the message and ask for the SIM first
        if (MainActivity.simIndex == null) {
            pendingMessage = message;
            // The SIM dialog's OK then goes on sending (mode "l").
            MainActivity.currentMode = "l";
            SimSettings.showSimDialog();
        } else {
            sendSms(message);
        }
    }

    /**
     * Checks one permission per call, receive first and then phone state, all with request code 1.
     * Only when both are already granted does it send the parked message.
     */
    public static void requestReceivePermissions() {
        if (ContextCompat.checkSelfPermission(MainActivity.instance, "android.permission.RECEIVE_SMS") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(MainActivity.instance, new String[]{"android.permission.RECEIVE_SMS"}, 1);
        } else if (ContextCompat.checkSelfPermission(MainActivity.instance, "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(MainActivity.instance, new String[]{"android.permission.READ_PHONE_STATE"}, 1);
        } else {
            sendSms(pendingMessage);
        }
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    public static void sendSms(String message) {
        // The send permission is checked before phone state. Whichever is missing is requested,
        // and the message is kept so a later call can send it.
        if (ContextCompat.checkSelfPermission(MainActivity.instance, "android.permission.SEND_SMS") != PackageManager.PERMISSION_GRANTED) {
            pendingMessage = message;
            ActivityCompat.requestPermissions(MainActivity.instance, new String[]{"android.permission.SEND_SMS"}, 1);
        } else if (ContextCompat.checkSelfPermission(MainActivity.instance, "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
            pendingMessage = message;
            ActivityCompat.requestPermissions(MainActivity.instance, new String[]{"android.permission.READ_PHONE_STATE"}, 1);
        } else {
            View view = LayoutInflater.from(MainActivity.instance).inflate(R.layout.layout_sms_send_progress_dialog, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.instance);
            builder.setView(view);
            dialog = builder.create();
            dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
            dialog.show();
            // Set after show so the user cannot close the dialog with back or an outside tap while
            // the message is being sent.
            dialog.setCancelable(false);
            // Width is 600 pixels; -2 is WRAP_CONTENT for the height.
            dialog.getWindow().setLayout(600, -2);
            progressText = view.findViewById(R.id.textSmsProgress);
            progressIcon = view.findViewById(R.id.progress);
            progressBar = view.findViewById(R.id.progressBar);
            progressText.setText(R.string.sending);
            progressBar.setVisibility(View.VISIBLE);
            int sdkVersion = Build.VERSION.SDK_INT;
            PendingIntent sentIntent;
            // FLAG_IMMUTABLE exists from API 23, so it is added only there. With request code 0
            // and FLAG_UPDATE_CURRENT, each action keeps reusing one PendingIntent across sends.
            if (sdkVersion >= 23) {
                sentIntent = PendingIntent.getBroadcast(MainActivity.instance, 0, new Intent("SANWEX_SMS_SENT"), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                sentIntent = PendingIntent.getBroadcast(MainActivity.instance, 0, new Intent("SANWEX_SMS_SENT"), PendingIntent.FLAG_UPDATE_CURRENT);
            }
            PendingIntent deliveredIntent;
            if (sdkVersion >= 23) {
                deliveredIntent = PendingIntent.getBroadcast(MainActivity.instance, 0, new Intent("SANWEX_SMS_DELIVERED"), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                deliveredIntent = PendingIntent.getBroadcast(MainActivity.instance, 0, new Intent("SANWEX_SMS_DELIVERED"), PendingIntent.FLAG_UPDATE_CURRENT);
            }
            // The flag is static and is never reset here, so the receivers stay registered on the
            // activity instance for the life of the process.
            if (!receiversRegistered) {
                receiversRegistered = true;
                MainActivity.instance.registerReceiver(new SmsSendReceiver(), new IntentFilter("SANWEX_SMS_SENT"));
                MainActivity.instance.registerReceiver(new SmsDeliveryReceiver(), new IntentFilter("SANWEX_SMS_DELIVERED"));
            }
            SmsManager smsManager;
            // Per-SIM SmsManager needs API 22. simIndex is unboxed and used as an index into the
            // active subscription list, so it must be non-null and within that list.
            if (sdkVersion >= 22) {
                SubscriptionInfo subscription = SubscriptionManager.from(MainActivity.instance).getActiveSubscriptionInfoList().get(MainActivity.simIndex);
                smsManager = SmsManager.getSmsManagerForSubscriptionId(subscription.getSubscriptionId());
            } else {
                smsManager = SmsManager.getDefault();
            }
            // sendTextMessage rejects a null or empty number or text with
            // IllegalArgumentException, so SR2 must be saved before this point.
            String phone = MainActivity.preferences.getString("SR2", null);
            smsManager.sendTextMessage(phone, null, message, sentIntent, deliveredIntent);
        }
    }
}
