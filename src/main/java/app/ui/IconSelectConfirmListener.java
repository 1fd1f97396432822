/*
 * Confirms an icon choice: it closes the picker and copies the static selection from
 * IconSelectAdapter into the state of the dialog that opened it. It then redraws that dialog's
 * icon view, looking the drawable up by name at run time. The mode is fixed per instance, and any
 * mode other than 0 writes DeviceSettingsDialog.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import com.example.sanwexs800_v2.MainActivity;

import androidx.core.content.res.ResourcesCompat;

/**
 * OK of the icon pickers opened by ClickRunnable: mode 0 keeps the picked icon for the relay dialog
 * (RelayDialogState.icon), mode 1 for DeviceSettingsDialog. The dialog's icon view shows the new icon.
 */
public final class IconSelectConfirmListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final ImageView iconView;
    public final int mode;

    public IconSelectConfirmListener(AlertDialog dialog, ImageView iconView, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.iconView = iconView;
    }

    @Override
    public final void onClick(View v) {
        dialog.cancel();
        // Read after cancel; the picker's radios set this static, and it is left unchanged when no
        // row was tapped.
        Integer icon = IconSelectAdapter.selectedIcon;
        switch (mode) {
            case 0:
                RelayDialogState.icon = icon;
                break;
            default:
                DeviceSettingsDialog.icon = icon;
                break;
        }
        // The same drawable the picker's row showed for this position.
        Resources resources = MainActivity.context.getResources();
        // With a null type, getIdentifier takes the resource type from the "drawable/" prefix of
        // the name.
        int drawableId = resources.getIdentifier("drawable/" + AppUtils.iconName(icon), null, MainActivity.context.getPackageName());
        iconView.setImageDrawable(ResourcesCompat.getDrawable(resources, drawableId, null));
    }
}
