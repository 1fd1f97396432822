/*
 * Posts ClickTasks.dismissTask to run 200 ms later on the calling thread's looper.
 */
package app.ui;

import android.os.Handler;

public final class DelayedRunner {
    public static void runAfterDelay() {
        new Handler().postDelayed(ClickTasks.dismissTask, 200L);
    }
}
