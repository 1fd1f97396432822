/*
 * Plain data for one remote in the remote list.
 */
package app.ui;

/**
 * A remote: id, name, on/off switch and device type (its icon index).
 */
public final class RemoteEntry {
    public int id;
    public String name;
    public boolean enabled;
    public int deviceType;
}
