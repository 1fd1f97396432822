/*
 * Plain data holder; its six option fields follow the order of the sensor dialog's option labels.
 */
package app.ui;

/**
 * A wired zone: number (from 0), name, on/off switch and its six options.
 */
public final class ZoneItem {
    public int number;
    public String name;
    public boolean enabled;
    public boolean armMode1;
    public boolean armMode2;
    public boolean armMode3;
    public boolean zone24Hour;
    public boolean fireAlarm;
    public boolean triggerUse;
}
