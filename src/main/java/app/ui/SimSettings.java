/*
 * Builds the app settings page and the dialog used to choose a SIM slot. showAppSettings inflates
 * the title and page into MainActivity's shared layouts only when the current screen is not
 * already "ape". It then binds the two rows in every case and records "ape", so a repeat call
 * refreshes the open page instead of stacking a second copy. The SIM choice lives in
 * MainActivity.simIndex, which may be null; the dialog reads it to preselect a radio button and
 * hands both buttons to DialogActionListener on confirm.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

public final class SimSettings {

    @SuppressLint("InflateParams")
    public static void showAppSettings() {
        if (!MainActivity.currentScreen.equals("ape")) {
            MainActivity.titleView = LayoutInflater.from(MainActivity.context).inflate(R.layout.title_simple_margin_bottom_20, null);
            MainActivity.titleLayout.addView(MainActivity.titleView);
            TextView title1 = (TextView) MainActivity.titleView.findViewById(R.id.titleText1);
            title1.setText(R.string.appSetting);
            MainActivity.pageView = LayoutInflater.from(MainActivity.context).inflate(R.layout.page_setting_app, null);
            MainActivity.contentView.startAnimation(MainActivity.pageAnimation);
            MainActivity.pageLayout.addView(MainActivity.pageView);
        }
        RelativeLayout relativeLayout1 = (RelativeLayout) MainActivity.pageView.findViewById(R.id.relativeLayout1);
        RelativeLayout relativeLayout2 = (RelativeLayout) MainActivity.pageView.findViewById(R.id.relativeLayout2);
        LinearLayout linearLayoutUseSim = (LinearLayout) MainActivity.pageView.findViewById(R.id.LinearLayoutUseSim);
        TextView useSimDetail = (TextView) MainActivity.pageView.findViewById(R.id.useSimDetail);
        // getPhoneCount needs API 23, so on older devices the SIM row keeps its layout visibility
        // and its detail text stays untouched; "phone" is the value of Context.TELEPHONY_SERVICE.
        if (Build.VERSION.SDK_INT >= 23) {
            TelephonyManager telephonyManager = (TelephonyManager) MainActivity.context.getSystemService("phone");
            if (telephonyManager.getPhoneCount() > 1) {
                linearLayoutUseSim.setVisibility(View.VISIBLE);
            }
            // Comparing through Integer.valueOf(0).equals avoids unboxing simIndex, so a null
            // index just leaves the detail text as the layout set it.
            if (Integer.valueOf(0).equals(MainActivity.simIndex)) {
                useSimDetail.setText(R.string.sim1);
            }
            if (Integer.valueOf(1).equals(MainActivity.simIndex)) {
                useSimDetail.setText(R.string.sim2);
            }
        }
        if (MainActivity.sdkVersion >= 21) {
            relativeLayout1.setBackgroundResource(R.drawable.click_effect);
            relativeLayout2.setBackgroundResource(R.drawable.click_effect);
        }
        relativeLayout1.setOnClickListener(ClickDispatcher.openPasswordDialog);
        relativeLayout2.setOnClickListener(ClickDispatcher.openSimDialog);
        // Recorded last so that the guard at the top skips inflation on the next call.
        MainActivity.currentScreen = "ape";
    }

    public static void showSimDialog() {
        View view = LayoutInflater.from(MainActivity.context).inflate(R.layout.layout_select_sim, null);
        TextView positiveButton = (TextView) view.findViewById(R.id.positiveButton);
        TextView negativeButton = (TextView) view.findViewById(R.id.negativeButton);
        RadioButton radio1 = (RadioButton) view.findViewById(R.id.radio1);
        RadioButton radio2 = (RadioButton) view.findViewById(R.id.radio2);
        // A null index checks the first SIM by default; a value other than 0 or 1 leaves both
        // radios unchecked.
        if (MainActivity.simIndex != null) {
            if (MainActivity.simIndex == 0) {
                radio1.setChecked(true);
            }
            if (MainActivity.simIndex == 1) {
                radio2.setChecked(true);
            }
        } else {
            radio1.setChecked(true);
        }
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity.context);
        alertDialog.setView(view);
        AlertDialog dialog = alertDialog.create();
        // windowAnimations is set before show so the custom animation applies when the dialog
        // opens.
        dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
        dialog.show();
        positiveButton.setText(R.string.ok);
        negativeButton.setText(R.string.cancel);
        // Texts and listeners are attached after show; the views belong to the inflated layout, so
        // they still take effect on the visible dialog.
        negativeButton.setOnClickListener(new DialogCancelListener2(dialog, 29));
        positiveButton.setOnClickListener(new DialogActionListener(dialog, radio1, radio2));
    }

    public static String pendingSim;

    public static Boolean simAvailable;
}
