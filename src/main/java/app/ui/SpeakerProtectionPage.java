package app.ui;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

public final class SpeakerProtectionPage {

    public static Boolean speakerProtectionOn;

    @SuppressLint("InflateParams")
    public static void showSpeakerProtection() {

        if (!MainActivity.pendingPage.equals(""))
        {
            MainActivity.titleView = LayoutInflater.from(MainActivity.context).inflate(R.layout.title_simple_include_detail, null);
            MainActivity.titleLayout.removeAllViews();
            MainActivity.titleLayout.addView(MainActivity.titleView);

            MainActivity.pageView = LayoutInflater.from(MainActivity.context).inflate(R.layout.page_security_edit_speaker_protection, null);
            MainActivity.pageLayout.startAnimation(MainActivity.pageAnimation);
            MainActivity.pageLayout.addView(MainActivity.pageView);

            speakerProtectionOn = MainActivity.speakerProtection;
        }

        TextView finalHeaderText = MainActivity.titleView.findViewById(R.id.titleText1);
        TextView finalHeaderSubText = MainActivity.titleView.findViewById(R.id.titleText2);
        RelativeLayout relativeLayoutText = MainActivity.pageView.findViewById(R.id.relativeLayout1);
        ImageView switchButton = MainActivity.pageView.findViewById(R.id.switchButton1);
        TextView connectText = MainActivity.pageView.findViewById(R.id.spConnect);

        finalHeaderText.setText(R.string.speakerProtection);

        if (speakerProtectionOn)
        {
            switchButton.setBackgroundResource(R.drawable.switch_on);
            finalHeaderSubText.setText(R.string.enable);
        }
        else
        {
            switchButton.setBackgroundResource(R.drawable.switch_off);
            finalHeaderSubText.setText(R.string.disable);
        }

        if (MainActivity.speakerConnected)
        {
            connectText.setText(R.string.speakerConnect);
            connectText.setTextColor(MainActivity.context.getResources().getColor(R.color.colorPrimary));
        }
        else
        {
            connectText.setText(R.string.speakerDisconnect);
            connectText.setTextColor(MainActivity.context.getResources().getColor(R.color.colorWarning));
        }

        if (MainActivity.sdkVersion >= 21) relativeLayoutText.setBackgroundResource(R.drawable.click_effect);

        // On Click
        relativeLayoutText.setOnClickListener(new ImageToggleClickListener(switchButton, 2));
        MainActivity.actionButton.setOnClickListener(ButtonClickListener.applySpeakerProtection);

        MainActivity.pendingPage = "";
    }

    public static void applySpeakerProtection() {
        if (MainActivity.online) Command.execute(1);
        else MainActivity.closePage();

        Boolean applyChanges = speakerProtectionOn;

        if (AppUtils.hasAccess("myAccountAccessChangeSettings"))
        {
            SendQuestionDialog.showSendQuestion(String.valueOf(new char[]{'\u0015', '\u001e', (char) (applyChanges ? '\u0001' : '\u0000')}));
            ConfigFlags.firstLoaded = false;
        }
    }
}
