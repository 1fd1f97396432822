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
        PeSettingsPage.showSwitchPage(5, switchOn, 0, ButtonClickListener.runServiceTwentyThree);
    }

    public static void applySettings() {
        if (MainActivity.online) Command.execute(1);
        else MainActivity.closePage();

        Boolean applyChanges = switchOn;
        int selected = selection;

        if (AppUtils.hasAccess("myAccountAccessChangeSettings"))
        {
            // The command's bytes are not in the files: only the switch state and selection follow them.
            SendQuestionDialog.showSendQuestion(String.valueOf(new char[]{}) + (char) (applyChanges ? '\u0001' : '\u0000') + (char) selected);
            ConfigFlags.firstLoaded = false;
        }
    }
}
