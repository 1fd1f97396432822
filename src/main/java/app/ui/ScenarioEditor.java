package app.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

import java.util.Arrays;

@SuppressLint("StaticFieldLeak")
public final class ScenarioEditor {
    // Set by a long press on an up or down button; the click after the release only clears it.
    public static boolean minuteUpHeld;
    public static boolean hourUpHeld;
    public static boolean hourDownHeld;
    public static boolean minuteDownHeld;
    public static Integer scenarioType;
    public static Integer changeArmMode;
    public static String scenarioName;
    public static Boolean onlyWithApp;
    public static int startHour;
    public static int startMinute;
    public static Boolean newScenario = Boolean.FALSE;
    public static Scenario scenario;
    public static final boolean[] runDays = new boolean[7];
    public static int hour;
    public static int minute;
    public static AlertDialog dialog;
    public static View runPage;
    public static View ordersPage;
    public static ListView orderList;
    public static RelativeLayout addButton;
    public static TextView hourText;
    public static TextView minuteText;

    @SuppressLint({"InflateParams", "SetTextI18n", "NonConstantResourceId"})
    public static void showScenario(int index) {
        newScenario = index == -1;
        if (!MainActivity.currentScreen.equals("se")) {
            MainActivity.orderItems.clear();
            if (!newScenario) {
                Scenario scenario = MainActivity.scenarios.get(index);
                int[] targets = scenario.orderTargets;
                int[] actions = scenario.orderActions;
                int[] values = scenario.orderValues;
                int[] options = scenario.orderOptions;
                for (int i = 0; i < 10; ++i) {
                    if (actions[i] <= 0) continue;
                    MainActivity.orderItems.add(new OrderItem(targets[i], actions[i], values[i], options[i]));
                }
            }

            runPage = LayoutInflater.from(MainActivity.instance).inflate(R.layout.page_scenario_run_main_set, null);
            ordersPage = LayoutInflater.from(MainActivity.instance).inflate(R.layout.page_scenario_orders_main_set, null);
            runPage.startAnimation(MainActivity.pageAnimation);
            MainActivity.pageLayout.removeAllViews();
            MainActivity.pageLayout.addView(runPage);
            MainActivity.subPageLayout.removeAllViews();
            MainActivity.subPageLayout.addView(ordersPage);
            orderList = ordersPage.findViewById(R.id.listView);
            new Handler().postDelayed(UiStepRunnable.refreshOrderList, 700);
            addButton = ordersPage.findViewById(R.id.buttonFloatingAdd);
            MainActivity.titleView = LayoutInflater.from(MainActivity.instance).inflate(R.layout.title_simple_include_detail, null);
            MainActivity.titleLayout.removeAllViews();
            MainActivity.titleLayout.addView(MainActivity.titleView);
            if (!newScenario) {
                scenario = MainActivity.scenarios.get(index);
                scenarioType = scenario.type;
                changeArmMode = scenario.armChange;
                scenarioName = scenario.name;
                onlyWithApp = scenario.onlyWithApp;
                startHour = scenario.startHour;
                startMinute = scenario.startMinute;
                boolean[] days = scenario.runDays;
                System.arraycopy(days, 0, runDays, 0, days.length);
            } else {
                MainActivity.resetState();
                changeArmMode = 0;
                scenarioName = MainActivity.instance.getResources().getString(R.string.newScenario);
                onlyWithApp = Boolean.FALSE;
                Arrays.fill(runDays, true);
                startHour = 7;
                startMinute = 0;
            }
        }
        TextView scenarioNameTextView = runPage.findViewById(R.id.scenarioName);
        TextView scenarioArmModeTextView = runPage.findViewById(R.id.changeARM);
        TextView scenarioRunDaysTextView = runPage.findViewById(R.id.scenarioRun);
        TextView scenarioDaysRepeatedTextView = runPage.findViewById(R.id.scenarioText1);
        TextView scenarioDaysCountTextView = runPage.findViewById(R.id.scenarioText2);
        TextView scenarioDaysCountTextView2 = runPage.findViewById(R.id.scenarioText3);
        RelativeLayout relativeLayout1 = runPage.findViewById(R.id.relativeLayout1);
        RelativeLayout relativeLayout2 = runPage.findViewById(R.id.relativeLayout2);
        RelativeLayout relativeLayout3 = runPage.findViewById(R.id.relativeLayout3);
        LinearLayout addLinearLayout1 = runPage.findViewById(R.id.addLinearLayout1);
        LinearLayout addLinearLayout2 = runPage.findViewById(R.id.addLinearLayout2);
        TextView titleText = MainActivity.titleView.findViewById(R.id.titleText1);
        TextView subtitleText = MainActivity.titleView.findViewById(R.id.titleText2);
        if (newScenario) {
            titleText.setText(R.string.newScenario);
        } else {
            titleText.setText(scenario.name);
        }
        scenarioNameTextView.setText(scenarioName);
        if (MainActivity.orderItems.size() != 0) {
            subtitleText.setText(MainActivity.orderItems.size() + " \u062f\u0633\u062a\u0648\u0631");
        } else {
            subtitleText.setText(R.string.notOrder);
        }
        if (changeArmMode == 0) {
            scenarioArmModeTextView.setText(R.string.noChange);
        }
        if (changeArmMode == 1) {
            scenarioArmModeTextView.setText(MainActivity.armLabel);
        }
        if (changeArmMode == 2) {
            scenarioArmModeTextView.setText(MainActivity.partArmLabel);
        }
        if (changeArmMode == 3) {
            scenarioArmModeTextView.setText(MainActivity.fireLabel);
        }
        if (changeArmMode == 4) {
            scenarioArmModeTextView.setText(R.string.disable);
        }
        if (!onlyWithApp) {
            scenarioRunDaysTextView.setText(R.string.determinateTime);
            addLinearLayout1.setVisibility(0);
            addLinearLayout2.setVisibility(0);
            scenarioDaysRepeatedTextView.setText(R.string.runDays);
            boolean[] days = runDays;
            int count = 0;
            for (int i = 0; i < 7; ++i) {
                if (!days[i]) continue;
                ++count;
            }
            if (count == 7) {
                scenarioDaysCountTextView.setText(R.string.everyday);
            }
            if (count == 0) {
                scenarioDaysCountTextView.setText(R.string.noSelectedDay);
            }
            if (count < 7 & count > 0) {
                scenarioDaysCountTextView.setText(count + " \u0631\u0648\u0632 \u062f\u0631 \u0647\u0641\u062a\u0647");
            }
            scenarioDaysCountTextView2.setText(AppUtils.formatTime(startHour, startMinute));
        }
        if (onlyWithApp) {
            scenarioRunDaysTextView.setText(R.string.onlyWithApp);
            addLinearLayout1.setVisibility(8);
            addLinearLayout2.setVisibility(8);
        }
        if (MainActivity.sdkVersion >= 21) {
            relativeLayout1.setBackgroundResource(R.drawable.click_effect);
            relativeLayout2.setBackgroundResource(R.drawable.click_effect);
            relativeLayout3.setBackgroundResource(R.drawable.click_effect);
            addLinearLayout1.setBackgroundResource(R.drawable.click_effect);
            addLinearLayout2.setBackgroundResource(R.drawable.click_effect);
        }
        relativeLayout1.setOnClickListener(new IconClickListener2(index, 6));
        relativeLayout2.setOnClickListener(new IconClickListener2(index, 7));
        relativeLayout3.setOnClickListener(new IconClickListener2(index, 8));
        addLinearLayout1.setOnClickListener(new IconClickListener2(index, 9));
        addLinearLayout2.setOnClickListener(new IconClickListener2(index, 10));
        MainActivity.actionButton.setOnClickListener(ButtonClickListener.saveScenario);
        addButton.setOnClickListener(new IconClickListener2(index, 11));
        orderList.setOnItemLongClickListener(ListListeners.orderLongClick);
        MainActivity.currentScreen = "se";
    }

