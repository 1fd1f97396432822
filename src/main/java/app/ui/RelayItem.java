/*
 * Plain data for one relay, read and filled by the relay list and dialog.
 */
package app.ui;

/**
 * An output (relay): number (from 0), name, on/off switch, icon index (0-32) and pulse time
 * (0 = switch mode).
 */
public final class RelayItem {
    public int number;
    public String name;
    public boolean enabled;
    public int icon;
    public int pulseTime;
}
