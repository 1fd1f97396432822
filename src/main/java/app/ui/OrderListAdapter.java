/*
 * Adapts the shared static order list to a ListView, reading MainActivity.orderItems on every call
 * so additions and removals show on the next redraw.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;

/**
 * Rows of the scenario's orders (MainActivity.orderItems) for ScenarioEditor.orderList, one line
 * per order: target / action / value.
 */
public final class OrderListAdapter extends BaseAdapter {
    public final Context context;

    public OrderListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final int getCount() {
        return MainActivity.orderItems.size();
    }

    @Override
    public final Object getItem(int position) {
        return MainActivity.orderItems.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, because orders carry no id of their own.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The root of simple_list_item_1 is a TextView, which the cast below relies on; a
            // recycled row is reused as it is.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        // Shows raw numbers: target 5, action 1 and value 0 show as "5 / 1 / 0", and option is not
        // shown.
        OrderItem order = MainActivity.orderItems.get(position);
        ((TextView) convertView).setText(order.target + " / " + order.action + " / " + order.value);
        return convertView;
    }
}
