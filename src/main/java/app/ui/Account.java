/*
 * Plain data holder for one account, read and written directly through its public fields by the
 * dialogs.
 */
package app.ui;

/**
 * A manager or user of the device: id, name, phone number (kept without '+') and the six
 * receive-alarm flags (flags[4] is the SIM-charge report).
 */
public class Account {
    public int id;
    public String name;
    public String phoneNumber;
    public boolean[] flags = new boolean[6];
}
