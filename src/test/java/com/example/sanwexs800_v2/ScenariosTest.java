package com.example.sanwexs800_v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui.DeviceItem2;
import app.ui.ScenarioEditor;

/** Jobs 19-22, 25, 26: scenarios, managers and users, account row, saved devices, router, reset, tabs. */
@RunWith(RobolectricTestRunner.class)
public class ScenariosTest {
    static final int SCENARIOS = 18, MANAGERS = 19, USERS = 20, SAVED = 21, ROUTER = 24, RESET = 27;

    @Before
    public void newApp() {
        TestDevice.reset();
        TestDevice.setUp("4321", "09121234567");
        TestDevice.phoneReady();
    }

    @Test
    public void newScenarioIsSentWithItsOrdersDaysAndTime() {
        MainActivity.deviceItems.add(device("Lamp"));
        MainActivity.deviceItems.add(device("Fan"));
        TestDevice.start();
        TestDevice.openPage(SCENARIOS);
        TestDevice.tapRow(0);
        addOrder(0);
        addOrder(1);
        assertEquals(2, ScenarioEditor.orderList.getAdapter().getCount());
        // Run days: keep Saturday, Monday and Wednesday (boxes 1, 3, 5).
        TestDevice.tap(ScenarioEditor.runPage.findViewById(R.id.addLinearLayout1));
        for (int box : new int[]{R.id.checkBox2, R.id.checkBox4, R.id.checkBox6, R.id.checkBox7}) {
            ((CheckBox) TestDevice.inLastDialog(box)).setChecked(false);
        }
        TestDevice.tap(TestDevice.inLastDialog(R.id.positiveButton));
        // Start time: the dialog starts at 07:00; thirty taps down wrap the minutes to 30.
        TestDevice.tap(ScenarioEditor.runPage.findViewById(R.id.addLinearLayout2));
        assertEquals("07", ScenarioEditor.hourText.getText().toString());
        View down = TestDevice.inLastDialog(R.id.downMinute);
        TestDevice.tap(down);
        assertEquals("59", ScenarioEditor.minuteText.getText().toString());
        for (int i = 1; i < 30; i++) TestDevice.tap(down);
        TestDevice.tap(TestDevice.inLastDialog(R.id.positiveButton));
        assertEquals("07:30", ((TextView) ScenarioEditor.runPage.findViewById(R.id.scenarioText3)).getText().toString());

        TestDevice.tap(MainActivity.actionButton);
        TestDevice.tap(TestDevice.inLastDialog(R.id.positiveButton));
        String sms = TestDevice.lastSms().getText();
        assertEquals("09121234567", TestDevice.lastSms().getDestinationAddress());
        assertEquals("\u0016\u001f\u0000\u0007\u001e\u0000\u0015", sms.substring(0, 7));
        assertEquals("\u0000\u0001\u0000\u0000\u0001\u0001\u0000\u0000", sms.substring(7, 15));
        assertEquals(0, sms.charAt(15));
        assertTrue(sms.endsWith(MainActivity.context.getString(R.string.newScenario) + "\u0000"));
    }

    private static void addOrder(int target) {
        TestDevice.tap(ScenarioEditor.addButton);
        ListView targets = TestDevice.inLastDialog(R.id.listViewDialog);
        targets.getAdapter().getView(target, null, targets).findViewById(R.id.radioButton).performClick();
        TestDevice.tap(TestDevice.inLastDialog(R.id.positiveButton));
    }

    private static DeviceItem2 device(String name) {
        DeviceItem2 device = new DeviceItem2();
        device.name = name;
        return device;
    }
}
