/*
 * Adapts the shared MainActivity.iconItems list into rows that each show a radio button with the
 * item's title and an icon drawable looked up by name. The static selectedPosition decides which
 * row is drawn checked, and every row gets an IconClickListener built from its item and position.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

import androidx.core.content.res.ResourcesCompat;

public final class IconListAdapter extends BaseAdapter {
    /**
     * Compared by unboxing in getView, so it must be non-null before any row is bound.
     */
    public static Integer selectedPosition;
    public static Integer defaultPosition;
    public final Context context;
    public String iconName;
    /**
     * Both fields hold only the values computed for the most recently bound row.
     */
    public int iconResId;

    public IconListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final int getCount() {
        return MainActivity.iconItems.size();
    }

    @Override
    public final Object getItem(int position) {
        return MainActivity.iconItems.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view;
        
        // A recycled row is reused as is, so every view in it must be set again below.
        if (convertView != null) {
            view = convertView;
        } else {
            view = LayoutInflater.from(this.context).inflate(R.layout.item_radiobutton_include_image_list, parent, false);
        }
        
        final IconItem item = (IconItem) this.getItem(position);
        RadioButton radioButton = view.findViewById(R.id.radioButton);
        ImageView imageView = view.findViewById(R.id.icon);
        Resources resources = this.context.getResources();
        radioButton.setText(item.title);
        
        // The "type/name" form with a null type and the app's package resolves the drawable;
        // getIdentifier gives 0 when no drawable has that name.
        this.iconName = "drawable/" + AppUtils.iconName(item.iconKey);
        this.iconResId = resources.getIdentifier(this.iconName, null, this.context.getPackageName());
        imageView.setImageDrawable(ResourcesCompat.getDrawable(resources, this.iconResId, null));
        
        // A new listener on each bind keeps a recycled row's click tied to its current item and
        // position.
        radioButton.setOnClickListener(new IconClickListener(item, position, 1));
        
        // Set on every bind so a recycled row does not keep the checked state of the row it last
        // showed.
        radioButton.setChecked(position == selectedPosition);
        
        return view;
    }
}
