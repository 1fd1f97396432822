/*
 * Routes taps on the icon picker, the scenario page and the account's lock options by kind, each
 * instance bound to one index. The scenario rows share one guarded path that posts a
 * DialogActionRunner with a mode of its own. The add button builds a target list dialog, stores it
 * in ScenarioEditor.dialog and gives its OK an instance of kind 12 with the same scenario index,
 * which later closes that dialog and appends the checked target as a new order. Lock options send
 * a one-char command.
 */
package app.ui;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

/**
 * Click listener picked by kind, with one index.
 * Kind 3: a radio of IconSelectAdapter's rows; index is the icon's position.
 * Kinds 6-10: the rows of the scenario page (ScenarioEditor), index is the scenario: name, arm
 * change, run with, run days and start time, each opening its DialogActionRunner dialog.
 * Kind 11: the scenario's add button: a list of targets (ItemListAdapter); kind 12 is its OK.
 * Kind 13: a lock option of the account row (AccountViews); index is the slot 0-3.
 */
public final class IconClickListener2 implements View.OnClickListener {

    public final int index;
    public final int kind;

    public IconClickListener2(int index, int kind) {
        this.kind = kind;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 3:
                // Static, so the picker's adapter reads it again when invalidateViews redraws its
                // rows.
                IconSelectAdapter.selectedIcon = index;
                MainActivity.dialogListView.invalidateViews();
                break;
            // Kinds 6 to 10 map to DialogActionRunner modes 6, 2, 5, 3 and 4; only kind 6 keeps
            // its own number as the mode.
            case 6:
                openScenarioDialog(v, 6);
                break;
            case 7:
                openScenarioDialog(v, 2);
                break;
            case 8:
                openScenarioDialog(v, 5);
                break;
            case 9:
                openScenarioDialog(v, 3);
                break;
            case 10:
                openScenarioDialog(v, 4);
                break;
            case 11: {
                // Shares the clickEnabled guard, so a double tap builds only one dialog.
                if (MainActivity.clickEnabled) {
                    MainActivity.clickEnabled = Boolean.FALSE;
                    MainActivity.startClickTimeout();
                    View dialogView = LayoutInflater.from(MainActivity.instance).inflate(R.layout.layout_list_view_limited_height_dialog, null);
                    TextView title = dialogView.findViewById(R.id.title);
                    TextView positiveButton = dialogView.findViewById(R.id.positiveButton);
                    TextView negativeButton = dialogView.findViewById(R.id.negativeButton);
                    ListView listView = dialogView.findViewById(R.id.listViewDialog);
                    // The first target starts checked.
                    ItemListAdapter.checkedIndex = 0;
                    listView.setAdapter(new ItemListAdapter(MainActivity.instance));
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.instance);
                    builder.setView(dialogView);
                    // Kept in a static so the kind 12 listener, which holds no reference to the
                    // dialog, can cancel it.
                    ScenarioEditor.dialog = builder.create();
                    ScenarioEditor.dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                    ScenarioEditor.dialog.show();
                    title.setText(R.string.add);
                    positiveButton.setText(R.string.ok);
                    negativeButton.setText(R.string.cancel);
                    // Same scenario index, so the OK redraws the scenario being edited.
                    positiveButton.setOnClickListener(new IconClickListener2(index, 12));
                    negativeButton.setOnClickListener(ButtonClickListener.cancelAddTarget);
                }
                break;
            }
            case 12: {
                // Closed first, so the dialog goes away even when no order is added.
                ScenarioEditor.dialog.cancel();
                // Example: 3 devices, 2 options and a cooler give 6 rows; a checkedIndex of 5
                // picks the cooler, and an index of 6 or more adds nothing.
                int count = MainActivity.deviceItems.size() + MainActivity.optionItems.size() + (MainActivity.hasCooler ? 1 : 0);
                // A scenario holds ten orders (saveScenario packs ten); the target is the checked
                // row of the list: devices, then options, then the cooler.
                if (MainActivity.orderItems.size() < 10 && ItemListAdapter.checkedIndex < count) {
                    // A new order starts with action 1, value 0 and option 0; its target is the
                    // row's combined index.
                    MainActivity.orderItems.add(new OrderItem(ItemListAdapter.checkedIndex, 1, 0, 0));
                    MainActivity.scenarioAdapter.notifyDataSetChanged();
                    // A scenario still being created is not marked unsaved.
                    if (!ScenarioEditor.newScenario) {
                        MainActivity.markUnsaved();
                    }
                    ScenarioEditor.showScenario(index);
                }
                break;
            }
            case 13: {
                // Slots 0-3 are lock modes 1-4 (slot 3 is "disable"), as updateAccountAndLock shows them.
                SendQuestionDialog.showSendQuestion(String.valueOf(new char[]{}) + (char) (index + 1));
                break;
            }
            default:
                break;
        }
    }

    // Guarded like ListItemClickListener 4: the row gets its pressed look and the dialog opens 100
    // ms later; DialogActionRunner puts the look back.
    private void openScenarioDialog(View v, int mode) {
        if (MainActivity.clickEnabled) {
            MainActivity.clickEnabled = Boolean.FALSE;
            MainActivity.startClickTimeout();
            // The pressed background is set by hand only below API 21.
            if (MainActivity.sdkVersion < 21) v.setBackgroundResource(R.drawable.style_click_after);
            new Handler().postDelayed(new DialogActionRunner(v, index, mode), 100);
        }
    }
}
