/*
 * Fills a shared account header and a four-option lock selector from static state held by
 * MainActivity. The view fields are static and must be assigned from an inflated layout before
 * updateAccountAndLock runs. That method reads the account type, account id and lock mode, then
 * sets the name, icons and click listeners in one pass. Calling it again after that state changes
 * refreshes the same views in place.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

@SuppressLint("StaticFieldLeak")
public final class AccountViews {

    public static LinearLayout accountRow;
    public static RelativeLayout accountLayout;
    public static ImageView accountIcon;
    public static TextView accountName;
    /**
     * The four option arrays are parallel: slots 0 to 2 hold the three named locks and slot 3 the
     * disable option, so index i in every array belongs to the same row.
     */
    public static final RelativeLayout[] optionLayouts = new RelativeLayout[4];
    public static final TextView[] optionTexts = new TextView[4];
    public static final ImageView[] lockIcons = new ImageView[4];
    public static final ImageView[] lockBackgrounds = new ImageView[4];

    @SuppressLint({"ResourceAsColor","SetTextI18n"})
    public static void updateAccountAndLock() {
        // Type 0 looks the id up in the managers list, with the manager icon and listener; any
        // other type uses the users list. The scan stops at the first entry whose id equals
        // accountId, and if none matches, the variable keeps the last entry visited.
        if (MainActivity.accountType == 0) {
            Account account = null;
            accountIcon.setBackgroundResource(R.drawable.icon_account_manager_secondary);
            for (int i = 0; i < MainActivity.managers.size(); i++) {
                account = MainActivity.managers.get(i);
                if (account.id == MainActivity.accountId) {
                    break;
                }
            }
            accountName.setText(account.name);
            accountRow.setOnClickListener(ButtonClickListener.showAccountManager);
        } else {
            User user = null;
            accountIcon.setBackgroundResource(R.drawable.icon_account_user_secondary);
            for (int i = 0; i < MainActivity.users.size(); i++) {
                user = MainActivity.users.get(i);
                if (user.id == MainActivity.accountId) {
                    break;
                }
            }
            accountName.setText(user.name);
            accountRow.setOnClickListener(ButtonClickListener.showAccountUser);
        }
        optionTexts[0].setText(MainActivity.lock1Name);
        optionTexts[1].setText(MainActivity.lock2Name);
        optionTexts[2].setText(MainActivity.lock3Name);
        optionTexts[3].setText(R.string.disable);
        // Each row's listener carries its own index 0 to 3 together with the constant 13, so one
        // listener class serves all four rows.
        for (int i = 0; i < 4; i++) {
            optionLayouts[i].setOnClickListener(new IconClickListener2(i, 13));
        }
        // lockMode 1 to 4 selects slot lockMode - 1; for example lockMode 3 gives slot 2 style_on
        // and its white icon and resets the other three to style_off and plain icons. A value
        // outside 1 to 4 leaves all four off.
        if (MainActivity.lockMode == 1) {
            lockIcons[0].setBackgroundResource(R.drawable.style_on);
            lockBackgrounds[0].setBackgroundResource(R.drawable.icon_lock1_white);
        } else {
            lockIcons[0].setBackgroundResource(R.drawable.style_off);
            lockBackgrounds[0].setBackgroundResource(R.drawable.icon_lock1);
        }
        if (MainActivity.lockMode == 2) {
            lockIcons[1].setBackgroundResource(R.drawable.style_on);
            lockBackgrounds[1].setBackgroundResource(R.drawable.icon_lock2_white);
        } else {
            lockIcons[1].setBackgroundResource(R.drawable.style_off);
            lockBackgrounds[1].setBackgroundResource(R.drawable.icon_lock2);
        }
        if (MainActivity.lockMode == 3) {
            lockIcons[2].setBackgroundResource(R.drawable.style_on);
            lockBackgrounds[2].setBackgroundResource(R.drawable.icon_lock3_white);
        } else {
            lockIcons[2].setBackgroundResource(R.drawable.style_off);
            lockBackgrounds[2].setBackgroundResource(R.drawable.icon_lock3);
        }
        if (MainActivity.lockMode == 4) {
            lockIcons[3].setBackgroundResource(R.drawable.style_on);
            lockBackgrounds[3].setBackgroundResource(R.drawable.icon_unlock_white);
        } else {
            lockIcons[3].setBackgroundResource(R.drawable.style_off);
            lockBackgrounds[3].setBackgroundResource(R.drawable.icon_unlock);
        }
    }
}
