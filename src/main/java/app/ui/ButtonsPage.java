/*
 * Shared static state of the buttons page; set selectedItem before opening a dialog on it.
 */
package app.ui;

import android.app.AlertDialog;
import android.widget.Toast;

// The buttons page: the button being renamed, re-iconed or removed, its dialog and the page's toast.
public final class ButtonsPage {

    public static AlertDialog dialog;

    public static ButtonItem selectedItem;

    public static Toast toast;
}
