package app.ui;

/**
 * A manager (MainActivity.managers). Managers have every access right.
 */
public class AccountEntry extends Account {
}
