/*
 * Handles the charge dialog's two actions. The check-now row defers to a ViewActionRunnable. OK
 * validates the code, copies the dialog's working values into MainActivity and the accounts, and
 * sends them. The working values live in DialogHolder2's static fields, so they are still readable
 * after the dialog is cancelled.
 */
package app.ui;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

/**
 * SIM charge dialog (DialogClickTask 23). Mode 0 is the "check now" row: it posts the code check of
 * ViewActionRunnable. Mode 1 is OK: it checks the code the same way, then keeps the dialog's values
 * and sends them. An empty code, or one not shaped "*...#", is refused with a warning.
 */
public final class CheckNowListener implements View.OnClickListener {

    public final EditText chargeCode;
    public final TextView warning;
    public final int mode;

    public CheckNowListener(EditText chargeCode, TextView warning, int mode) {
        this.mode = mode;
        this.chargeCode = chargeCode;
        this.warning = warning;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // clickEnabled is cleared as a tap lock, so a second tap cannot post another
                // check.
                if (MainActivity.clickEnabled) {
                    MainActivity.clickEnabled = Boolean.FALSE;
                    MainActivity.startClickTimeout();
                    // Below API 21 the pressed drawable is set by hand; the runnable puts it back.
                    if (MainActivity.sdkVersion < 21) v.setBackgroundResource(R.drawable.style_click_after);
                    new Handler().postDelayed(new ViewActionRunnable(v, chargeCode, warning, 5), 100);
                }
                break;
            default: {
                String code = chargeCode.getText().toString();
                // The same two refusals as ViewActionRunnable's check; the dialog stays open.
                if (code.equals("")) {
                    MainActivity.showMessage(MainActivity.context.getResources().getString(R.string.pleaseEnterCheckChargeCode));
                    warning.setVisibility(View.VISIBLE);
                    break;
                }
                // Empty text was refused above, so charAt(0) always has a character here. For
                // example, "*140#" passes, while "140#" or a lone "*" is refused.
                if (code.charAt(0) != '*' || code.charAt(code.length() - 1) != '#') {
                    MainActivity.showMessage(MainActivity.context.getResources().getString(R.string.pleaseEnterCodeCorrectly));
                    break;
                }
                warning.setVisibility(View.INVISIBLE);
                // Cancelled before the copy; the values read below are static and outlive the
                // dialog.
                DialogHolder2.chargeDialog.cancel();
                boolean autoCheck = DialogHolder2.autoCheckEnabled;
                int days = DialogHolder2.checkDays;
                // The settings are kept locally even without the change-settings right; only the
                // send is gated.
                MainActivity.chargeAutoEnabled = autoCheck;
                MainActivity.checkDays = days;
                MainActivity.chargeCode = code;
                // The receiving accounts chosen in the list (DialogClickTask 24) go back to the
                // accounts' flags[4], managers first and then users, as DialogClickTask 23 read them.
                for (int i = 0; i < DialogHolder2.checkedItems.length; i++) {
                    if (i < MainActivity.managers.size()) {
                        ((AccountEntry) DialogHolder2.itemAt(i)).flags[4] = DialogHolder2.checkedItems[i];
                    } else {
                        ((Account) DialogHolder2.itemAt(i)).flags[4] = DialogHolder2.checkedItems[i];
                    }
                }
                if (AppUtils.hasAccess("myAccountAccessChangeSettings")) {
                    // The command's prefix bytes are left empty.
                    SendQuestionDialog.showSendQuestion(String.valueOf(new char[]{}) + (char) (autoCheck ? 1 : 0) + (char) days + code + '\0');
                }
                break;
            }
        }
    }
}
