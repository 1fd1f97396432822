/*
 * Handles a debounced, delayed click on an image button. A click counts only while
 * MainActivity.clickEnabled is true. It clears that flag, starts MainActivity's click timeout,
 * sets a pressed background by hand below API 21, and 300 ms later hands the view, the image and
 * an index to ClickRunnable. The kind given at construction decides only that index.
 */
package app.ui;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

public final class ImageToggleClickListener implements View.OnClickListener
{
    /**
     * Selects the index passed to ClickRunnable: 0 to 4 pass through unchanged, and any other
     * value becomes 5.
     */
    public final int kind;
    public final ImageView imageView;

    public ImageToggleClickListener(ImageView imageView, int kind) {
        this.kind = kind;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(final View v)
    {
        // Every branch runs the same steps and differs only in the index it passes.
        switch (kind)
        {
            case 0:
                final ImageView iv1 = this.imageView;
                // Clicks are dropped while the flag is false; it is cleared before anything is
                // posted, so further taps are ignored for as long as it stays false.
                if(MainActivity.clickEnabled)
                {
                    MainActivity.clickEnabled = Boolean.FALSE;
                    MainActivity.startClickTimeout();
                    // Below API 21 the pressed look is set by swapping the background.
                    if (MainActivity.sdkVersion < 21) v.setBackgroundResource(R.drawable.style_click_after);
                    // new Handler() posts to the calling thread's looper, the main thread for a
                    // click; for example, kind 2 runs ClickRunnable(v, image, 2) after 300 ms.
                    new Handler().postDelayed(new ClickRunnable(v, iv1, 0), 300);
                }
                break;
            case 1:
                final ImageView iv2 = this.imageView;
                if(MainActivity.clickEnabled)
                {
                    MainActivity.clickEnabled = Boolean.FALSE;
                    MainActivity.startClickTimeout();
                    if (MainActivity.sdkVersion < 21) v.setBackgroundResource(R.drawable.style_click_after);
                    new Handler().postDelayed(new ClickRunnable(v, iv2, 1), 300);
                }
                break;
            case 2:
                final ImageView iv3 = this.imageView;
                if(MainActivity.clickEnabled)
                {
                    MainActivity.clickEnabled = Boolean.FALSE;
                    MainActivity.startClickTimeout();
                    if (MainActivity.sdkVersion < 21) v.setBackgroundResource(R.drawable.style_click_after);
                    new Handler().postDelayed(new ClickRunnable(v, iv3, 2), 300);
                }
                break;
            case 3:
                final ImageView iv4 = this.imageView;
                if(MainActivity.clickEnabled)
                {
                    MainActivity.clickEnabled = Boolean.FALSE;
                    MainActivity.startClickTimeout();
                    if (MainActivity.sdkVersion < 21) v.setBackgroundResource(R.drawable.style_click_after);
                    new Handler().postDelayed(new ClickRunnable(v, iv4, 3), 300);
                }
                break;
            case 4:
                final ImageView iv5 = this.imageView;
                if(MainActivity.clickEnabled)
                {
                    MainActivity.clickEnabled = Boolean.FALSE;
                    MainActivity.startClickTimeout();
                    if (MainActivity.sdkVersion < 21) v.setBackgroundResource(R.drawable.style_click_after);
                    new Handler().postDelayed(new ClickRunnable(v, iv5, 4), 300);
                }
                break;
            // Any kind outside 0 to 4, for example 7, passes 5.
            default:
                final ImageView iv6 = this.imageView;
                if(MainActivity.clickEnabled)
                {
                    MainActivity.clickEnabled = Boolean.FALSE;
                    MainActivity.startClickTimeout();
                    if (MainActivity.sdkVersion < 21) v.setBackgroundResource(R.drawable.style_click_after);
                    new Handler().postDelayed(new ClickRunnable(v, iv6, 5), 300);
                }
                break;
        }
    }
}
