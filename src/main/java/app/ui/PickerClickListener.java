/*
 * Opens the time and date picker dialogs and steps their fields. An opening click copies
 * TimeSettings' selected values into working copies and points TimeSettings at the dialog's text
 * views. It then draws them through the update methods and wires the shared up/down listeners to
 * the dialog's buttons. Those listeners change only the working copies. OK (RangeClickListener) is
 * the only step that carries them back, and Cancel (DialogCancelListener2) drops them. For date
 * steps, the weekday is shifted by the day-count difference that dayNumber gives.
 */
package app.ui;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

/**
 * Time page pickers. Kind 2 (time row) and kind 3 (date row) open their picker dialog, started from
 * the selected values; OK is RangeClickListener (default: time, 0: date), which keeps the picked
 * values and writes them into the row's text. The constants below are the pickers' up/down
 * buttons: each steps one field and lets TimeSettings.update* wrap it and redraw it.
 */
public final class PickerClickListener implements View.OnClickListener {

    /**
     * These shared instances have no text view and act on whatever TimeSettings' working fields
     * and views currently are. They are meant only for the buttons of a dialog opened by kind 2 or
     * 3.
     */
    public static final PickerClickListener hourUp = new PickerClickListener(null, 4);
    public static final PickerClickListener minuteUp = new PickerClickListener(null, 5);
    public static final PickerClickListener hourDown = new PickerClickListener(null, 6);
    public static final PickerClickListener minuteDown = new PickerClickListener(null, 7);
    public static final PickerClickListener yearUp = new PickerClickListener(null, 8);
    public static final PickerClickListener monthUp = new PickerClickListener(null, 9);
    public static final PickerClickListener dayUp = new PickerClickListener(null, 10);
    public static final PickerClickListener yearDown = new PickerClickListener(null, 11);
    public static final PickerClickListener monthDown = new PickerClickListener(null, 12);
    public static final PickerClickListener dayDown = new PickerClickListener(null, 13);

    /**
     * The row's text that OK rewrites; null for the up/down buttons.
     */
    public final TextView textView;
    /**
     * 2 and 3 open the time or date dialog. 4 to 7 step hour or minute, and 8 to 13 step a date
     * field.
     */
    public final int kind;

