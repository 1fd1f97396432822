/*
 * Keeps a zone dialog's check boxes and DialogState.options in step when a row is tapped, so
 * options always mirrors the boxes as the user last left them.
 */
package app.ui;

import android.view.View;
import android.widget.CheckBox;

/**
 * A row of the zone dialog (DialogActionRunner default, kind 1): flips the row's check box and
 * DialogState.options. Rows 0-2 (arm modes) are independent. Rows 3-5 (24 hour, fire, trigger) are
 * the zone's type and exclude each other.
 */
public final class CheckBoxRowListener implements View.OnClickListener {

    public final int index;
    public final CheckBox[] checkBoxes;
    public final int kind;

    public CheckBoxRowListener(int index, CheckBox[] checkBoxes, int kind) {
        this.kind = kind;
        this.index = index;
        this.checkBoxes = checkBoxes;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            default: {
                boolean checked = !checkBoxes[index].isChecked();
                checkBoxes[index].setChecked(checked);
                // Arm-mode rows write only their own option.
                if (index < 3) {
                    DialogState.options[index] = checked;
                    break;
                }
                // A checked type row clears the other two type rows.
                if (checked) {
                    // Example: with type row 3 checked and row 4 tapped, rows 3 and 5 are cleared
                    // and options[3..5] become false, true, false. Unchecking a type row leaves no
                    // type set.
                    for (int i = 3; i < 6; i++) {
                        if (i != index) checkBoxes[i].setChecked(false);
                    }
                }
                for (int i = 3; i < 6; i++) DialogState.options[i] = checkBoxes[i].isChecked();
                break;
            }
        }
    }
}
