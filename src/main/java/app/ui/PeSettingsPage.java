package app.ui;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

/**
 * The PE settings page: one switch, sent with the action button. Built like
 * SpeakerProtectionPage, on its layout; a set MainActivity.pendingPage inflates the page, otherwise
 * it is only redrawn.
 */
public final class PeSettingsPage {

    public static Boolean switchOn = Boolean.FALSE;

    public static void showSettings() {
        showSwitchPage(4, switchOn, 1, ButtonClickListener.applyPeSettings);
    }

    /**
     * Draws a one-switch page named by the main list's row page: the switch row posts
     * ImageToggleClickListener kind toggleKind, the action button applies.
     */
    @SuppressLint("InflateParams")
    static void showSwitchPage(int page, boolean on, int toggleKind, View.OnClickListener apply) {
        if (!MainActivity.pendingPage.equals(""))
        {
            MainActivity.titleView = LayoutInflater.from(MainActivity.context).inflate(R.layout.title_simple_include_detail, null);
            MainActivity.titleLayout.removeAllViews();
            MainActivity.titleLayout.addView(MainActivity.titleView);

            MainActivity.pageView = LayoutInflater.from(MainActivity.context).inflate(R.layout.page_security_edit_speaker_protection, null);
            MainActivity.pageLayout.startAnimation(MainActivity.pageAnimation);
            MainActivity.pageLayout.addView(MainActivity.pageView);
        }

        TextView titleText = MainActivity.titleView.findViewById(R.id.titleText1);
        TextView subtitleText = MainActivity.titleView.findViewById(R.id.titleText2);
        RelativeLayout switchRow = MainActivity.pageView.findViewById(R.id.relativeLayout1);
        ImageView switchButton = MainActivity.pageView.findViewById(R.id.switchButton1);
        TextView detailText = MainActivity.pageView.findViewById(R.id.spConnect);

        // The page's name as the main list gives it, on the title and on the switch row.
        String name = MainActivity.context.getResources().getStringArray(R.array.mainPages)[page];
        titleText.setText(name);
        ((TextView) switchRow.getChildAt(0)).setText(name);
        detailText.setVisibility(View.GONE);

        switchButton.setBackgroundResource(on ? R.drawable.switch_on : R.drawable.switch_off);
        subtitleText.setText(on ? R.string.enable : R.string.disable);

        if (MainActivity.sdkVersion >= 21) switchRow.setBackgroundResource(R.drawable.click_effect);

        switchRow.setOnClickListener(new ImageToggleClickListener(switchButton, toggleKind));
        MainActivity.actionButton.setOnClickListener(apply);

        MainActivity.pendingPage = "";
    }

    public static void applySettings() {
        if (MainActivity.online) Command.execute(1);
        else MainActivity.closePage();

        if (AppUtils.hasAccess("myAccountAccessChangeSettings"))
        {
            // The command's prefix is followed only by the switch state.
            SendQuestionDialog.showSendQuestion(String.valueOf(new char[]{}) + (char) (switchOn ? '\u0001' : '\u0000'));
            ConfigFlags.firstLoaded = false;
        }
    }
}
