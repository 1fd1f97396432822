package com.example.sanwexs800_v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.ZoneItem;

/** Jobs 12-18, 23, 24: the device's items, each row's dialog and the command its OK sends. */
@RunWith(RobolectricTestRunner.class)
public class ItemsTest {

    @Before
    public void newApp() {
        TestDevice.reset();
        TestDevice.setUp("4321", "09121234567");
        // The SIM chosen in the app settings (SD3), so an SMS goes out at once.
        RuntimeEnvironment.getApplication().getSharedPreferences("file_0", Context.MODE_PRIVATE).edit()
                .putString("SD3", "0").commit();
        TestDevice.phoneReady();
    }

    @Test
    public void zoneDialogSendsTheTypedNameAfterThePassword() {
        ZoneItem zone = new ZoneItem();
        zone.number = 2;
        zone.name = "Door";
        zone.enabled = true;
        zone.armMode2 = true;
        zone.fireAlarm = true;
        MainActivity.zones.add(zone);
        TestDevice.start();
        TestDevice.openPage(9);
        TestDevice.tapRow(0);
        EditText name = TestDevice.inLastDialog(R.id.zoneEditName);
        assertEquals("Door", name.getText().toString());
        assertFalse(TestDevice.<CheckBox>inLastDialog(R.id.checkBox1).isChecked());
        assertTrue(TestDevice.<CheckBox>inLastDialog(R.id.checkBox2).isChecked());
        assertTrue(TestDevice.<CheckBox>inLastDialog(R.id.checkBox5).isChecked());
        // Switch the zone off, rename it and confirm with the app password.
        TestDevice.tap(TestDevice.inLastDialog(R.id.relativeLayoutSwitchButton));
        name.setText("Hall");
        TestDevice.tap(TestDevice.inLastDialog(R.id.positiveButton));
        TestDevice.<EditText>inLastDialog(R.id.password).setText("4321");
        TestDevice.tap(TestDevice.inLastDialog(R.id.positiveButton));
        TestDevice.tap(TestDevice.inLastDialog(R.id.positiveButton));
        assertEquals("09121234567", TestDevice.lastSms().getDestinationAddress());
        assertEquals("\u0016!\u0002\u0000" + "?" + "Hall\0", TestDevice.lastSms().getText());
    }
}
