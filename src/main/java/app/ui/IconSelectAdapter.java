/*
 * Feeds a list of 33 rows, each showing an icon and a radio button. The static selectedIcon
 * decides which row is checked. It must be set before any row is drawn, because equals is called
 * on it.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.example.sanwexs800_v2.R;

import androidx.core.content.res.ResourcesCompat;

public final class IconSelectAdapter extends BaseAdapter {
    public final Context context;
    public static Integer selectedIcon;

    public IconSelectAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return 33;
    }

    @Override
    public Object getItem(int position) {
        // No item objects are kept, so callers use the position itself as the identity.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused and only its contents are reset below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_icon_select, parent, false);
        }
        ImageView iconImage = convertView.findViewById(R.id.iconView);
        RadioButton radioButton = convertView.findViewById(R.id.radioButton);

        // Check the radio button of the selected icon
        radioButton.setChecked(selectedIcon.equals(position));

        // Each button gets a listener that carries its own position and mode 3.
        radioButton.setOnClickListener(new IconClickListener2(position, 3));

        // Fetch the drawable based on the position
        String drawableName = "drawable/" + AppUtils.iconName(position);
        // Looks up the drawable by name at runtime. If no drawable matches, the id is 0 and
        // getDrawable throws.
        int drawableId = context.getResources().getIdentifier(drawableName, null, context.getPackageName());
        iconImage.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), drawableId, null));

        return convertView;
    }

}
