package app.ui;

import android.app.AlertDialog;
import android.view.View;

// The wireless sensor dialog: its working switch state and option flags, and the add button.
public final class ItemDeleter {

    public static View addButton;

    public static AlertDialog dialog;

    public static boolean enabled;

    // The sensor's option flags, packed into the command by AppUtils.typeCode.
    public static final boolean[] type = new boolean[6];
}
