/*
 * Lets a caller ask whether turning a device on is permitted, and tells the user when it is not.
 * It also keeps the on/off dialog's open flag and the requested state.
 */
package app.ui;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

import billing.BillingStandIn;

/**
 * Purchase check for turning devices on: allowed only when the feature is paid for.
 */
public final class PremiumGate {

    // True while the device on/off dialog is open.
    public static Boolean dialogShown = Boolean.FALSE;
    // The state (on = TRUE) the user asked for.
    public static Boolean targetState = Boolean.FALSE;

    /**
     * The purchase state is the only input. On false the message has already been shown, so
     * callers need only stop.
     */
    public static boolean isAllowed() {
        if (BillingStandIn.isPurchased()) {
            return true;
        }
        MainActivity.showMessage(MainActivity.context.getString(R.string.needsPurchase));
        return false;
    }
}
