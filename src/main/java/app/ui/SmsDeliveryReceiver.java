/*
 * Handles SMS delivery reports. On RESULT_OK it shows the receivedSmsDevice message; any other
 * result code is ignored.
 */
package app.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

// SMS 전송이 아니다. 실제로 문자가 전달되었는 지를 알려주는 결과값을 받는 리시버.

public final class SmsDeliveryReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.getResultCode()) {
            case Activity.RESULT_OK:
                MainActivity.showMessage(MainActivity.context.getResources().getString(R.string.receivedSmsDevice));
                return;

            default:
        }
    }
}
