/*
 * Holds a single AlertDialog in a static field so that other classes can reach it.
 */
package app.ui;

import android.app.AlertDialog;

public final class DialogHolder3 {

    public static AlertDialog dialog;

}
