/*
 * Static holders for the SIM dialogs and their working values, plus a lookup that maps one flat
 * position onto the managers and users lists.
 */
package app.ui;

import android.app.AlertDialog;

import com.example.sanwexs800_v2.MainActivity;

// The SIM dialogs: USSD dial, automatic charge check and its receiving accounts.
public final class DialogHolder2 {

    public static AlertDialog dialog;

    public static AlertDialog chargeDialog;

    public static boolean ussdShown;

    // Working copies of the charge check's switch and cycle (days).
    public static boolean autoCheckEnabled;

    public static int checkDays;

    // One receive flag per account, managers first, then users; savedItems is the copy taken
    // when the charge dialog opened.
    public static boolean[] checkedItems;

    public static boolean[] savedItems;

    // Account at position i of the receiving-accounts list: managers first, then users.
    public static Account itemAt(int i) {
        if (i < MainActivity.managers.size()) {
            return MainActivity.managers.get(i);
        }
        // With 2 managers and 3 users, i 1 gives managers[1] and i 3 gives users[3 - 2], which is
        // users[1]. i must stay below the two sizes combined, and checkedItems uses the same
        // positions.
        return MainActivity.users.get(i - MainActivity.managers.size());
    }
}
