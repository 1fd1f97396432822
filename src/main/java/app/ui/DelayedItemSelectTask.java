/*
 * Keeps the clicked position until the handler runs the task, then asks the activity instance to
 * open the page at that position.
 */
package app.ui;

import com.example.sanwexs800_v2.MainActivity;

/**
 * Posted by the main list's click listener: opens the page at position once the click effect has
 * shown.
 */
public final class DelayedItemSelectTask implements Runnable {
    public final int position;
    public final int kind;

    public DelayedItemSelectTask(int position, int kind) {
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // MainActivity.instance is static, so this runs against whichever activity instance is
        // stored when the task fires.
        MainActivity.instance.openPage(position);
    }
}
