/*
 * Plain data holder with public fields and no behaviour; all default to false or null.
 */
package app.ui;

/**
 * A Wi-Fi network: its name (SSID), whether it needs a password and whether the phone is on it.
 */
public final class WifiNetwork {
    public String name;
    public boolean passwordProtected;
    public boolean connected;
}
