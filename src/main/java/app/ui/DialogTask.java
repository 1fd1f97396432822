/*
 * A Runnable that reads its payload according to taskId. Id 0 takes an Animation, 1 a ScrollView,
 * 2 an Integer position and 3 an AlertDialog, and any other id takes an EditText. A payload of the
 * wrong type throws ClassCastException. SmsSendReceiver, for example, posts id 3 to close
 * SmsSender.dialog after 4 s.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

// 번호에 따라 서로 다른 화면 작업을 실행하는 Runnable
public final class DialogTask implements Runnable {

    public final int taskId;
    public final Object payload;

    public DialogTask(Object payload, int taskId) {
        this.taskId = taskId;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0: {
                Animation anim = (Animation) this.payload;
                AnimatedViewHolder.view.setVisibility(View.VISIBLE);
                AnimatedViewHolder.view.startAnimation(anim);
            }
            break;

            case 1:
                ((ScrollView) this.payload).setScrollY(MainActivity.scrollPosition);
                break;

            case 2: {
                Integer pos = (Integer) this.payload;
                // The selection is cleared to -1 and the list redrawn before the editor opens.
                MainActivity.selectedPosition = -1;
                MainActivity.listView.invalidateViews();
                ItemEditor.open(pos);
            }
            break;

            case 3:
                ((AlertDialog) this.payload).cancel();
                break;

            default: {
                EditText editText = (EditText) this.payload;
                View layout = LayoutInflater.from(MainActivity.context).inflate(R.layout.layout_list_view_limited_height_dialog, null);
                TextView titleView = layout.findViewById(R.id.title);
                TextView positiveButton = layout.findViewById(R.id.positiveButton);
                TextView negativeButton = layout.findViewById(R.id.negativeButton);
                // The icon choice is reset to 0 before the list is shown, so a value left from an
                // earlier dialog is not reused. ClickDispatcher.confirmButtonName later reads it
                // as the channel.
                IconSelectAdapter.selectedIcon = 0;
                MainActivity.dialogListView = layout.findViewById(R.id.listViewDialog);
                MainActivity.dialogListView.setAdapter(MainActivity.iconSelectAdapter);
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.context);
                builder.setView(layout);
                // The dialog is kept in ActionDialogHolder so that ClickDispatcher cases 4 and 5
                // can close it.
                ActionDialogHolder.dialog = builder.create();
                ActionDialogHolder.dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                ActionDialogHolder.dialog.show();
                titleView.setText(R.string.selectIcon);
                positiveButton.setText(R.string.cancel);
                negativeButton.setText(R.string.add);
                positiveButton.setOnClickListener(ClickDispatcher.closeListDialog);
                // The add button receives the caller's EditText through ClickListener with id 2.
                negativeButton.setOnClickListener(new ClickListener(editText, 2));
            }
        }
    }
}
