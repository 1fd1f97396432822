/*
 * Handles taps on icon rows and radios; the kind, fixed at construction, chooses between marking a
 * checked row in shared static state and posting the icon picker. Kinds 0 and 1 write a static
 * selection and redraw, so every adapter of that type sees the same choice. The picker kind shares
 * the clickEnabled guard with the other listeners, which drops taps while a previous one is being
 * handled.
 */
package app.ui;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

/**
 * Kind 0: a radio of ItemListAdapter's rows, kind 1: a radio of IconListAdapter's rows; each marks
 * its position as the checked one and redraws the list. Kind 3: the relay dialog's "change icon" row
 * (DialogActionRunner 7), which opens the icon picker (ClickRunnable 3).
 */
public final class IconClickListener implements View.OnClickListener {

    public final Object target;
    public final int position;
    public final int kind;

    /**
     * Used for the picker kind; position is -1 because that kind never reads it.
     */
    public IconClickListener(ImageView iconView, int kind) {
        this.kind = kind;
        this.target = iconView;
        this.position = -1;
    }

    public IconClickListener(Object target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                ItemListAdapter adapter = (ItemListAdapter) target;
                // checkedIndex is static, so this choice is shared by every ItemListAdapter;
                // notifying the adapter held in target redraws its radios from it.
                ItemListAdapter.checkedIndex = position;
                adapter.notifyDataSetChanged();
                break;
            }
            case 1:
                IconListAdapter.selectedPosition = position;
                MainActivity.dialogListView.invalidateViews();
                break;
            default: {
                ImageView iconView = (ImageView) target;
                // Guarded like ImageToggleClickListener, which posts the same runnable.
                if (MainActivity.clickEnabled) {
                    // Cleared before posting, so a second tap is ignored until the flag is set
                    // again.
                    MainActivity.clickEnabled = Boolean.FALSE;
                    MainActivity.startClickTimeout();
                    // Below API 21 the pressed look is set by hand here.
                    if (MainActivity.sdkVersion < 21) v.setBackgroundResource(R.drawable.style_click_after);
                    new Handler().postDelayed(new ClickRunnable(v, iconView, 3), 300);
                }
                break;
            }
        }
    }
}
