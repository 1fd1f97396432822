package app.ui;

import android.app.AlertDialog;
import android.view.View;

import com.example.sanwexs800_v2.MainActivity;

public final class DialogCancelListener2 implements View.OnClickListener {

    public final AlertDialog dialog;
    public final int mode;

    public DialogCancelListener2(AlertDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                dialog.cancel();
                break;
            case 1:
                dialog.cancel();
                break;
            case 2: {
                this.dialog.cancel();
                break;
            }
            case 3: {
                this.dialog.cancel();
                break;
            }
            case 4: {
                this.dialog.cancel();
                SettingsDialog.show(0);
                break;
            }
            case 5: {
                this.dialog.cancel();
                break;
            }
            case 6: {
                this.dialog.cancel();
                SmsSender.sendSmsWhenReady(String.valueOf(new char[]{'\u0014', '\u0001'}));
                break;
            }
            case 7: {
                this.dialog.cancel();
                break;
            }
            case 8: {
                this.dialog.cancel();

                break;
            }
            case 9: {
                this.dialog.cancel();
                break;
            }
            case 10: {
                this.dialog.cancel();
                break;
            }
            case 11: {
                this.dialog.cancel();
                break;
            }
            case 12: {
                this.dialog.cancel();
                break;
            }
            case 13: {
                this.dialog.cancel();
                break;
            }
            case 14:
                dialog.cancel();

                break;
            case 15:
                dialog.cancel();

                break;
            case 16:
                dialog.cancel();
                break;
            case 17:
                dialog.cancel();
                AlarmSettings.alarmDelay = AlarmSettings.pendingDelay;
                MainActivity.refreshData();
                AlarmSettings.refresh(AlarmSettings.container);
                break;
            case 18:
                dialog.cancel();
                break;
            case 19:
                dialog.cancel();
                break;
            case 20:
                dialog.cancel();
                break;
            case 21:
                dialog.cancel();
                break;
            case 22:
                dialog.cancel();

                break;
            case 23:
                dialog.cancel();
                break;
            case 24:
                dialog.cancel();
                break;
            case 25:
                dialog.cancel();
                break;
            case 26:
                dialog.cancel();
                break;
            case 27:
                dialog.cancel();
                break;
            case 28:
                dialog.cancel();
                break;
            default:
                dialog.cancel();
                break;
        }
    }
}
