/*
 * Runs a delayed click action for a position in a list. On API levels below 21 it first puts back
 * the unpressed background that click handlers swapped out, then opens a dialog for the stored
 * value. Cases 0 and 4 open the SMS dialog with mode 0 or 1. Cases 1 and default open the call
 * dialog with mode 0 or 1. Case 2 opens device settings, and case 3 closes device settings and
 * opens the item editor.
 */
package app.ui;

import android.view.View;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

// 눌린 버튼의 배경을 되돌린 뒤 번호에 맞는 동작을 실행한다.
public final class DelayedClickTask implements Runnable {

    public final int taskId;
    public final View view;
    /**
     * The value is passed unchanged to the dialog methods as the position they act on.
     */
    public final Integer value;

    public DelayedClickTask(View view, Integer value, int taskId) {
        this.taskId = taskId;
        this.view = view;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0: {
                View view = this.view;
                Integer pos = this.value;
                // From API 21 on, the background is not touched, which matches the click handlers
                // that only swap it below 21.
                if (MainActivity.sdkVersion < 21) {
                    view.setBackgroundResource(R.drawable.style_click_before);
                }
                CallDialogs.showSmsDialog(0, pos);
            }
            break;

            case 1: {
                View view = this.view;
                Integer pos = this.value;
                if (MainActivity.sdkVersion < 21) {
                    view.setBackgroundResource(R.drawable.style_click_before);
                }
                CallDialogs.showCallDialog(0, pos);
            }
            break;

            case 2: {
                View view = this.view;
                Integer pos = this.value;
                if (MainActivity.sdkVersion < 21) {
                    view.setBackgroundResource(R.drawable.style_click_before);
                }
                DeviceSettingsDialog.showDialog(pos);
            }
            break;

            case 3: {
                View view = this.view;
                Integer pos = this.value;
                if (MainActivity.sdkVersion < 21) {
                    view.setBackgroundResource(R.drawable.style_click_before);
                }
                // DeviceSettingsDialog.dialog must already exist; it is closed before the editor
                // opens so the two do not overlap.
                DeviceSettingsDialog.dialog.cancel();
                ItemEditor.open(pos);
            }
            break;

            case 4: {
                View view = this.view;
                Integer pos = this.value;
                if (MainActivity.sdkVersion < 21) {
                    view.setBackgroundResource(R.drawable.style_click_before);
                }
                CallDialogs.showSmsDialog(1, pos);
            }
            break;

            default: {
                View view = this.view;
                Integer pos = this.value;
                if (MainActivity.sdkVersion < 21) {
                    view.setBackgroundResource(R.drawable.style_click_before);
                }
                CallDialogs.showCallDialog(1, pos);
            }
            break;
        }
    }
}
