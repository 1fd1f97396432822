/*
 * Shared static holders for the status area's views, its spinning animation and two connection and
 * sync flags; the views must be assigned from an inflated layout before use.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

@SuppressLint("StaticFieldLeak")
public final class StatusViews {

    public static LinearLayout statusContainer;
    public static TextView statusTitle;
    public static TextView statusSubtitle;
    public static ImageView statusIcon;

    public static TextView statusLabel;
    public static TextView statusDetail;
    public static ImageView connectIcon;

    public static ImageView wifiIcon;
    public static ImageView cloudIcon;
    public static ImageView syncIcon;
    public static TextView lastSyncText;
    public static TextView nextSyncText;

    /**
     * Kept static so every user of these views shares one animation instance.
     */
    public static RotateAnimation spinAnimation;
    public static boolean isConnected;
    public static boolean isSyncing;
}
