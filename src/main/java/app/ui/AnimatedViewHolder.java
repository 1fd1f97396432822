/*
 * Holds the setup wizard's views in static fields so the steps can show and hide them; they must
 * be assigned from the inflated layout before close or showNextPanel is called.
 */
package app.ui;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

/**
 * The setup wizard's views (layout_setup_wizard): view is its root, panel1 to panel8 its panels,
 * of which one shows at a time, and continueLayout the bar under them. UiStepRunnable 0-8 move
 * between the panels.
 */
public final class AnimatedViewHolder {
    public static View view;
    public static View panel1;
    public static View panel2;
    public static View panel3;
    public static View panel4;
    public static View panel5;
    public static View panel6;
    public static View panel7;
    public static View panel8;
    public static View continueLayout;
    public static TextView continueButton;
    public static Animation enterAnimation;

    // Hides the wizard; DialogTask 0 shows it again with an animation.
    public static void close() {
        // Stops the enter animation if it is still playing, before hiding the view.
        view.clearAnimation();
        view.setVisibility(View.GONE);
    }

    /**
     * The panel after the given one comes in (UiStepRunnable panel + 1), 300 ms later so the tapped
     * button's animation can play. The continue bar leaves with the first panel; when steps 7 and
     * 8 bring it back, its button finishes the wizard (step 7).
     */
    public static void showNextPanel(int panel) {
        // INVISIBLE, not GONE, keeps the bar's space, so the panels above it do not shift.
        continueLayout.setVisibility(View.INVISIBLE);
        continueLayout.clearAnimation();
        continueButton.setTag(7);
        // new Handler() binds to the calling thread's looper, so call this on the main thread.
        new Handler().postDelayed(new UiStepRunnable(panel + 1), 300L);
    }
}
