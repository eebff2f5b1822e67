package com.velvetec.security;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.IBinder;
import android.os.IInterface;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velvetec.client.getCode;

public final class BuildConfig implements ServiceConnection {
    private ServiceConnection connection = this;
    private Boolean connected;
    private String detail;

    private Intent serviceIntent;
    private values isolatedService;

    public BuildConfig() {
    }

    public final void BuildConfig() {
        try {
            try {
                Context context;
                try {
                    int first = (ViewConfiguration.getScrollBarSize() >> 8) + 49;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    context = (Context) ((Class<?>) getCode.CancelReason(first,
                            (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 11089,
                            (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))))
                            .getMethod("CancelReason").invoke(null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                this.serviceIntent = new Intent(context, GCIsolatedSecurityService.class);

                Object checkContext;
                try {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    checkContext = ((Class<?>) getCode.CancelReason((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 48,
                            11089 - View.resolveSize(0, 0), (char) (ViewConfiguration.getEdgeSlop() >> 16)))
                            .getMethod("CancelReason").invoke(null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                boolean isServiceRunning;
                try {
                    Object[] checkArgs = new Object[2];
                    checkArgs[1] = GCIsolatedSecurityService.class;
                    checkArgs[0] = checkContext;
                    isServiceRunning = (Boolean) ((Class<?>) getCode.CancelReason(62
                            - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                            11027 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                            (char) (30574 - (ViewConfiguration.getKeyRepeatDelay() >> 16))))
                            .getMethod("BuildConfig", Context.class, Class.class).invoke(null, checkArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                if (!isServiceRunning) {
                    Context originalContext;
                    try {
                        float minVolume = AudioTrack.getMinVolume();
                        originalContext = (Context) ((Class<?>) getCode.CancelReason(49
                                - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                11089 - TextUtils.indexOf("", "", 0), (char) TextUtils.getTrimmedLength("")))
                                .getMethod("CancelReason").invoke(null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    originalContext.startService(serviceIntent);

                    try {
                        Object[] logArgs = {"Start service detecting method 14"};
                        float length = PointF.length(0.0F, 0.0F);
                        ((Class<?>) getCode.CancelReason(41 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                10024 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                (char) (12278 - ExpandableListView.getPackedPositionType(0L))))
                                .getMethod("values", String.class).invoke(null, logArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }

                Context originalContext;
                try {
                    int first = KeyEvent.getDeadChar(0, 0) + 49;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    originalContext = (Context) ((Class<?>) getCode.CancelReason(first,
                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 11088,
                            (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16))).getMethod("CancelReason")
                            .invoke(null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                originalContext.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE);

                try {
                    Object[] logArgs = {"Bind service detecting method 14"};
                    int first = 41 - (android.os.Process.myTid() >> 22);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    ((Class<?>) getCode.CancelReason(first, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 10023,
                            (char) (12278 - View.getDefaultSize(0, 0)))).getMethod("values", String.class)
                            .invoke(null, logArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } catch (Exception e) {
                Object[] formatArgs = {e.getMessage()};
                try {
                    Object[] logArgs = new Object[3];
                    logArgs[2] = formatArgs;
                    logArgs[1] = "An exception occurred while start service detecting method 14. Details: {0}";
                    logArgs[0] = e;
                    int first = 41 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    int second = 10023 - ImageFormat.getBitsPerPixel(0);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    ((Class<?>) getCode.CancelReason(first, second,
                            (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 12277)))
                            .getMethod("values", Throwable.class, String.class, Object[].class).invoke(null, logArgs);
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void CancelReason() {
        try {
            try {
                connected = null;
                Context originalContext;
                try {
                    originalContext = (Context) ((Class<?>) getCode.CancelReason(49 - View.getDefaultSize(0, 0),
                            11088 - ExpandableListView.getPackedPositionChild(0L),
                            (char) (KeyEvent.getMaxKeyCode() >> 16))).getMethod("CancelReason").invoke(null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                originalContext.unbindService(connection);

                try {
                    Object[] logArgs = {"Unbind service detecting method 14"};
                    int first = 41 - (ViewConfiguration.getLongPressTimeout() >> 16);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    ((Class<?>) getCode.CancelReason(first,
                            10025 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                            (char) (Color.alpha(0) + 12278))).getMethod("values", String.class).invoke(null, logArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } catch (Exception e) {
                Object[] formatArgs = {e.getMessage()};
                try {
                    Object[] logArgs = new Object[3];
                    logArgs[2] = formatArgs;
                    logArgs[1] = "An exception occurred while stop service detecting method 14. Details: {0}";
                    logArgs[0] = e;
                    ((Class<?>) getCode.CancelReason(40 - android.os.Process.getGidForName(""),
                            Color.argb(0, 0, 0, 0) + 10024, (char) (KeyEvent.getDeadChar(0, 0) + 12278)))
                            .getMethod("values", Throwable.class, String.class, Object[].class).invoke(null, logArgs);
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final String getCode() {
        return detail;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        try {
            values boundService;
            if (service == null) {
                boundService = null;
            } else {
                IInterface localInterface = service.queryLocalInterface("com.velvetec.security.IIsolatedService");
                boundService = localInterface instanceof values ? (values) localInterface : new values.values_2.values_3(service);
            }
            isolatedService = boundService;
            connected = true;

            try {
                Object[] logArgs = {"Bounded service detecting method 14"};
                long uptimeMillis = SystemClock.uptimeMillis();
                ((Class<?>) getCode.CancelReason((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 40,
                        TextUtils.getCapsMode("", 0, 0) + 10024, (char) (TextUtils.indexOf("", '0', 0, 0) + 12279)))
                        .getMethod("values", String.class).invoke(null, logArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        try {
            connected = false;

            try {
                Object[] logArgs = {"Unbounded service detecting method 14"};
                ((Class<?>) getCode.CancelReason(41 - TextUtils.getTrimmedLength(""),
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 10024,
                        (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 12278)))
                        .getMethod("values", String.class).invoke(null, logArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final boolean getCode(String args) {
        try {
            boolean isConnected = Boolean.TRUE.equals(connected);
            boolean result = false;
            if (isConnected) {
                try {
                    String detectResult = isolatedService.BuildConfig(args);
                    String message = "Method 14 detectResult is = ".concat(String.valueOf(detectResult));
                    try {
                        Object[] logArgs = {message};
                        ((Class<?>) getCode.CancelReason(41 - View.MeasureSpec.getMode(0),
                                10024 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 12278)))
                                .getMethod("values", String.class).invoke(null, logArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Expected format: "<true|false>&&&<detail>"
                    if (!TextUtils.isEmpty(detectResult)) {
                        String[] arr = detectResult.split("&&&");
                        if (arr.length >= 2) {
                            result = "true".equals(arr[0]);
                            detail = arr[1];
                        }
                    }
                } catch (Exception e) {
                    Object[] formatArgs = {e.getMessage()};
                    try {
                        Object[] logArgs = new Object[3];
                        logArgs[2] = formatArgs;
                        logArgs[1] = "An exception occurred while detecting method 14. Details: {0}";
                        logArgs[0] = e;
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        ((Class<?>) getCode.CancelReason(40
                                - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                ExpandableListView.getPackedPositionGroup(0L) + 10024,
                                (char) (12277 - ImageFormat.getBitsPerPixel(0))))
                                .getMethod("values", Throwable.class, String.class, Object[].class).invoke(null, logArgs);
                    } catch (Throwable e2) {
                        Throwable cause = e2.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e2;
                    }
                }
            }

            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final Boolean valueOf() {
        return connected;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
