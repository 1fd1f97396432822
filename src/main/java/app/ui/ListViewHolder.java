/*
 * Keeps static list state for the main page. Its two entry points show the main page for one state
 * or layout value and ignore every other value.
 */
package app.ui;

import android.view.View;
import android.widget.ListView;

import com.example.sanwexs800_v2.MainActivity;

/**
 * The saved-devices list (FileStorage.savedFiles) and the list state of the main page.
 */
public final class ListViewHolder {
    public static View container;
    public static ListView fileListView;
    // A list action waiting for an SMS permission; dropped when it is denied.
    public static boolean pending;
    // The device's state was asked for by SMS, so the lists are to be reloaded.
    public static boolean reloadRequested;

    // State 0: the main page, once the setup wizard is done (UiStepRunnable 9).
    public static void setListState(int state) {
        if (state == 0) MainActivity.showMainPage();
    }

    // Layout 3: the main page, for the saved device just opened.
    public static void showLayout(int layout) {
        if (layout == 3) MainActivity.showMainPage();
    }
}
