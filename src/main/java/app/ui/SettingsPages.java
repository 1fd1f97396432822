/*
 * Clears MainActivity.nestedPage first, then asks the activity to rebuild the page at that list
 * position.
 */
package app.ui;

import com.example.sanwexs800_v2.MainActivity;

// Back to a settings page from a page opened inside it (MainActivity.nestedPage).
public final class SettingsPages {

    // page is the page's position in the main list.
    public static void show(int page) {
        MainActivity.nestedPage = false;
        MainActivity.instance.openPage(page);
    }
}
