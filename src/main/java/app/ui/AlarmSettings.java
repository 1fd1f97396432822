/*
 * Keeps the alarm settings in static fields and shows them as a page of five tappable text rows.
 * showPage builds the title and the rows, and refresh writes each row's label and value from the
 * fields. The dialogs that change a value therefore only need to call refresh again on container.
 * ROW_CODES and ROW_LISTENERS are parallel arrays, and refresh finds each row by child position,
 * so the i-th child of the container must be the i-th row.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

/**
 * The security settings: alarm type, chirp, alarm name, alarm delay and the power-change alarm
 * type, and the page that lists them. A tap on a row posts the row's DialogClickTask (6 to 10)
 * through its ButtonClickListener; the dialogs write the values back here and call refresh.
 */
@SuppressLint("StaticFieldLeak")
public final class AlarmSettings {

    // [0..5] siren, speaker, call managers, call users, SMS managers, SMS users; [6] true is
    // "call first", false "SMS first".
    public static final boolean[] alarmTypes = new boolean[7];

    // [0] chirp with siren, [1] chirp with speaker.
    public static final boolean[] chirpTypes = new boolean[2];

    public static String alarmName = "";

    // Seek position of the alarm delay: 0 is 1 minute. pendingDelay is the dialog's working copy.
    public static int alarmDelay;
    public static int pendingDelay;

    // The page's row list: one row per DialogClickTask code in ROW_CODES.
    public static LinearLayout container;

    /**
     * Adding, removing or reordering a code needs the same change in ROW_LISTENERS and a matching
     * case in refresh.
     */
    private static final int[] ROW_CODES = {6, 7, 8, 9, 10};

    // The rows' listeners: ButtonClickListener 20, 22, 19, 21 and 24 post DialogClickTask 6 to 10.
    private static final ButtonClickListener[] ROW_LISTENERS = {ButtonClickListener.editAlarmType,
            ButtonClickListener.editChirpType, ButtonClickListener.editAlarmName,
            ButtonClickListener.editAlarmTime, ButtonClickListener.editPowerAlarmType};

    @SuppressLint("InflateParams")
    public static void showPage() {
        MainActivity.titleView = LayoutInflater.from(MainActivity.context).inflate(R.layout.title_simple_margin_bottom_20, null);
        MainActivity.titleLayout.addView(MainActivity.titleView);
        TextView title = (TextView) MainActivity.titleView.findViewById(R.id.titleText1);
        // The name the main list gives this page.
        title.setText(MainActivity.context.getResources().getStringArray(R.array.mainPages)[2]);
        // Rows go straight into the shared page layout and refresh reads them back by index, so
        // the layout must be empty here, or child 0 would not be the first row.
        container = MainActivity.pageLayout;
        for (int i = 0; i < ROW_CODES.length; i++) {
            TextView row = new TextView(MainActivity.context);
            row.setPadding(24, 24, 24, 24);
            // Only from API 21 do rows get click_effect; below it they get no background here.
            if (MainActivity.sdkVersion >= 21) {
                row.setBackgroundResource(R.drawable.click_effect);
            }
            row.setOnClickListener(ROW_LISTENERS[i]);
            container.addView(row);
        }
        MainActivity.contentView.startAnimation(MainActivity.pageAnimation);
        // Text is filled only after all five rows exist, since refresh reads child i for every
        // code.
        refresh(container);
    }

    // Rewrites each row of the page with its label and current value.
    public static void refresh(LinearLayout container) {
        Resources res = MainActivity.context.getResources();
        for (int i = 0; i < ROW_CODES.length; i++) {
            TextView row = (TextView) container.getChildAt(i);
            String label;
            String value;
            switch (ROW_CODES[i]) {
                case 6: {
                    label = res.getString(R.string.alarmType);
                    // Example: with only siren and SMS users checked, the two names come back
                    // joined by a comma. Index 6 is never listed, because only six names are
                    // passed.
                    value = checkedNames(alarmTypes, new int[]{R.string.alarmTypeSiren, R.string.alarmTypeSpeaker,
                            R.string.alarmTypeCallManagers, R.string.alarmTypeCallUsers,
                            R.string.alarmTypeSmsManagers, R.string.alarmTypeSmsUsers});
                    // The priority counts only with a call type and an SMS type on, as in the dialog.
                    if ((alarmTypes[2] || alarmTypes[3]) && (alarmTypes[4] || alarmTypes[5])) {
                        value += " (" + res.getString(alarmTypes[6] ? R.string.callFirst : R.string.smsFirst) + ")";
                    }
                    break;
                }
                case 7:
                    label = res.getString(R.string.chirp);
                    value = checkedNames(chirpTypes, new int[]{R.string.chirpWithSiren, R.string.chirpWithSpeaker});
                    break;
                case 8:
                    label = res.getString(R.string.nameHint);
                    value = alarmName;
                    break;
                case 9:
                    label = res.getString(R.string.alarmTime);
                    // The seek position is zero-based, so position 4 shows as 5 followed by the
                    // minute string.
                    value = (alarmDelay + 1) + " " + res.getString(R.string.minute);
                    break;
                default:
                    label = res.getString(R.string.receivePowerOutage) + " - " + res.getString(R.string.alarmType);
                    // The power-outage row reads the two PowerSettings flags, call first and then
                    // SMS.
                    value = checkedNames(PowerSettings.alarmTypes, new int[]{R.string.notifyByCall, R.string.notifyBySms});
                    break;
            }
            row.setText(label + "\n" + value);
        }
    }

    // Names of the checked flags, comma separated; "Disable" when none is checked.
    private static String checkedNames(boolean[] flags, int[] names) {
        Resources res = MainActivity.context.getResources();
        StringBuilder text = new StringBuilder();
        // The loop runs over names, so flags may be longer (alarmTypes has seven) but never
        // shorter.
        for (int i = 0; i < names.length; i++) {
            if (flags[i]) {
                if (text.length() > 0) text.append(", ");
                text.append(res.getString(names[i]));
            }
        }
        if (text.length() == 0) return res.getString(R.string.disable);
        return text.toString();
    }
}
