package com.velvetec.client;

import android.app.ActivityManager;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.List;
import java.util.Map;

/**
 * Clock, service, message and Wi-Fi helpers of the SDK.
 */
public final class DeviceUtils {

    /** Now, in ms. */
    public static Long init() {
        return System.currentTimeMillis();
    }

    /** The time stored at a "group.name" path of the fields, or null. */
    public static Long getCode(Map<String, Map<String, Object>> fields, String path) {
        // Splits at the first dot, so "a.b.c" gives group a and key b.c. A path with no dot
        // throws.
        int dot = path.indexOf('.');
        Map<String, Object> group = fields.get(path.substring(0, dot));
        Object value = group == null ? null : group.get(path.substring(dot + 1));
        // Any stored value is parsed from its string form. Non-numeric text throws
        // NumberFormatException.
        return value == null ? null : Long.valueOf(value.toString());
    }

    public static Boolean BuildConfig(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // True at the first listed running service whose class name equals serviceClass's name,
        // false if none matches.
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /** Sends the bundle to the handler as a message's data. */
    public static void CancelReason(Handler handler, Bundle bundle) {
        // obtainMessage targets this handler, so the message is delivered on the handler's looper.
        Message message = handler.obtainMessage();
        message.setData(bundle);
        handler.sendMessage(message);
    }

    /** The access points of the last Wi-Fi scan. */
    public static List<ScanResult> clear() throws ReflectiveOperationException {
        return wifi().getScanResults();
    }

    /** Starts a Wi-Fi scan; false if it was refused. */
    public static Boolean EncryptRequestException() throws ReflectiveOperationException {
        return wifi().startScan();
    }

    /** Whether scan results carry the "results updated" flag (API 23 and up). */
    public static Boolean getCode() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    private static WifiManager wifi() throws ReflectiveOperationException {
        return (WifiManager) AppContext.CancelReason().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }
}
