package com.velvetec.client;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's class lookup: returns the class that stands under a key triple.
 */
public final class getCode {
    /**
     * Keys are "group:id:salt" strings, so all three parts must match exactly.
     */
    private static final Map<String, Class<?>> CLASSES = new HashMap<>();

    static {
        put(41, 10024, 12278, SdkLog.class);
        put(62, 11027, 30574, DeviceUtils.class);
        put(42, 9598, 44260, ScanState.class);
        put(49, 11089, 0, AppContext.class);
        put(66, 10353, 63011, LocationWarmUp.class);
        put(53, 10740, 0, AppInfoCollector.class);
        put(64, 10065, 14514, DeviceUtils.class);
        put(42, 11138, 61397, XmlSupport.class);
    }

    private static void put(int group, int id, int salt, Class<?> type) {
        CLASSES.put(group + ":" + id + ":" + salt, type);
    }

    public static Object CancelReason(int group, int id, char salt) {
        // The char salt is widened to int, so char 12278 matches the int 12278 put above.
        Class<?> type = CLASSES.get(group + ":" + id + ":" + (int) salt);
        if (type == null) {
            // An unknown triple throws instead of returning null.
            throw new IllegalArgumentException("No class under key " + group + ":" + id + ":" + (int) salt);
        }
        return type;
    }
}
