/*
 * Adapts the shared MainActivity.remotes list to list rows, inflating one item_setting_remote view
 * per remote. Each row shows the remote's name, an enabled or disabled label, how many entries in
 * MainActivity.buttons point at it, and an icon looked up by name from its device type. The
 * adapter keeps no copy of the data, so the list must be refreshed through the adapter after
 * remotes or buttons change.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

import androidx.core.content.res.ResourcesCompat;

public final class RemoteListAdapter extends BaseAdapter {

    public final Context context;

    public RemoteListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final int getCount() {
        // getCount also toggles the shared empty view; the list view calls it whenever it lays
        // out, so the placeholder follows the list size without extra calls.
        if (MainActivity.remotes.size() == 0) {
            MainActivity.emptyView.setVisibility(View.VISIBLE);
        } else {
            MainActivity.emptyView.setVisibility(View.INVISIBLE);
        }
        return MainActivity.remotes.size();
    }

    @Override
    public final Object getItem(int position) {
        return MainActivity.remotes.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Item ids are positions, not remote ids; the remote id travels in the row view's tag
        // instead.
        return position;
    }

    @SuppressLint({"ViewHolder", "SetTextI18n"})
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View convertView2 = convertView;
        // A recycled row is reused as is, and every field below is rewritten, so nothing from its
        // previous remote stays visible.
        if (convertView2 == null) {
            convertView2 = LayoutInflater.from(this.context).inflate(R.layout.item_setting_remote, parent, false);
        }
        RemoteEntry remote = (RemoteEntry) getItem(position);
        RelativeLayout style = (RelativeLayout) convertView2.findViewById(R.id.style);
        TextView remoteName = (TextView) convertView2.findViewById(R.id.remoteName);
        TextView remoteDetail = (TextView) convertView2.findViewById(R.id.remoteDetail);
        TextView remoteNumber = (TextView) convertView2.findViewById(R.id.remoteNumber);
        ImageView deviceIcon = (ImageView) convertView2.findViewById(R.id.deviceIcon);
        if (MainActivity.sdkVersion >= 21) {
            style.setBackgroundResource(R.drawable.click_effect);
        }
        convertView2.setTag(remote.id);
        remoteName.setText(remote.name);
        if (remote.enabled) {
            remoteDetail.setText(R.string.enable);
        } else {
            remoteDetail.setText(R.string.disable);
        }
        // Counts matching buttons by scanning the whole list for each row; a remote with 3 buttons
        // reads the containing string, 3 and the button string joined by single spaces, and one
        // with none reads unableButton.
        int countButton = 0;
        for (int j = 0; j < MainActivity.buttons.size(); j++) {
            if (MainActivity.buttons.get(j).remoteId == remote.id) {
                countButton++;
            }
        }
        if (countButton == 0) {
            remoteNumber.setText(R.string.unableButton);
        } else {
            remoteNumber.setText(this.context.getResources().getString(R.string.containing) + " " + countButton + " " + this.context.getResources().getString(R.string.button));
        }
        String uri = "drawable/" + AppUtils.iconName(remote.deviceType);
        // The drawable is resolved by resource name, so the name returned by iconName must match a
        // drawable in this package.
        int imageResource = this.context.getResources().getIdentifier(uri, null, this.context.getPackageName());
        deviceIcon.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), imageResource, null));
        return convertView2;
    }
}
