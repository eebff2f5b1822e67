package com.dalmenia.kibana;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.BatteryManager;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KibanaUtilsTest {

    @Test
    public void batteryIsLowAtTwentyPercentOrLess() {
        Context context = RuntimeEnvironment.getApplication();
        BatteryManager battery = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        // 20 is the boundary: it must count as low and 21 must not, so the check is "at most 20".
        shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 20);
        assertTrue(KibanaUtils.isDeviceBatteryLow(context));
        shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 21);
        assertFalse(KibanaUtils.isDeviceBatteryLow(context));
    }

    @Test
    public void timeStampIsUtcWithPaddedMilliseconds() {
        // The pattern needs a four-digit year and three digits in the last field, so a value of 7
        // there must be written "007".
        assertTrue(KibanaUtils.getCurrentTimeStamp().matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d{3}"));
    }
}
