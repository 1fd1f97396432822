/*
 * Plain data record for one remote button, read and written through its public fields.
 */
package app.ui;

/**
 * A remote's button: id, name, icon index (0-32), the remote it belongs to and its active flag.
 */
public final class ButtonItem {
    public int id;
    public String name;
    public int icon;
    public int remoteId;
    public boolean active;
}
