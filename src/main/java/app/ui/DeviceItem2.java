/*
 * A mutable holder whose public fields are changed in place.
 */
package app.ui;

/**
 * A controlled device of the device list (its row tag is its index): name and on/off state.
 */
public final class DeviceItem2 {
    public String name;
    public boolean isOn;
}
