/*
 * An immutable record of one saved device: all three values are set once, in the constructor.
 */
package app.ui;

/**
 * A saved device (FileStorage.savedFiles): the preference file holding its settings, with its name
 * and SIM number.
 */
public final class DeviceItem {
    public final String prefsName;
    public final String name;
    public final String number;

    public DeviceItem(String prefsName, String name, String number) {
        this.prefsName = prefsName;
        this.name = name;
        this.number = number;
    }
}
