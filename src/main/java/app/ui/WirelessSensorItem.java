/*
 * Plain mutable data holder with public fields and no behaviour.
 */
package app.ui;

/**
 * A wireless sensor: number, name and on/off switch.
 */
public final class WirelessSensorItem {
    public int number;
    public String name;
    public boolean enabled;
}
