/*
 * Holds one scenario as loaded or edited. Index i of the four order arrays together forms order i,
 * and ten orders fit.
 */
package app.ui;

/**
 * A saved scenario: id (type), arm change (0-4), name, run-with-app flag, start time, seven run days
 * and up to ten orders (an order with action 0 is unused).
 */
public final class Scenario {
    public int type;
    public int armChange;
    public String name;
    public boolean onlyWithApp;
    public int startHour;
    public int startMinute;
    /**
     * Each array starts at its full length. The seven days and ten orders are fixed slots, not
     * lists that grow.
     */
    public boolean[] runDays = new boolean[7];
    public int[] orderTargets = new int[10];
    public int[] orderActions = new int[10];
    public int[] orderValues = new int[10];
    public int[] orderOptions = new int[10];
}
