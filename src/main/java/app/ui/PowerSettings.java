/*
 * Holds the power-change alarm's call and SMS flags and redraws the page that shows them.
 */
package app.ui;

// Alarm types of the power-change alarm: [0] call, [1] SMS.
public final class PowerSettings {

    public static final boolean[] alarmTypes = new boolean[2];

    // The power-change row is part of the security settings page.
    public static void refresh() {
        AlarmSettings.refresh(AlarmSettings.container);
    }
}
