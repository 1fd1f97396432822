/*
 * Runs one deferred step after a click. Types 0 to 4 each flip a shared on/off flag and redraw a
 * switch icon and its label to match; any other type checks an entered charge code. Below API 21
 * each type first resets backgroundView to style_click_before. The three views take different
 * roles depending on the type.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

public final class ViewActionRunnable implements Runnable
{
    /**
     * Reset to style_click_before below API 21; for the code check this is the button.
     */
    public final View backgroundView;
    /**
     * Must be an ImageView for types 0 to 4 and an EditText for any other type, because it is cast
     * without a check.
     */
    public final View target;
    /**
     * Shows the enable or disable text for the toggles; for the code check it is only shown or
     * hidden as a hint.
     */
    public final TextView statusText;
    /**
     * Values 0 to 4 pick which flag to flip; any other value runs the code check.
     */
    public final int type;

    public ViewActionRunnable(View bg, View target, TextView statusText, int type) {
        this.type = type;
        this.backgroundView = bg;
        this.target = target;
        this.statusText = statusText;
    }

    @Override
    public final void run() {
        // Cases 0-4 flip one switch flag each; the default case checks a charge code
        switch (type){
            case 0:
                final ImageView ivRelay = (ImageView) target;
                final TextView tvRelay = this.statusText;
                final View viewBackgroundRelay = this.backgroundView;
                if (MainActivity.sdkVersion < 21) viewBackgroundRelay.setBackgroundResource(R.drawable.style_click_before);
                // Reads the flag's current value and writes the opposite: true shows switch_off
                // with the disable text and stores false, and false does the reverse.
                if(RelayDialogState.enabled){
                    ((ImageView) ivRelay).setBackgroundResource(R.drawable.switch_off);
                    tvRelay.setText(R.string.disable);
                    RelayDialogState.enabled = Boolean.FALSE;
                }
                else
                {
                    ((ImageView) ivRelay).setBackgroundResource(R.drawable.switch_on);
                    tvRelay.setText(R.string.enable);
                    RelayDialogState.enabled = Boolean.TRUE;
                }
                break;
            case 1:
                final ImageView ivTasks = (ImageView) target;
                final TextView tvTasks = this.statusText;
                final View viewBackgroundTasks = this.backgroundView;
                if (MainActivity.sdkVersion < 21) viewBackgroundTasks.setBackgroundResource(R.drawable.style_click_before);
                // Same flip, for DeviceSettingsDialog.enabled.
                if(DeviceSettingsDialog.enabled){
                    ((ImageView) ivTasks).setBackgroundResource(R.drawable.switch_off);
                    tvTasks.setText(R.string.disable);
                    DeviceSettingsDialog.enabled = false;
                }
                else {
                    ((ImageView) ivTasks).setBackgroundResource(R.drawable.switch_on);
                    tvTasks.setText(R.string.enable);
                    DeviceSettingsDialog.enabled = true;
                }
                break;
            case 2:
                final ImageView ivSecurity = (ImageView) target;
                final TextView tvSecurity = this.statusText;
                final View viewBackgroundSecurity = this.backgroundView;
                if (MainActivity.sdkVersion < 21) viewBackgroundSecurity.setBackgroundResource(R.drawable.style_click_before);
                // Same flip, for RemoteSecurityDialog.switchState.
                if(RemoteSecurityDialog.switchState){
                    ((ImageView) ivSecurity).setBackgroundResource(R.drawable.switch_off);
                    tvSecurity.setText(R.string.disable);
                    RemoteSecurityDialog.switchState = Boolean.FALSE;
                }
                else
                {
                    ((ImageView) ivSecurity).setBackgroundResource(R.drawable.switch_on);
                    tvSecurity.setText(R.string.enable);
                    RemoteSecurityDialog.switchState = Boolean.TRUE;
                }
                break;
            case 3:
                final ImageView ivHelper = (ImageView) target;
                final TextView maintextViewHelper = this.statusText;
                final View viewBackgroundHelper = this.backgroundView;
                if (MainActivity.sdkVersion < 21) viewBackgroundHelper.setBackgroundResource(R.drawable.style_click_before);
                // Same flip, for WirelessSensorDialog.enabled.
                if(WirelessSensorDialog.enabled){
                    ((ImageView) ivHelper).setBackgroundResource(R.drawable.switch_off);
                    maintextViewHelper.setText(R.string.disable);
                    WirelessSensorDialog.enabled = Boolean.FALSE;
                }
                else
                {
                    ((ImageView) ivHelper).setBackgroundResource(R.drawable.switch_on);
                    maintextViewHelper.setText(R.string.enable);
                    WirelessSensorDialog.enabled = Boolean.TRUE;
                }
                break;
            case 4:
                final ImageView ivPending = (ImageView) target;
                final TextView tvPending = this.statusText;
                final View viewBackgroundPending = this.backgroundView;
                if (MainActivity.sdkVersion < 21) viewBackgroundPending.setBackgroundResource(R.drawable.style_click_before);
                // Same flip, for DialogState.pendingFlag.
                if(DialogState.pendingFlag){
                    ((ImageView) ivPending).setBackgroundResource(R.drawable.switch_off);
                    tvPending.setText(R.string.disable);
                    DialogState.pendingFlag = Boolean.FALSE;
                }
                else
                {
                    ((ImageView) ivPending).setBackgroundResource(R.drawable.switch_on);
                    tvPending.setText(R.string.enable);
                    DialogState.pendingFlag = Boolean.TRUE;
                }
                break;
            default:
                final View btnCheckCredit = this.backgroundView;
                final EditText codeInput = (EditText) target;
                final View hintView = this.statusText;
                if (MainActivity.sdkVersion < 21) btnCheckCredit.setBackgroundResource(R.drawable.style_click_before);
                // The empty check comes first, so charAt(0) below never sees an empty string; an
                // empty entry shows a prompt and makes the hint visible.
                if(codeInput.getText().toString().equals("")){
                    MainActivity.showMessage(MainActivity.context.getResources().getString(R.string.pleaseEnterCheckChargeCode));
                    hintView.setVisibility(View.VISIBLE);
                }
                else {
                    // For example, *123# passes, is run and hides the hint, while 123# or a lone *
                    // fails and only shows the enter-correctly message.
                    final String newStr = codeInput.getText().toString();
                    // A valid code starts with '*' and ends with '#'
                    if(newStr.charAt(0) == '*' && newStr.charAt(newStr.length()-1) == '#') {
                        AppUtils.runChargeCode(newStr);
                        // INVISIBLE hides the hint but keeps its space in the layout.
                        hintView.setVisibility(View.INVISIBLE);
                    } else MainActivity.showMessage(MainActivity.context.getResources().getString(R.string.pleaseEnterCodeCorrectly));
                }
                break;
        }
    }
}
