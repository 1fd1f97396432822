package app.ui;

import com.example.sanwexs800_v2.MainActivity;

/**
 * Posted by ListItemClickListener 1 outside remote mode: clears the device row's selection and
 * opens the device's editor by its tag, as DialogTask 2 does for the other rows.
 */
public final class DelayedDeviceSelectTask implements Runnable {

    public final DeviceItem2 device;
    public final int tag;

    public DelayedDeviceSelectTask(DeviceItem2 device, int tag) {
        this.device = device;
        this.tag = tag;
    }

    @Override
    public final void run() {
        // The row was marked on deviceListView by the click, so that list is redrawn here.
        MainActivity.selectedPosition = -1;
        MainActivity.deviceListView.invalidateViews();
        ItemEditor.open(tag);
    }
}
