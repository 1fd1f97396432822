/*
 * Drives auto-repeat for the four time-step buttons. A long press raises a flag in ScenarioEditor,
 * sets the pressed drawable and starts a Repeat runnable that re-posts itself every 100 ms. Repeat
 * stops by itself once the view is no longer pressed, so no handle to it is kept. The static
 * instances are kind 0 hour up, 1 minute up, 2 hour down and 3 minute down.
 */
package app.ui;

import android.os.Handler;
import android.view.View;

import com.example.sanwexs800_v2.R;

/**
 * Long press on the up/down buttons of the scenario start-time dialog: the value keeps stepping
 * every 100 ms while the button stays pressed, wrapping as ScenarioEditor.updateHourText and
 * updateMinuteText do (hours 0-23, minutes 0-59). The long press also sets the button's one-shot
 * flag, so the click that follows the release (ButtonClickListener 15-18) does not step again.
 */
public final class TimeLongClickListeners implements View.OnLongClickListener {

    public static final TimeLongClickListeners hourUp = new TimeLongClickListeners(0);
    public static final TimeLongClickListeners minuteUp = new TimeLongClickListeners(1);
    public static final TimeLongClickListeners hourDown = new TimeLongClickListeners(2);
    public static final TimeLongClickListeners minuteDown = new TimeLongClickListeners(3);

    public final int kind;

    public TimeLongClickListeners(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View v) {
        switch (kind) {
            case 0:
                ScenarioEditor.hourUpHeld = true;
                break;
            case 1:
                ScenarioEditor.minuteUpHeld = true;
                break;
            case 2:
                ScenarioEditor.hourDownHeld = true;
                break;
            default:
                ScenarioEditor.minuteDownHeld = true;
                break;
        }
        // Pressed look while stepping; the click after the release puts the idle one back.
        v.setBackgroundResource(R.drawable.style_relay_on);
        // post with no delay makes the first step run on the next message-loop pass, so stepping
        // starts at once rather than after 100 ms.
        new Handler().post(new Repeat(v, kind));
        // false lets the click run on release, which clears the flag set above.
        return false;
    }

    /**
     * One step, then the next one 100 ms later for as long as the button is pressed.
     */
    public static final class Repeat implements Runnable {
        public final View view;
        public final int kind;

        public Repeat(View view, int kind) {
            this.view = view;
            this.kind = kind;
        }

        @Override
        public final void run() {
            // This check is the only stop: after the release isPressed turns false and the chain
            // ends without re-posting.
            if (!view.isPressed()) return;
            switch (kind) {
                case 0:
                    // The raw field changes first and the text is refreshed after, so the update
                    // method sees the new value.
                    ScenarioEditor.hour++;
                    ScenarioEditor.updateHourText();
                    break;
                case 1:
                    ScenarioEditor.minute++;
                    ScenarioEditor.updateMinuteText();
                    break;
                case 2:
                    ScenarioEditor.hour--;
                    ScenarioEditor.updateHourText();
                    break;
                default:
                    ScenarioEditor.minute--;
                    ScenarioEditor.updateMinuteText();
                    break;
            }
            // A fresh Handler on the calling thread's looper re-posts this same instance, so
            // holding for ten seconds gives about 100 steps.
            new Handler().postDelayed(this, 100L);
        }
    }
}
