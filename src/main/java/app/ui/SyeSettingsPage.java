package app.ui;

import com.example.sanwexs800_v2.MainActivity;

/**
 * The SYE settings page: one switch, sent with the action button, drawn like the PE page.
 */
public final class SyeSettingsPage {

    public static Boolean switchOn = Boolean.FALSE;

    // The selection the page is drawn for; sent after the switch state.
    public static int selection;

    public static void showSettings(int selection) {
        SyeSettingsPage.selection = selection;
        PeSettingsPage.showSwitchPage(5, switchOn, 0, ButtonClickListener.applySyeSettings);
    }

    public static void applySettings() {
        if (MainActivity.online) Command.execute(1);
        else MainActivity.closePage();

        if (AppUtils.hasAccess("myAccountAccessChangeSettings"))
        {
            // The command's leading bytes are left empty; the switch state and the selection follow them.
            SendQuestionDialog.showSendQuestion(String.valueOf(new char[]{}) + (switchOn ? '\u0001' : '\u0000') + (char) selection);
            ConfigFlags.firstLoaded = false;
        }
    }
}
