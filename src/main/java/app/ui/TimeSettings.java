/*
 * Keeps a device time and date editor's state in static fields and renders it. Each update method
 * wraps or clamps one of day, hour, minute, month or year, then writes the value into its
 * TextView, zero-padded to two digits where shown; those views must be assigned first.
 * showTimeSettings builds the time page, seeds the selected values from the device unless the user
 * already edited them, and wires the pickers and action button. saveTimeSettings closes the page
 * and queues the selected values for sending.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

@SuppressLint("StaticFieldLeak")
public final class TimeSettings {

    @SuppressLint("SetTextI18n")
    public static void updateDay() {
        // Months 1 to 6 allow day 31 and months 7 to 12 allow day 30: passing the limit wraps to 1
        // and going below 1 wraps to the month's last day, so day 0 in month 8 becomes 30 and day
        // 32 in month 3 becomes 1.
        if (day >= 32) {
            if (month <= 6) {
                day = 1;
            }
        }
        if (day >= 31) {
            if (month >= 7) {
                day = 1;
            }
        }
        if (day < 1) {
            if (month <= 6) {
                day = 31;
            }
        }
        if (day < 1) {
            if (month >= 7) {
                day = 30;
            }
        }
        // Values below 10 get a leading zero, so 7 shows as 07.
        if (day < 10) dayView.setText("0" + day);
        else dayView.setText(Integer.toString(day));
    }

    @SuppressLint("SetTextI18n")
    public static void updateHour() {
        // Hour wraps both ways within 0 to 23, so stepping down from 0 gives 23.
        if (hour >= 24) {
            hour = 0;
        }
        if (hour < 0) {
            hour = 23;
        }
        if (hour < 10) hourView.setText("0" + hour);
        else hourView.setText(Integer.toString(hour));
    }

    @SuppressLint("SetTextI18n")
    public static void updateMinute() {
        if (minute >= 60) {
            minute = 0;
        }
        if (minute < 0) {
            minute = 59;
        }
        if (minute < 10) minuteView.setText("0" + minute);
        else minuteView.setText(Integer.toString(minute));
    }

    @SuppressLint("SetTextI18n")
    public static void updateMonth() {
        if (month >= 13) {
            month = 1;
        }
        if (month < 1) {
            month = 12;
        }
        if (month < 10) monthView.setText("0" + month);
        else monthView.setText(Integer.toString(month));
        // Moving to a month of 7 or later clamps day 31 to 30 so the day stays valid; 30 needs no
        // zero padding.
        if (month >= 7 & day == 31) {
            day = 30;
            dayView.setText(Integer.toString(day));
        }
    }

    @SuppressLint({"InflateParams", "SetTextI18n"})
    public static void showTimeSettings() {
        // Inflates only when not already on "te", so a repeat call refreshes the open page in
        // place.
        if (!MainActivity.currentScreen.equals("te")) {
            MainActivity.titleView = LayoutInflater.from(MainActivity.context).inflate(R.layout.title_simple_margin_bottom_20, null);
            MainActivity.titleLayout.addView(MainActivity.titleView);
            TextView title1 = (TextView) MainActivity.titleView.findViewById(R.id.titleText1);
            title1.setText(R.string.time);
            MainActivity.pageView = LayoutInflater.from(MainActivity.context).inflate(R.layout.page_setting_time, null);
            MainActivity.contentView.startAnimation(MainActivity.pageAnimation);
            MainActivity.pageLayout.addView(MainActivity.pageView);
        }
        RelativeLayout relativeLayout1 = (RelativeLayout) MainActivity.pageView.findViewById(R.id.relativeLayout1);
        RelativeLayout relativeLayout2 = (RelativeLayout) MainActivity.pageView.findViewById(R.id.relativeLayout2);
        RelativeLayout relativeLayout3 = (RelativeLayout) MainActivity.pageView.findViewById(R.id.relativeLayout3);
        LinearLayout linearLayout1 = (LinearLayout) MainActivity.pageView.findViewById(R.id.linearLayout);
        ImageView switchButton1 = (ImageView) MainActivity.pageView.findViewById(R.id.switchButton1);
        TextView text = (TextView) MainActivity.pageView.findViewById(R.id.text);
        TextView text1 = (TextView) MainActivity.pageView.findViewById(R.id.text1);
        TextView text2 = (TextView) MainActivity.pageView.findViewById(R.id.text2);
        TextView currentTime = (TextView) MainActivity.pageView.findViewById(R.id.currentTime);
        TextView currentDate = (TextView) MainActivity.pageView.findViewById(R.id.currentDate);
        if (MainActivity.sdkVersion >= 21) {
            relativeLayout1.setBackgroundResource(R.drawable.click_effect);
            relativeLayout2.setBackgroundResource(R.drawable.click_effect);
            relativeLayout3.setBackgroundResource(R.drawable.click_effect);
        }
        // With the switch on, the manual block is made invisible, keeping its space, and the label
        // takes the primary color; with it off the block shows again.
        if (MainActivity.timeSwitchOn) {
            switchButton1.setBackgroundResource(R.drawable.switch_on);
            linearLayout1.setVisibility(View.INVISIBLE);
            text.setTextColor(MainActivity.context.getResources().getColor(R.color.colorPrimary));
        } else {
            switchButton1.setBackgroundResource(R.drawable.switch_off);
            linearLayout1.setVisibility(View.VISIBLE);
            text.setTextColor(MainActivity.context.getResources().getColor(R.color.colorText2));
        }
        if (MainActivity.timeKnown) {
            currentTime.setText(MainActivity.currentTimeText);
            currentDate.setText(MainActivity.currentDateText);
        } else {
            currentTime.setText(R.string.unknown);
        }
        // Once timeEdited is set the user's choices survive; otherwise the device's own values are
        // copied in each time the page is shown.
        if (!MainActivity.timeEdited) {
            selectedHour = MainActivity.deviceHour;
            selectedMinute = MainActivity.deviceMinute;
            selectedYear = MainActivity.deviceYear;
            selectedMonth = MainActivity.deviceMonth;
            selectedDay = MainActivity.deviceDay;
            selectedWeekDay = MainActivity.deviceWeekDay;
        }
        text1.setText(AppUtils.formatTime(selectedHour, selectedMinute));
        text2.setText(AppUtils.formatDate(selectedYear, selectedMonth, selectedDay));
        relativeLayout1.setOnClickListener(new ImageToggleClickListener(switchButton1, 5));
        relativeLayout2.setOnClickListener(new PickerClickListener(text1, 2));
        relativeLayout3.setOnClickListener(new PickerClickListener(text2, 3));
        MainActivity.actionButton.setOnClickListener(ActionClickListener2.applyTimeSettings);
        MainActivity.currentScreen = "te";
    }

    public static void saveTimeSettings() {
        // Navigation happens before the access check, so the page is left whether or not anything
        // is sent.
        if (MainActivity.nestedPage) {
            SettingsPages.show(1);
        } else {
            MainActivity.closePage();
        }
        int hourValue = selectedHour;
        int minuteValue = selectedMinute;
        int yearValue = selectedYear;
        int monthValue = selectedMonth;
        int dayValue = selectedDay;
        int weekDayValue = selectedWeekDay;
        if (AppUtils.hasAccess("myAccountAccessChangeSettings")) {
            // the year is sent as an offset from 1400
            yearValue -= 1400;
            // Each field becomes a single char whose code is the number itself; for example year
            // 1403 goes out as code 3 and minute 5 as code 5.
            String newtext = "\u0016" + "7" + ((char) hourValue) + ((char) minuteValue) + ((char) yearValue) + ((char) monthValue) + ((char) dayValue) + ((char) weekDayValue);
            SendQuestionDialog.showSendQuestion(newtext);
            // Cleared only inside the access check, so a denied attempt leaves the pending flag as
            // it was.
            ConfigFlags.timeSettingPending = false;
        }
    }

    @SuppressLint("SetTextI18n")
    public static void updateYear() {
        // Year stays within 1400 to 1499: 1500 wraps to 1400, and anything below 1400 is also set
        // to 1400 rather than wrapping to the top.
        if (year >= 1500) {
            year = 1400;
        }
        if (year < 1400) {
            year = 1400;
        }
        yearView.setText(Integer.toString(year));
    }

    /**
     * The selected fields hold what the time page shows and saveTimeSettings sends; year, month,
     * day, hour and minute with their views belong to the stepping editors above.
     */
    public static boolean isTimeEnabled;
    public static int weekDay;
    public static int selectedHour;
    public static int selectedMinute;
    public static int selectedYear;
    public static int selectedMonth;
    public static int selectedDay;
    public static int selectedWeekDay;

    public static boolean isAlarmEnabled;
    public static boolean isAlarmSet;

    public static boolean isDateEnabled;
    public static int year;
    public static TextView yearView;
    public static boolean isYearEnabled;
    public static int month;
    public static TextView monthView;
    public static boolean isMonthEnabled;
    public static int day;
    public static TextView dayView;
    public static boolean isDayEnabled;
    public static int hour;
    public static TextView hourView;
    public static boolean isHourEnabled;
    public static int minute;
    public static TextView minuteView;
    public static boolean isMinuteEnabled;
    public static boolean isSynced;
    public static TextView titleView;
}