    public static void saveScenario() {
        char days = AppUtils.packDays(runDays);
        if (MainActivity.online) {
            Command.send(1);
        } else {
            MainActivity.handleOffline();
        }
        if (!newScenario) {
            int id = scenarioType;
            Boolean withApp = onlyWithApp;
            int hourValue = startHour;
            int minuteValue = startMinute;
            int armMode = changeArmMode;
            String name = scenarioName;
            if (AppUtils.hasAccess("myAccountAccessEditScenario")) {
                char[] packet;
                int position;
                if (name.equals("")) {
                    name = MainActivity.instance.getResources().getString(R.string.noName);
                }
                // Four chars per order, ten orders, unused slots zero-filled
                char[] orders = new char[40];
                char[] header = new char[]{'\u0016', '\u001e', (char) id, (char) (withApp != false ? 1 : 0), (char) hourValue, (char) minuteValue, (char) armMode, days};
                for (position = 0; position < 10; ++position) {
                    if (MainActivity.orderItems.size() > position) {
                        OrderItem orderItem = MainActivity.orderItems.get(position);
                        orders[position * 4] = (char) orderItem.target;
                        orders[position * 4 + 1] = (char) orderItem.action;
                        orders[position * 4 + 2] = (char) orderItem.value;
                        orders[position * 4 + 3] = (char) orderItem.option;
                    } else {
                        orders[position * 4] = '\u0000';
                        orders[position * 4 + 1] = '\u0000';
                        orders[position * 4 + 2] = '\u0000';
                        orders[position * 4 + 3] = '\u0000';
                    }
                }
                packet = new char[header.length + orders.length + name.length() + 1];
                position = 0;
                for (char ch : header) {
                    packet[position++] = ch;
                }
                for (char ch : orders) {
                    packet[position++] = ch;
                }
                for (char ch : name.toCharArray()) {
                    packet[position++] = ch;
                }
                packet[position] = '\u0000';
                SendQuestionDialog.showSendQuestion(String.valueOf(packet));
                ConfigFlags.replyReceived = false;
                ConfigFlags.replyHandled = false;
            }
        } else {
            int position;
            Boolean withApp = onlyWithApp;
            int hourValue = startHour;
            int minuteValue = startMinute;
            int armMode = changeArmMode;
            String name = scenarioName;
            if (AppUtils.hasAccess("myAccountAccessEditScenario")) {
                char[] packet;
                if (name.equals("")) {
                    name = MainActivity.instance.getResources().getString(R.string.noName);
                }
                // Four chars per order, ten orders, unused slots zero-filled
                char[] orders = new char[40];
                char[] header = new char[]{'\u0016', '\u001f', (char) (withApp != false ? 1 : 0), (char) hourValue, (char) minuteValue, (char) armMode, days};
                for (position = 0; position < 10; ++position) {
                    if (MainActivity.orderItems.size() > position) {
                        OrderItem orderItem = MainActivity.orderItems.get(position);
                        orders[position * 4] = (char) orderItem.target;
                        orders[position * 4 + 1] = (char) orderItem.action;
                        orders[position * 4 + 2] = (char) orderItem.value;
                        orders[position * 4 + 3] = (char) orderItem.option;
                    } else {
                        orders[position * 4] = '\u0000';
                        orders[position * 4 + 1] = '\u0000';
                        orders[position * 4 + 2] = '\u0000';
                        orders[position * 4 + 3] = '\u0000';
                    }
                }
                packet = new char[header.length + orders.length + name.length() + 1];
                position = 0;
                for (char ch : header) {
                    packet[position++] = ch;
                }
                for (char ch : orders) {
                    packet[position++] = ch;
                }
                for (char ch : name.toCharArray()) {
                    packet[position++] = ch;
                }
                packet[position] = '\u0000';
                SendQuestionDialog.showSendQuestion(String.valueOf(packet));
                ConfigFlags.replyReceived = false;
                ConfigFlags.replyHandled = false;
            }
        }
    }

    @SuppressLint("SetTextI18n")
    public static void updateHourText() {
        if (hour >= 24) {
            hour = 0;
        }
        if (hour < 0) {
            hour = 23;
        }
        if (hour < 10) {
            hourText.setText(new StringBuilder("0").append(hour).toString());
        } else {
            hourText.setText(Integer.toString(hour));
        }
    }

    @SuppressLint("SetTextI18n")
    public static void updateMinuteText() {
        if (minute >= 60) {
            minute = 0;
        }
        if (minute < 0) {
            minute = 59;
        }
        if (minute < 10) {
            minuteText.setText(new StringBuilder("0").append(minute).toString());
        } else {
            minuteText.setText(Integer.toString(minute));
        }
    }
}
