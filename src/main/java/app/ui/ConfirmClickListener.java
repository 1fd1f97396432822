package app.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;

import com.example.sanwexs800_v2.MainActivity;

public final class ConfirmClickListener implements View.OnClickListener {

    public final int actionType;
    public final AlertDialog dialog;
    public final int value;
    public final Object extra;

    public ConfirmClickListener(AlertDialog dialog, CheckBox[] checkboxes, int index) {
        actionType = 2;
        this.dialog = dialog;
        extra = checkboxes;
        value = index;
    }

    @Override
    public final void onClick(View v) {
        switch (actionType) {
            case 0:{
                AlertDialog dialog = this.dialog;
                int value = this.value;
                Boolean status = (Boolean) this.extra;
                dialog.cancel();
                if (AppUtils.hasAccess("myAccountAccessChangeSettings")) {
                    String[] bytes = {"\u0015", "\u001b", String.valueOf((char) value), status ? "\u0001" : "\u0000"};
                    StringBuilder builder = new StringBuilder();

                    for (String b : bytes) {
                        builder.append(b);
                    }

                    String newtext = builder.toString();
                    SendQuestionDialog.showSendQuestion(newtext);
                    ConfigFlags.command1bPending = false;
                }
                break;
            }
            case 1:{
                AlertDialog dialog = this.dialog;
                int value = this.value;
                Boolean status = (Boolean) this.extra;
                dialog.cancel();
                if (AppUtils.hasAccess("myAccountAccessChangeSettings")) {
                    String[] bytes = {"\u0015", "\u001a", String.valueOf((char) value), status ? "\u0001" : "\u0000"};
                    StringBuilder builder = new StringBuilder();
                    for (String b : bytes) {
                        builder.append(b);
                    }
                    String newtext = builder.toString();
                    SendQuestionDialog.showSendQuestion(newtext);
                    ConfigFlags.command1aPending = false;
                }
                break;
            }
            default:{
                AlertDialog dialog = this.dialog;
                CheckBox[] checkboxes = (CheckBox[]) this.extra;

                int index = this.value;
                dialog.cancel();
                for (int i = 0; i < checkboxes.length; i++) {
                    ScenarioEditor.runDays[i] = checkboxes[i].isChecked();
                }
                if (!ScenarioEditor.newScenario) {
                    MainActivity.markUnsaved();
                }
                ScenarioEditor.showScenario(index);
                break;
            }
        }
    }

    public ConfirmClickListener(AlertDialog dialog, int value, Boolean status, int actionType) {
        this.actionType = actionType;
        this.dialog = dialog;
        this.value = value;
        this.extra = status;
    }
}
