package app.ui;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

public final class DialogButtonListener implements View.OnClickListener {
    public final int action;
    public final AlertDialog dialog;

    public DialogButtonListener(AlertDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action)
        {
            case  0 : this.dialog.cancel(); break;
            case  1 : this.dialog.cancel(); break;
            case  2 : this.dialog.cancel(); break;
            case  3 : this.dialog.cancel(); break;
            case  4 :
            {
                this.dialog.cancel();
                break;
            }
            case  5 :
            {
                this.dialog.cancel();
                System.arraycopy(DialogHolder2.savedItems, 0, DialogHolder2.checkedItems, 0, DialogHolder2.checkedItems.length);
                break;
            }
            case  6 :
            {
                this.dialog.cancel();
                break;
            }
            case  7 : this.dialog.cancel(); break;
            case  8 : this.dialog.cancel(); break;
            case  9 : this.dialog.cancel(); break;
            case 10 : this.dialog.cancel(); break;
            case 11 : this.dialog.cancel(); break;
            case 12 :
                this.dialog.cancel();
                PasswordDialogState.dialog.cancel();

                if (AppUtils.hasAccess("myAccountAccessChangeSettings")) SendQuestionDialog.showSendQuestion(String.valueOf(new char[]{}));
                break;
            case 13 : this.dialog.cancel(); break;
            case 14 : this.dialog.cancel(); break;
            case 15 :
                this.dialog.cancel();
                new Handler().postDelayed(ClickTasks.delayedTask, 200L);
                break;
            case 16 : this.dialog.cancel(); break;
            case 17 :
                this.dialog.cancel();

                ListViewHolder.reloadRequested = true;
                SmsSender.sendSmsWhenReady(String.valueOf(new char[]{}));
                break;
            case 18 : this.dialog.cancel(); break;
            case 19 : this.dialog.cancel(); break;
            case 20 : this.dialog.cancel(); break;
            case 21 : this.dialog.cancel(); break;

            case 22 :
                this.dialog.cancel();
                if (MainActivity.online) // Online
                {
                    int pos = ChannelSelection.selectedChannel;
                    if (AppUtils.hasAccess("myAccountAccessChangeSettings"))
                    {
                        SendQuestionDialog.showSendQuestion(String.valueOf(new char[]{'\u0016', '9', '\u0002', (char) pos}));
                        ConfigFlags.firstLoaded = false;
                    }
                }
                else // Offline
                {
                    UiHelpers.showMessage(MainActivity.context, R.string.onlyPossibleRecordMassageOnline);
                }
                break;
            case 23 : this.dialog.cancel(); break;

            case 24 :
                this.dialog.cancel();
                if (MainActivity.online) // Online
                {
                    AppUtils.playRecording(ChannelSelection.selectedChannel, true);
                }
                else // Offline
                {
                    UiHelpers.showMessage(MainActivity.context, R.string.onlyPossibleRecordMassageOnline);
                }
                break;

            default: this.dialog.cancel(); break;
        }
    }


}
