/*
 * Thin static wrappers that read resources through the given context and post dialog tasks on a
 * handler the caller supplies.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The app's small helpers for messages, text colours and delayed dialog tasks.
 */
public final class UiHelpers {

    // Shows the string resource as a short message.
    public static void showMessage(Context context, int res) {
        // res is a resource id, turned into text before the toast is made.
        Toast.makeText(context, context.getResources().getString(res), Toast.LENGTH_SHORT).show();
    }

    public static void setTextColor(Context context, int color, TextView textView) {
        // Resources.getColor(int) resolves the colour without a theme.
        textView.setTextColor(context.getResources().getColor(color));
    }

    // Runs DialogClickTask code n after ms milliseconds.
    public static void postDialogClickTask(View view, int n, Handler handler, long ms) {
        // The handler decides the thread, and an ms of 0 still defers the task to a later loop
        // pass.
        handler.postDelayed(new DialogClickTask(view, n), ms);
    }

    // Runs CheckBoxDialogTask code n (7-19) after ms milliseconds.
    public static void postCheckBoxDialogTask(View view, int n, Handler handler, long ms) {
        handler.postDelayed(new CheckBoxDialogTask(view, n), ms);
    }
}
