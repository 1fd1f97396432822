package app.ui;

import android.app.AlertDialog;

public final class EditDialog {

    public static AlertDialog dialog;
}
