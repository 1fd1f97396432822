/*
 * Returns false for every touch, so the event is never consumed and normal view handling
 * continues.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class NoOpTouchListener implements View.OnTouchListener
{
    public static final NoOpTouchListener instance = new NoOpTouchListener();

    @Override
    public final boolean onTouch(final View v, final MotionEvent event){
        return false;
    }
}
