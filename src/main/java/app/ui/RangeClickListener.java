/*
 * Confirms a picker dialog. Mode 0 copies the working year, month, day and weekday from
 * TimeSettings into the selected fields. Any other mode copies the hour and minute instead. Either
 * way it closes the dialog, writes the formatted value into the given TextView and reports the
 * change through MainActivity.onSettingChanged.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;

public final class RangeClickListener implements View.OnClickListener {
    public final int mode;
    public final AlertDialog dialog;
    public final TextView textView;

    public RangeClickListener(AlertDialog dialog, TextView textView, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.textView = textView;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode)
        {
            case 0 :
                AlertDialog dialog1 = this.dialog;
                TextView textView1 = this.textView;

                dialog1.cancel();

                // The copy must come before setText, because the text is formatted from the
                // selected fields.
                TimeSettings.selectedYear = TimeSettings.year;
                TimeSettings.selectedMonth = TimeSettings.month;
                TimeSettings.selectedDay = TimeSettings.day;
                TimeSettings.selectedWeekDay = TimeSettings.weekDay;

                textView1.setText(AppUtils.formatDate(TimeSettings.selectedYear, TimeSettings.selectedMonth, TimeSettings.selectedDay));
                MainActivity.onSettingChanged();
                break;

            // Any mode other than 0, such as 1 or 7, is treated as a time confirmation.
            default:
                AlertDialog dialog2 = this.dialog;
                TextView textView2 = this.textView;

                dialog2.cancel();

                TimeSettings.selectedHour = TimeSettings.hour;
                TimeSettings.selectedMinute = TimeSettings.minute;

                textView2.setText(AppUtils.formatTime(TimeSettings.selectedHour, TimeSettings.selectedMinute));
                MainActivity.onSettingChanged();
                break;
        }
    }
}