    public PickerClickListener(TextView textView, int kind) {
        this.kind = kind;
        this.textView = textView;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 2: {
                // This blocks a second opening tap while clickEnabled is false, so two dialogs
                // cannot stack over the same TimeSettings views.
                if (!MainActivity.clickEnabled) return;
                MainActivity.clickEnabled = Boolean.FALSE;
                MainActivity.startClickTimeout();
                View dialogView = LayoutInflater.from(MainActivity.context).inflate(R.layout.layout_set_time_scenario_dialog, null);
                TextView title = dialogView.findViewById(R.id.title);
                TextView positiveButton = dialogView.findViewById(R.id.positiveButton);
                TextView negativeButton = dialogView.findViewById(R.id.negativeButton);
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.context);
                builder.setView(dialogView);
                AlertDialog dialog = builder.create();
                dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                dialog.show();
                // hour and minute are the dialog's working copies; the selected values change
                // only on OK.
                TimeSettings.hourView = dialogView.findViewById(R.id.textHour);
                TimeSettings.minuteView = dialogView.findViewById(R.id.textMinute);
                TimeSettings.hour = TimeSettings.selectedHour;
                TimeSettings.minute = TimeSettings.selectedMinute;
                // Drawing at once lets the update methods wrap the copied values and fill the new
                // views before any button is pressed.
                TimeSettings.updateHour();
                TimeSettings.updateMinute();
                dialogView.findViewById(R.id.upHour).setOnClickListener(hourUp);
                dialogView.findViewById(R.id.upMinute).setOnClickListener(minuteUp);
                dialogView.findViewById(R.id.downHour).setOnClickListener(hourDown);
                dialogView.findViewById(R.id.downMinute).setOnClickListener(minuteDown);
                title.setText(R.string.setTime);
                positiveButton.setText(R.string.ok);
                negativeButton.setText(R.string.cancel);
                // Kind 1 makes OK write the hour and minute into this listener's row text.
                positiveButton.setOnClickListener(new RangeClickListener(dialog, textView, 1));
                negativeButton.setOnClickListener(new DialogCancelListener2(dialog, 22));
                break;
            }
            case 3: {
                if (!MainActivity.clickEnabled) return;
                MainActivity.clickEnabled = Boolean.FALSE;
                MainActivity.startClickTimeout();
                View dialogView = LayoutInflater.from(MainActivity.context).inflate(R.layout.layout_set_date_dialog, null);
                TextView title = dialogView.findViewById(R.id.title);
                TextView positiveButton = dialogView.findViewById(R.id.positiveButton);
                TextView negativeButton = dialogView.findViewById(R.id.negativeButton);
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.context);
                builder.setView(dialogView);
                AlertDialog dialog = builder.create();
                dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                dialog.show();
                TimeSettings.yearView = dialogView.findViewById(R.id.textYear);
                TimeSettings.monthView = dialogView.findViewById(R.id.textMonth);
                TimeSettings.dayView = dialogView.findViewById(R.id.textDay);
                // weekDay is copied as well, because date steps shift it relative to where the
                // dialog started.
                TimeSettings.year = TimeSettings.selectedYear;
                TimeSettings.month = TimeSettings.selectedMonth;
                TimeSettings.day = TimeSettings.selectedDay;
                TimeSettings.weekDay = TimeSettings.selectedWeekDay;
                // Year first: updateMonth may pull day 31 back to 30 before updateDay draws it.
                TimeSettings.updateYear();
                TimeSettings.updateMonth();
                TimeSettings.updateDay();
                dialogView.findViewById(R.id.upYear).setOnClickListener(yearUp);
                dialogView.findViewById(R.id.upMonth).setOnClickListener(monthUp);
                dialogView.findViewById(R.id.upDay).setOnClickListener(dayUp);
                dialogView.findViewById(R.id.downYear).setOnClickListener(yearDown);
                dialogView.findViewById(R.id.downMonth).setOnClickListener(monthDown);
                dialogView.findViewById(R.id.downDay).setOnClickListener(dayDown);
                title.setText(R.string.date);
                positiveButton.setText(R.string.ok);
                negativeButton.setText(R.string.cancel);
                positiveButton.setOnClickListener(new RangeClickListener(dialog, textView, 0));
                negativeButton.setOnClickListener(new DialogCancelListener2(dialog, 23));
                break;
            }
            // Each step changes the field first, then lets the update method wrap it into range
            // and redraw. Only then is the button shown pressed.
            case 4:
                TimeSettings.hour++;
                TimeSettings.updateHour();
                pressed(v, 25);
                break;
            case 5:
                TimeSettings.minute++;
                TimeSettings.updateMinute();
                pressed(v, 26);
                break;
            case 6:
                TimeSettings.hour--;
                TimeSettings.updateHour();
                pressed(v, 27);
                break;
            case 7:
                TimeSettings.minute--;
                TimeSettings.updateMinute();
                pressed(v, 28);
                break;
            default: {
                // Date steps also move the weekday (weekDay, sent with the date) by as many days
                // as the date moved, so it keeps the device's numbering.
                int before = dayNumber(TimeSettings.year, TimeSettings.month, TimeSettings.day);
                if (kind == 8) {
                    TimeSettings.year++;
                    TimeSettings.updateYear();
                } else if (kind == 9) {
                    TimeSettings.month++;
                    TimeSettings.updateMonth();
                } else if (kind == 10) {
                    TimeSettings.day++;
                    TimeSettings.updateDay();
                } else if (kind == 11) {
                    TimeSettings.year--;
                    TimeSettings.updateYear();
                } else if (kind == 12) {
                    TimeSettings.month--;
                    TimeSettings.updateMonth();
                } else {
                    TimeSettings.day--;
                    TimeSettings.updateDay();
                }
                int after = dayNumber(TimeSettings.year, TimeSettings.month, TimeSettings.day);
                // Example: weekDay 6 with a day step from 1401/2/5 to 2/6 gives a difference of 1,
                // so floorMod(7, 7) gives 0. Stepping back from weekDay 0 gives floorMod(-1, 7) =
                // 6, because floorMod never returns a negative value.
                TimeSettings.weekDay = Math.floorMod(TimeSettings.weekDay + after - before, 7);
                // Up buttons (8 to 10) pass 11 and down buttons (11 to 13) pass 12 to
                // DialogClickTask.
                pressed(v, kind <= 10 ? 11 : 12);
                break;
            }
        }
    }

    /**
     * Pressed look for 100 ms; DialogClickTask puts the relay-off background back.
     */
    public static void pressed(View v, int code) {
        // The background is set at once. The Handler posts the restore on the current thread's
        // looper after 100 ms.
        v.setBackgroundResource(R.drawable.style_relay_on);
        new Handler().postDelayed(new DialogClickTask(v, code), 100L);
    }

    /**
     * Days from 1400/1/1 of the Solar Hijri calendar the page uses (months 1-6 of 31 days, 7-11 of
     * 30, the last of 30 in a leap year and 29 otherwise; leap years by the 33-year cycle).
     */
    public static int dayNumber(int year, int month, int day) {
        // Example: 1401/2/5. Year 1400 gives 1400 % 33 = 14, not leap, so 365. Month 1 adds 31,
        // and day 5 gives 401. The last month is never counted whole, so its 29 or 30 days do not
        // matter to the sum.
        int days = 0;
        for (int y = 1400; y < year; y++) {
            days += isLeapYear(y) ? 366 : 365;
        }
        for (int m = 1; m < month; m++) {
            days += m <= 6 ? 31 : 30;
        }
        return days + day;
    }

    public static boolean isLeapYear(int year) {
        // Example: 1403 % 33 = 17, which is in the set, so 1403 has 366 days. 1400 leaves 14, so
        // it has 365.
        int r = year % 33;
        return r == 1 || r == 5 || r == 9 || r == 13 || r == 17 || r == 22 || r == 26 || r == 30;
    }
}
