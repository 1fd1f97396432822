/*
 * Extends Account with a fixed array of six flags, all false initially.
 */
package app.ui;

/**
 * A user (MainActivity.users): an account with its six access flags.
 */
public class User extends Account {
    public boolean[] grantedFlags = new boolean[6];
}
