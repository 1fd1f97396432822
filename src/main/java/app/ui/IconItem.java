/*
 * Plain row data with two public mutable fields and no behaviour.
 */
package app.ui;

/**
 * A row of the icon list: title and icon index (0-32).
 */
public final class IconItem {
    public String title;
    public int iconKey;
}
