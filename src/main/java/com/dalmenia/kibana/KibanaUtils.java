/*
 * Small static helpers for Kibana records: a UTC timestamp string and a low-battery check.
 */
package com.dalmenia.kibana;

import android.content.Context;
import android.os.BatteryManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class KibanaUtils {
    /**
     * Lowercase sss is seconds within the minute padded to three digits, so 14:07:05 formats as
     * 14:07:005; there is no millisecond part.
     */
    static String KIBANA_LOG_TIME_STAMP_FORMAT = "dd/MM/yyyy HH:mm:sss";

    /**
     * Current UTC time in KIBANA_LOG_TIME_STAMP_FORMAT, or null if formatting fails.
     */
    public static String getCurrentTimeStamp() {
        String timestamp = null;
        try {
            // A formatter built per call means no SimpleDateFormat instance is shared between
            // threads.
            DateFormat dateTimeFormatter = new SimpleDateFormat(KIBANA_LOG_TIME_STAMP_FORMAT);
            // Fixed to UTC, so the result does not depend on the device's time zone.
            dateTimeFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            timestamp = dateTimeFormatter.format(new Date());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timestamp;
    }

    public static boolean isDeviceBatteryLow(Context context) {

        BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        if(batteryManager==null){
            return false;
        }
        else{
            // getIntProperty returns Integer.MIN_VALUE when the property is unsupported: not low.
            int batteryPercentage = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
            // Capacity is a percentage; 20 or below counts as low, so 20 gives true and 21 gives
            // false.
            return batteryPercentage >= 0 && batteryPercentage <= 20;
        }
    }
}
