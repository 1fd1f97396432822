/*
 * Adapts the manager and user lists into a multiple-choice list whose check marks live in
 * DialogHolder2.savedItems. getView draws a row from itemAt and savedItems at its position. The
 * row's tap handler flips that entry and the tick together. The changes stay in savedItems until
 * the list's OK copies them.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.example.sanwexs800_v2.MainActivity;

/**
 * Check list of the accounts that receive the charge check: managers, then users. Each row shows
 * DialogHolder2.savedItems (the list's working copy) at its position, and a tap flips that flag;
 * the list's OK (DialogButtonListener 5) copies them into checkedItems.
 */
public final class ReceiveAccountAdapter extends BaseAdapter implements View.OnClickListener {
    public final Context context;

    public ReceiveAccountAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final int getCount() {
        // savedItems must have at least this many entries. For example, 2 managers and 3 users
        // give 5 rows, and position 2 is the first user.
        return MainActivity.managers.size() + MainActivity.users.size();
    }

    @Override
    public final Object getItem(int position) {
        return DialogHolder2.itemAt(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false);
        }
        CheckedTextView row = (CheckedTextView) convertView;
        row.setText(DialogHolder2.itemAt(position).name);
        row.setChecked(DialogHolder2.savedItems[position]);
        // The position is re-tagged on every bind, so a recycled row flips its current position
        // and not the one it was first made for.
        row.setTag(position);
        row.setOnClickListener(this);
        return row;
    }

    @Override
    public final void onClick(View v) {
        int position = (Integer) v.getTag();
        DialogHolder2.savedItems[position] = !DialogHolder2.savedItems[position];
        ((CheckedTextView) v).setChecked(DialogHolder2.savedItems[position]);
    }
}
