/*
 * Plain holder of one mutable display name, with no logic.
 */
package app.ui;

/**
 * An extra option row listed after the devices.
 */
public final class ItemOption {
    public String name;
}
