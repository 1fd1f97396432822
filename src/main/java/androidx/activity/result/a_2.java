package androidx.activity.result;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.CheckBoxDialogTask;
import app.ui.DialogClickTask;

/**
 * The app's own small helpers that the shrinker moved into this package under short names.
 */
public final class a_2 {

    public static StringBuilder f(String s) {
        return new StringBuilder(s);
    }

    // Shows the string resource as a short message.
    public static void i(Context context, int res) {
        Toast.makeText(context, context.getResources().getString(res), Toast.LENGTH_SHORT).show();
    }

    public static void j(Context context, int color, TextView textView) {
        textView.setTextColor(context.getResources().getColor(color));
    }

    // Runs DialogClickTask code n after ms milliseconds.
    public static void k(View view, int n, Handler handler, long ms) {
        handler.postDelayed(new DialogClickTask(view, n), ms);
    }

    // Runs CheckBoxDialogTask code n (7-19) after ms milliseconds.
    public static void h(View view, int n, Handler handler, long ms) {
        handler.postDelayed(new CheckBoxDialogTask(view, n), ms);
    }
}
