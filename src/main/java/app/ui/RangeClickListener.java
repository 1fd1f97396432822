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

                TimeSettings.savedYear = TimeSettings.year;
                TimeSettings.savedMonth = TimeSettings.month;
                TimeSettings.savedDay = TimeSettings.day;
                TimeSettings.savedDateExtra = TimeSettings.dateExtra;

                textView1.setText(AppUtils.formatDate(TimeSettings.savedYear, TimeSettings.savedMonth, TimeSettings.savedDay));
                MainActivity.onSettingChanged();
                break;

            default:
                AlertDialog dialog2 = this.dialog;
                TextView textView2 = this.textView;

                dialog2.cancel();

                TimeSettings.savedHour = TimeSettings.hour;
                TimeSettings.savedMinute = TimeSettings.minute;

                textView2.setText(AppUtils.formatTime(TimeSettings.savedHour, TimeSettings.savedMinute));
                MainActivity.onSettingChanged();
                break;
        }
    }
}
