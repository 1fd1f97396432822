/*
 * One long-click listener class for lists, with the behaviour picked by a kind fixed at
 * construction. Kind 0 opens a yes/no dialog for an order of the scenario being edited. Yes
 * removes that order from MainActivity.orderItems by position, redraws ScenarioEditor.orderList
 * and marks the data unsaved. Other kinds return false and leave the long press to the list.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

/**
 * Shared long-click listeners of list views.
 */
public final class ListListeners implements AdapterView.OnItemLongClickListener {

    /** Long press on an order of the scenario editor: asks whether to remove it. */
    public static final ListListeners orderLongClick = new ListListeners(0);

    public final int kind;

    public ListListeners(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 0: {
                // Built anew on each long press; only the two button listeners keep a reference to
                // the dialog.
                View dialogView = LayoutInflater.from(MainActivity.instance).inflate(R.layout.layout_simple_dialog, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.instance);
                builder.setView(dialogView);
                AlertDialog dialog = builder.create();
                dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                dialog.show();
                TextView message = dialogView.findViewById(R.id.textView);
                TextView positiveButton = dialogView.findViewById(R.id.positiveButton);
                TextView negativeButton = dialogView.findViewById(R.id.negativeButton);
                message.setText(R.string.removeOrder);
                positiveButton.setText(R.string.yes);
                negativeButton.setText(R.string.no);
                // Removes by the position captured when the long press happened.
                positiveButton.setOnClickListener(v -> {
                    dialog.cancel();
                    MainActivity.orderItems.remove(position);
                    ScenarioEditor.orderList.invalidateViews();
                    MainActivity.markUnsaved();
                });
                negativeButton.setOnClickListener(new DialogCancelListener2(dialog, 25));
                // Consumed, so the row's click does not follow.
                return true;
            }
        }
        return false;
    }
}
