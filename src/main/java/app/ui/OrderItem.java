/*
 * A mutable four-field order; orders added from the scenario's add dialog start with action 1,
 * value 0 and option 0.
 */
package app.ui;

/**
 * One order of a scenario: target, action, value and option, each sent as one char.
 */
public final class OrderItem {
    public int target;
    public int action;
    public int value;
    public int option;

    public OrderItem(int target, int action, int value, int option) {
        this.target = target;
        this.action = action;
        this.value = value;
        this.option = option;
    }
}
