/*
 * Tracks one named geolocation request: when it began and how long it took to start. The
 * constructor sets a name, a random UUID and a start time read through a reflective static call.
 * The static BuildConfig(Map) takes the current record from the client's shared instance. It then
 * asks another reflective method for the end time of the "request.geolocation.start" entry in the
 * supplied fields and stores the end time minus the start time as the delta. A failure in that
 * step is logged through a reflective call, and the record is still returned; the getters only
 * read the four fields.
 */
package com.velvetec.internal;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Map;
import java.util.UUID;

/**
 * Tracks a geolocation request and the time until it started.
 */
public final class IVelveTecClient$LocationServiceType {
    /**
     * UUID value.
     */
    private String uuid;
    /**
     * Value given at construction.
     */
    private String name;
    /**
     * Time recorded at construction.
     */
    private long startTime;
    /**
     * Delta between the geolocation start and the start time.
     */
    private long delta;

    /**
     * Sets every field except delta, which stays 0 until BuildConfig(Map) fills it. The start time
     * comes from a static no-argument init method, invoked on the class that CancelReason returns
     * for the three computed arguments.
     */
    public IVelveTecClient$LocationServiceType(String name) {
        try {
            this.name = name;
            uuid = UUID.randomUUID().toString();
            long time;
            try {
                time = (Long) ((Class) com.velvetec.client.getCode.CancelReason((ViewConfiguration.getScrollBarFadeDuration()
                        >> 16) + 62, View.resolveSizeAndState(0, 0, 0) + 11027,
                        (char) ((android.os.Process.myPid() >> 22) + 30574))).getMethod("init", null).invoke(null, null);
            } catch (Throwable e) {
                // Method.invoke wraps the target's own exception in an InvocationTargetException,
                // so its cause is rethrown to surface the real failure. Failures with no cause,
                // such as a missing method, are rethrown unchanged.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            startTime = time;
        } catch (Throwable th) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler and lets
            // checked throwables leave a constructor that declares none.
            throw sneakyThrow(th);
        }
    }

    /**
     * Returns 0 for a record whose delta BuildConfig(Map) has not set.
     */
    public final long getCode() {
        return delta;
    }

    public final String valueOf() {
        return name;
    }

    public final String values() {
        return uuid;
    }

    /**
     * The value that BuildConfig(Map) subtracts from the reported end time.
     */
    public final long BuildConfig() {
        return startTime;
    }

    /**
     * Leaves every field at its default: null name and UUID, and 0 start time and delta.
     */
    public IVelveTecClient$LocationServiceType() {
    }

    /**
     * Returns null when fields is null, when the client's shared instance is null, or when that
     * instance yields no record; the delta is computed only for a non-null record.
     */
    public static IVelveTecClient$LocationServiceType BuildConfig(Map<String, Map<String, Object>> fields) {
        try {
            IVelveTecClient$LocationServiceType res = null;
            if (fields != null) {
                try {
                    final com.velvetec.client.keySet instance = com.velvetec.client.VelveTecClient.values;
                    if (instance == null)
                    {
                        return res;
                    }
                    res = instance.BuildConfig();
                    if (null != res) {
                        long endTime;
                        try {
                            Object[] args = new Object[2];
                            args[1] = "request.geolocation.start";
                            args[0] = fields;
                            int length = TextUtils.indexOf("", '0', 0) + 63;
                            int offset = 11027 - Color.green(0);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            endTime = (Long) ((Class) com.velvetec.client.getCode.CancelReason(length, offset,
                                    (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 30573)))
                                    .getMethod("getCode", Map.class, String.class).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // Example: a start time of 1000 and an end time of 1250 give a delta of
                        // 250; an end time earlier than the start gives a negative delta.
                        res.delta = endTime - res.startTime;
                    }
                }
                catch (Exception ex)
                {
                    // Only Exception subclasses land here; an Error rethrown from the invoke block
                    // goes to the outer catch instead. The message becomes the {0} argument of the
                    // logging call, and res is still returned with its delta unchanged.
                    Object[] details = {ex.getMessage()};
                    try {
                        Object[] args = new Object[3];
                        args[2] = details;
                        args[1] = "An error occurred while record geolocate delta time. Details: {0}.";
                        args[0] = ex;
                        ((Class) com.velvetec.client.getCode.CancelReason(41 - (android.os.Process.myTid() >> 22),
                                10023 - MotionEvent.axisFromString(""),
                                (char) (12278 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24))))
                                .getMethod("values", Throwable.class, String.class, Object[].class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }

            return res;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased at runtime, so nothing is checked and the
        // original throwable propagates as is. The RuntimeException return type only lets callers
        // write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
