/*
 * Builds the first-run wizard screen, wires its step and answer buttons, and starts the first
 * panel. open inflates the layout and stores panels and animations in AnimatedViewHolder's static
 * fields and the inputs and buttons in this class's static fields, where the posted step runners
 * can reach them. Each step button carries its step number as a tag and shares one click listener;
 * the two answer buttons carry the runnable to post instead.
 */
package app.ui;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

/**
 * The setup wizard of the first start (screen "l"). Its buttons post DialogActionRunner mode 0 with
 * their step; step n's button sits on panel n + 1: the continue bar of panel 1 (0), nextButton1 on
 * panel 2 (1, before the app password), nextButton2 on panel 3 (2, the password), nextButton3 on
 * panel 4 (3, preparing the device), sendButton on panel 5 (4, name and SIM number, sends the
 * first SMS), nextButton6 on panel 7 (6, no answer: back to panel 4). The continue bar's button
 * is also step 7 (finish) once it comes back on panels 7 and 8.
 */
public final class SetupWizard {
    public static TextView sendButton;
    public static Animation clickAnimation;
    public static EditText passwordInput;
    public static EditText confirmPasswordInput;
    public static EditText deviceNameInput;
    public static EditText phoneNumberInput;
    public static String deviceName;
    public static String phoneNumber;
    public static TextView nextButton1;
    public static TextView nextButton2;
    public static TextView nextButton3;
    public static TextView nextButton6;

    // The panel holding step's button comes in.
    public static void showStep(int step) {
        AnimatedViewHolder.showNextPanel(step);
    }

    /**
     * Inflating against parent without attaching lets the root take layout parameters from parent;
     * addView then attaches it.
     */
    public static void open(Activity activity, ViewGroup parent) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_setup_wizard, parent, false);
        parent.addView(view);
        // Everything below lands in static fields, so a second open replaces the references held
        // from the first.
        AnimatedViewHolder.view = view;
        AnimatedViewHolder.panel1 = view.findViewById(R.id.panel1);
        AnimatedViewHolder.panel2 = view.findViewById(R.id.panel2);
        AnimatedViewHolder.panel3 = view.findViewById(R.id.panel3);
        AnimatedViewHolder.panel4 = view.findViewById(R.id.panel4);
        AnimatedViewHolder.panel5 = view.findViewById(R.id.panel5);
        AnimatedViewHolder.panel6 = view.findViewById(R.id.panel6);
        AnimatedViewHolder.panel7 = view.findViewById(R.id.panel7);
        AnimatedViewHolder.panel8 = view.findViewById(R.id.panel8);
        AnimatedViewHolder.continueLayout = view.findViewById(R.id.continueLayout);
        AnimatedViewHolder.continueButton = view.findViewById(R.id.continueButton);
        // Panels slide in from the left; buttons use a fade-in as their tap animation.
        AnimatedViewHolder.enterAnimation = AnimationUtils.loadAnimation(activity, android.R.anim.slide_in_left);
        clickAnimation = AnimationUtils.loadAnimation(activity, android.R.anim.fade_in);
        passwordInput = view.findViewById(R.id.passwordInput);
        confirmPasswordInput = view.findViewById(R.id.confirmPasswordInput);
        deviceNameInput = view.findViewById(R.id.deviceNameInput);
        phoneNumberInput = view.findViewById(R.id.phoneNumberInput);
        sendButton = view.findViewById(R.id.sendButton);
        nextButton1 = view.findViewById(R.id.nextButton1);
        nextButton2 = view.findViewById(R.id.nextButton2);
        nextButton3 = view.findViewById(R.id.nextButton3);
        nextButton6 = view.findViewById(R.id.nextButton6);

        // A tap gives the button its pressed look; DialogActionRunner puts the look back.
        View.OnClickListener stepClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clickEnabled is a lock shared across the app: once taken, taps guarded by it are
                // ignored until startClickTimeout releases it 250 ms later.
                if (MainActivity.clickEnabled) {
                    MainActivity.clickEnabled = Boolean.FALSE;
                    MainActivity.startClickTimeout();
                    v.setBackgroundResource(R.drawable.style_login_button_when_click);
                    // The tag set below picks the step, and DialogActionRunner runs in mode 0
                    // after 100 ms, once the pressed background has been drawn.
                    new Handler().postDelayed(new DialogActionRunner(v, (Integer) v.getTag(), 0), 100L);
                }
            }
        };
        // buttons and steps are parallel arrays where index i of each belongs together, so step 5
        // has no button here and continueButton starts out as step 0.
        TextView[] buttons = {AnimatedViewHolder.continueButton, nextButton1, nextButton2, nextButton3, sendButton, nextButton6};
        int[] steps = {0, 1, 2, 3, 4, 6};
        for (int i = 0; i < buttons.length; i++) {
            // The int is boxed to Integer, which is what the listener's cast expects.
            buttons[i].setTag(steps[i]);
            buttons[i].setOnClickListener(stepClick);
        }

        // The app does not read the device's answer, so on panel 6 the user tells whether it came:
        // panel 8 (set up) or panel 7 (no answer).
        View.OnClickListener answerClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the step buttons these take no click lock; the animation plays and the
                // tagged runnable follows 300 ms later.
                v.startAnimation(clickAnimation);
                new Handler().postDelayed((Runnable) v.getTag(), 300L);
            }
        };
        View answered = view.findViewById(R.id.answeredButton);
        View notAnswered = view.findViewById(R.id.notAnsweredButton);
        // These tags hold a Runnable, not a step number, and the listener casts them back, so an
        // Integer tag here would fail at that cast.
        answered.setTag(UiStepRunnable.showContinueEighth);
        notAnswered.setTag(UiStepRunnable.showContinueSeventh);
        answered.setOnClickListener(answerClick);
        notAnswered.setOnClickListener(answerClick);

        // "l" marks the wizard as the current screen for code that checks currentScreen.
        MainActivity.currentScreen = "l";
        // Runs last, after every field above has been assigned.
        UiStepRunnable.showFirstPanel.run();
    }
}
