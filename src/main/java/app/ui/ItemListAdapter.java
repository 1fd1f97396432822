/*
 * Shows radio-button rows: device items first, then option items, then a cooler row at the end
 * when MainActivity.hasCooler is set. The static checkedIndex marks the checked row. Each row's
 * button gets an IconClickListener holding its position.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

/**
 * Both index fields are static, so they are shared by every instance of this adapter.
 */
public final class ItemListAdapter extends BaseAdapter {
    public static Integer checkedIndex;
    public static Integer previousIndex;
    public final Context context;

    public ItemListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.item_radiobutton_list, parent, false);
        }
        RadioButton radioButton = view.findViewById(R.id.radioButton);
        // For example, 3 devices, 2 options and a cooler give 6 rows. Positions 0–2 are devices,
        // 3–4 are options and 5 is the cooler.
        int buttonCount = MainActivity.deviceItems.size();
        if (position < buttonCount) {
            DeviceItem2 buttonItem = (DeviceItem2) this.getItem(position);
            radioButton.setText(buttonItem.name);
        }
        // This matches every position from buttonCount up to, but not including, the cooler index.
        if (position >= buttonCount & position != buttonCount + MainActivity.optionItems.size()) {
            ItemOption option = (ItemOption) this.getItem(position);
            radioButton.setText(option.name);
        }
        if (position == buttonCount + MainActivity.optionItems.size()) {
            radioButton.setText(R.string.cooler);
        }
        radioButton.setOnClickListener(new IconClickListener(this, position, 0));
        // checkedIndex must be set before the list is drawn, because comparing it with an int
        // unboxes it.
        radioButton.setChecked(position == checkedIndex);
        return view;
    }

    @Override
    public final int getCount() {
        int count = MainActivity.deviceItems.size() + MainActivity.optionItems.size();
        if (MainActivity.hasCooler) {
            ++count;
        }

        return count;
    }

    @Override
    public final Object getItem(int position) {
        // The cooler row has no backing item; getView never calls this method for that position.
        return position < MainActivity.deviceItems.size() ? MainActivity.deviceItems.get(position) : MainActivity.optionItems.get(position - MainActivity.deviceItems.size());
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

}
