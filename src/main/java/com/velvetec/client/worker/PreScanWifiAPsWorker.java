/*
 * Runs one Wi-Fi scan as a background work item and reports its start, end or timeout to a shared
 * Handler as Bundles. doWork first reads a config object through reflection. It skips the scan
 * when that config is missing, fails its flag checks or shows the last scan as too recent.
 * Otherwise it arms a main-thread watchdog, registers scanReceiver, starts the scan and blocks on
 * a one-count latch for at most the configured timeout. Whichever final path runs first, the
 * receiver when results arrive or the watchdog when they don't, sends the closing Bundle, opens
 * the latch and removes the other path. Most collaborators are reached by looking up a class with
 * getCode.CancelReason and invoking a named static method on it.
 */
package com.velvetec.client.worker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velvetec.client.getCode;
import com.velvetec.internal.getCustomFields;
import com.velvetec.workmanager.OneTimeWorkRequest;
import com.velvetec.workmanager.Worker;
import com.velvetec.workmanager.datatypes.Data;
import com.velvetec.workmanager.datatypes.WorkerParameters;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Each instance handles one scan and owns its latch, receiver and watchdog fields. resultHandler,
 * decodeKey and the two branch counters are static and shared by every instance of the class.
 */
public class PreScanWifiAPsWorker extends Worker {

    /**
     * Target Handler for every Bundle this class sends. Being static, it holds whatever the most
     * recent factory valueOf call stored, for all workers. It is read at the moment a Bundle is
     * sent, not when the request is built, so a later factory call redirects results of workers
     * already queued or running.
     */
    static Handler resultHandler;

    /**
     * Most methods advance these counters as (other counter + constant) % 128, which keeps them in
     * 0..127, and use the parity of the sum to pick a branch. For example, with branchCounterA at
     * its starting value 1, CancelReason() computes 32 and stores 32 in branchCounterB.
     */
    private static int branchCounterA = 1;
    /**
     * Starts at the default 0 and is written by the same arithmetic as branchCounterA, each
     * counter feeding the other's next value.
     */
    private static int branchCounterB;
    /**
     * Key handed to the decoder and also multiplied into the XOR mask of every character
     * decodeString rewrites.
     */
    private static long decodeKey = -8503060637814572569L;

    /**
     * Config fetched in doWork; null until then, and also when the fetch itself returns null.
     * onReceive reads it later, so it is assigned before startScan registers the receiver, and
     * both reads there null-check it.
     */
    getCustomFields config;

    /**
     * Prefix of every diagnostic message. It is also stored in the start and end Bundles and
     * passed to config.CancelReason(tag) before a scan is allowed.
     */
    final String tag;

    /**
     * Timeout task built in setupWatchdog. cancelWatchdog removes it and resets it to null, so a
     * non-null value means a timeout may still fire.
     */
    private Runnable watchdogRunnable;

    /**
     * Main-looper Handler the watchdog is posted on; it is set in the same call as
     * watchdogRunnable.
     */
    private Handler watchdogHandler;

    /**
     * One-count latch. doWork waits on it and the first releaseLatch call opens it; later calls
     * change nothing, and any further await on the same worker returns at once.
     */
    private CountDownLatch scanLatch;

    /**
     * Receiver for scan results. startScan registers it, and it is unregistered either by itself
     * in onReceive or through unregisterScanReceiver. The field is assigned only here, so it is
     * never reset to null.
     */
    private BroadcastReceiver scanReceiver;

    /**
     * Reads the tag from the input data under a key produced by decodeString, then builds a fresh
     * latch and the receiver. No scanning or registration happens until doWork runs.
     */
    public PreScanWifiAPsWorker(Context context, WorkerParameters parameters) {
        super(context, parameters);
        Data inputData = getInputData();
        int keyIndex = (android.os.Process.myTid() >> 22) + 1;
        Object[] decoded = new Object[1];
        decodeString("", keyIndex, decoded);
        tag = inputData.getString(((String) decoded[0]).intern());
        watchdogRunnable = null;
        watchdogHandler = null;
        scanLatch = new CountDownLatch(1);
        // Captured so the anonymous receiver can reach this worker's fields and pass it to the
        // static helpers.
        PreScanWifiAPsWorker worker = this;
        // Receives the wifi scan results, reports them and releases the waiting worker
        scanReceiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context receiverContext, Intent intent) {
                try {
                    try {
                        // Unregisters first, so a second broadcast can't run this handler again.
                        // If the call throws, the exception falls to the catch below and is
                        // reported like any other failure.
                        receiverContext.unregisterReceiver(this);
                        boolean checkResult;
                        try {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // Asks a reflective static getCode() for a Boolean. Only when it is
                            // true is the broadcast's extra read; otherwise resultsUpdated stays
                            // null and the end Bundle carries no result flag at all.
                            checkResult = (Boolean) ((Class) com.velvetec.client.getCode.CancelReason((uptimeMillis
                                    < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 63, View.MeasureSpec.getSize(0) + 10065,
                                    (char) (14514 - (ViewConfiguration.getPressedStateDuration() >> 16))))
                                    .getMethod("getCode", null).invoke(null, null);
                        } catch (Throwable e) {
                            // Method.invoke wraps an exception thrown by the invoked method in
                            // InvocationTargetException. Rethrowing getCause() surfaces the
                            // method's own exception instead. A throwable without a cause, such as
                            // a failed lookup, is rethrown as it is. Every reflective call below
                            // repeats this unwrapping.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        Boolean resultsUpdated;
                        if (checkResult) {
                            // resultsUpdated is the name WifiManager uses for
                            // EXTRA_RESULTS_UPDATED; false is returned when the broadcast lacks
                            // the extra.
                            resultsUpdated = intent.getBooleanExtra("resultsUpdated", false);
                        } else {
                            resultsUpdated = null;
                        }
                        // Builds the end Bundle through the static valueOf(String, Boolean)
                        // wrapper around createEndBundle; a null resultsUpdated is allowed there.
                        Bundle bundle = PreScanWifiAPsWorker.valueOf(worker.tag, resultsUpdated);
                        // Read at send time, so the Handler used is whichever one the most recent
                        // factory call stored.
                        Handler handler = PreScanWifiAPsWorker.resultHandler;
                        try {
                            Object[] args = new Object[2];
                            args[1] = bundle;
                            args[0] = handler;
                            // args is filled by index so that args[0] is the Handler and args[1]
                            // the Bundle. That matches the parameter order given to getMethod for
                            // the static CancelReason(Handler, Bundle).
                            int classIndex = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 62;
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            float length = PointF.length(0.0F, 0.0F);
                            ((Class) com.velvetec.client.getCode.CancelReason(classIndex,
                                    11028 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                    (char) (30574 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1))))
                                    .getMethod("CancelReason", Handler.class, Bundle.class).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        StringBuilder builder = new StringBuilder("").append(worker.tag)
                                .append(": cache enabled = ");
                        getCustomFields currentConfig = worker.config;
                        // The short-circuit keeps a null config from being dereferenced; in that
                        // case the message prints false.
                        String message = builder.append(currentConfig != null && currentConfig.CancelReason).toString();
                        try {
                            Object[] args = {message};
                            ((Class) com.velvetec.client.getCode.CancelReason(41 - Gravity.getAbsoluteGravity(0, 0),
                                    10024 - Color.red(0), (char) (12278 - Color.argb(0, 0, 0, 0))))
                                    .getMethod("values", String.class).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        getCustomFields cacheConfig = worker.config;
                        // The same flag printed as cache enabled gates this block. A reflective
                        // clear() is called, and a non-null return is announced and then handed to
                        // BuildConfig(List). A null return skips both steps.
                        if (cacheConfig != null && cacheConfig.CancelReason) {
                            Object cachedAps;
                            try {
                                int classIndex = (android.os.Process.myTid() >> 22) + 62;
                                int methodIndex = 11027 - (android.os.Process.myTid() >> 22);
                                float length = PointF.length(0.0F, 0.0F);
                                cachedAps = ((Class) com.velvetec.client.getCode.CancelReason(classIndex, methodIndex,
                                        (char) (30574 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1))))
                                        .getMethod("clear", null).invoke(null, null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            if (cachedAps != null) {
                                String cachedMessage = new StringBuilder("").append(worker.tag)
                                        .append(": cached scanned wifi APs").toString();
                                try {
                                    Object[] args = {cachedMessage};
                                    ((Class) com.velvetec.client.getCode.CancelReason(TextUtils.getOffsetBefore("", 0)
                                            + 41, 10023 - TextUtils.lastIndexOf("", '0'),
                                            (char) (12277 - MotionEvent.axisFromString(""))))
                                            .getMethod("values", String.class).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                try {
                                    // cachedAps is typed Object here but must be a List at run
                                    // time. Method.invoke checks each argument against the
                                    // declared List parameter and throws IllegalArgumentException
                                    // otherwise.
                                    Object[] args = {cachedAps};
                                    ((Class) com.velvetec.client.getCode.CancelReason(TextUtils.indexOf("", '0') + 43,
                                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 9598,
                                            (char) (ExpandableListView.getPackedPositionType(0L) + 44260)))
                                            .getMethod("BuildConfig", List.class).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                            }
                        }
                        // Opens the latch so doWork's wait returns. It comes after the end Bundle
                        // is sent and the cache hand-off is done, so doWork resumes only once
                        // those steps are finished.
                        PreScanWifiAPsWorker.BuildConfig(worker);
                        String endMessage = new StringBuilder("").append(worker.tag)
                                .append(": end with result = ").append(resultsUpdated).toString();
                        try {
                            Object[] args = {endMessage};
                            ((Class) com.velvetec.client.getCode.CancelReason(41
                                    - (ViewConfiguration.getTapTimeout() >> 16), 10024 - Color.alpha(0),
                                    (char) (12278 - Color.alpha(0)))).getMethod("values", String.class)
                                    .invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    } catch (Exception e) {
                        // Any Exception from the steps above lands here, including those the
                        // invoked methods threw after unwrapping. An Error or other non-Exception
                        // throwable skips this block and the cancellation below, and it leaves
                        // through the outer rethrow.
                        String message = new StringBuilder("").append(worker.tag)
                                .append(": an exception while handling scan result. Details: {0}").toString();
                        Object[] details = {e.getMessage()};
                        try {
                            // The arguments follow the values(Throwable, boolean, String,
                            // Object[]) signature: the exception, false, a message containing the
                            // {0} placeholder, and a one-element array holding the exception's
                            // message.
                            Object[] args = new Object[4];
                            args[3] = details;
                            args[2] = message;
                            args[1] = Boolean.FALSE;
                            args[0] = e;
                            int classIndex = TextUtils.lastIndexOf("", '0') + 42;
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            ((Class) com.velvetec.client.getCode.CancelReason(classIndex,
                                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 10023,
                                    (char) (12278 - (android.os.Process.myTid() >> 22))))
                                    .getMethod("values", Throwable.class, boolean.class, String.class, Object[].class)
                                    .invoke(null, args);
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                    }
                    // Runs after the normal path and after a handled Exception alike. It cancels
                    // the watchdog so it can't send a timeout Bundle for a scan this handler
                    // already finished.
                    PreScanWifiAPsWorker.valueOf(worker);
                } catch (Throwable undeclared) {
                    // Lets checked throwables from the reflective calls leave onReceive, which
                    // declares none, without wrapping them.
                    throw rethrow(undeclared);
                }
            }

            // Unchecked generic throw: the cast to T is erased, so any Throwable is thrown as it
            // is from a method with no throws clause. The RuntimeException return type is never
            // produced. Callers write throw rethrow(x) only so the compiler sees the path end.
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        };
    }

    /**
     * Static entry the receiver and the watchdog use to open the given worker's latch. For
     * example, with branchCounterA at 1, next is 12 and branchCounterB becomes 12; the even sum
     * selects 27, which leads to the plain return after the latch is opened.
     */
    public static void BuildConfig(PreScanWifiAPsWorker worker) {
        int next = branchCounterA + 11;
        branchCounterB = next % 128;
        int branch = next % 2 != 0 ? 67 : 27;
        worker.releaseLatch();
        if (branch != 67) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Static wrapper the watchdog uses to build the timeout Bundle. The counter updates around the
     * call don't affect the Bundle it returns.
     */
    public static Bundle CancelReason() {
        int next = branchCounterA + 31;
        branchCounterB = next % 128;
        int parity = next % 2;
        Bundle bundle = createTimeoutBundle();
        int next1 = branchCounterA + 11;
        branchCounterB = next1 % 128;
        int parity1 = next1 % 2;
        return bundle;
    }

    /**
     * Static wrapper the watchdog uses to unregister the given worker's scan receiver before
     * reporting a timeout.
     */
    public static void getCode(PreScanWifiAPsWorker worker) {
        int next = branchCounterA + 121;
        branchCounterB = next % 128;
        int parity = next % 2;
        worker.unregisterScanReceiver();
        int next1 = branchCounterB + 113;
        branchCounterA = next1 % 128;
        int parity1 = next1 % 2;
    }

    /**
     * Static wrapper the receiver uses to build the end Bundle. resultsUpdated is null when the
     * reflective check in onReceive returned false.
     */
    public static Bundle valueOf(String tag, Boolean resultsUpdated) {
        int next = branchCounterB + 87;
        branchCounterA = next % 128;
        int parity = next % 2;
        Bundle bundle = createEndBundle(tag, resultsUpdated);
        int next1 = branchCounterB + 101;
        branchCounterA = next1 % 128;
        int parity1 = next1 % 2;
        return bundle;
    }

    /**
     * Registers the receiver, starts a scan and announces the attempt. doWork calls it after
     * setupWatchdog, so a scan that never reports still ends by timeout, and after config is set,
     * because the receiver reads config.
     */
    private void startScan() {
        try {
            int fallbackBranch;
            Context context;
            try {
                int classIndex = MotionEvent.axisFromString("") + 50;
                fallbackBranch = 0;
                // The Context comes from a reflective no-argument CancelReason(); the worker's own
                // constructor Context is not used for registration.
                context = (Context) ((Class) getCode.CancelReason(classIndex, TextUtils.indexOf("", '0', 0, 0) + 11090,
                        (char) (-1 - ExpandableListView.getPackedPositionChild(0L)))).getMethod("CancelReason", null)
                        .invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // When the fetched Context is null, only the context is null message is sent. No
            // receiver is registered and no start Bundle goes out, so doWork's wait ends through
            // the already armed watchdog or its own timeout.
            if (context != null) {
                IntentFilter filter = new IntentFilter();
                // android.net.wifi.SCAN_RESULTS is the action of
                // WifiManager.SCAN_RESULTS_AVAILABLE_ACTION. The receiver is registered before the
                // scan starts, so a fast result broadcast is not missed.
                filter.addAction("android.net.wifi.SCAN_RESULTS");
                context.registerReceiver(scanReceiver, filter);
                boolean started;
                try {
                    // started is the Boolean returned by a reflective EncryptRequestException().
                    // Unboxing it throws NullPointerException if the method returns null.
                    started = (Boolean) ((Class) getCode.CancelReason(61 - ImageFormat.getBitsPerPixel(0),
                            (ViewConfiguration.getKeyRepeatDelay() >> 16) + 11027,
                            (char) (-16746642 - Color.rgb(0, 0, 0)))).getMethod("EncryptRequestException", null)
                            .invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The start Bundle carries the tag, the started flag and a timestamp. It goes to
                // the current resultHandler through the same reflective CancelReason(Handler,
                // Bundle) call the receiver uses.
                Bundle bundle = createStartBundle(tag, started);
                Handler handler = resultHandler;
                try {
                    Object[] args = new Object[2];
                    args[1] = bundle;
                    args[0] = handler;
                    ((Class) getCode.CancelReason(62 - (ViewConfiguration.getPressedStateDuration() >> 16),
                            11027 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                            (char) ((ViewConfiguration.getTapTimeout() >> 16) + 30574)))
                            .getMethod("CancelReason", Handler.class, Bundle.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                String message = new StringBuilder("").append(tag).append(": start with result = ")
                        .append(started).toString();
                int startedBranch;
                try {
                    Object[] args = {message};
                    ((Class) getCode.CancelReason(41 - (android.os.Process.myPid() >> 22),
                            TextUtils.getCapsMode("", 0, 0) + 10024,
                            (char) (12278 - (ViewConfiguration.getEdgeSlop() >> 16)))).getMethod("values", String.class)
                            .invoke(null, args);
                    // startedBranch is 7 when the scan started and 10 otherwise; 10 leads to the
                    // teardown after this block.
                    startedBranch = started ? 7 : 10;
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The scan started: a timestamp from a reflective init() is passed to a reflective
                // CancelReason(long). The counter parity only picks which of the two blocks below
                // makes that pair of calls.
                if (startedBranch != 10) {
                    int next = branchCounterA + 65;
                    branchCounterB = next % 128;
                    if ((next % 2 != 0 ? 11 : 25) != 25) {
                        long timestamp;
                        try {
                            timestamp = (Long) ((Class) getCode.CancelReason(KeyEvent.getDeadChar(0, 0) + 62,
                                    11027 - Gravity.getAbsoluteGravity(0, 0),
                                    (char) (30574 - (ViewConfiguration.getPressedStateDuration() >> 16))))
                                    .getMethod("init", null).invoke(null, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        try {
                            Object[] args = {timestamp};
                            int classIndex = 42 - (KeyEvent.getMaxKeyCode() >> 16);
                            int methodIndex = Color.alpha(0) + 9598;
                            float minVolume = AudioTrack.getMinVolume();
                            ((Class) getCode.CancelReason(classIndex, methodIndex,
                                    (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 44260)))
                                    .getMethod("CancelReason", long.class).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        try {
                            int unused = 13 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                    } else {
                        // Same pair of calls as the branch above: read a timestamp, then pass it
                        // on as a long.
                        long timestamp;
                        try {
                            int classIndex = 62 - TextUtils.indexOf("", "");
                            float complexToFloat = TypedValue.complexToFloat(0);
                            timestamp = (Long) ((Class) getCode.CancelReason(classIndex,
                                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 11027,
                                    (char) (30622 - AndroidCharacter.getMirror('0')))).getMethod("init", null)
                                    .invoke(null, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        try {
                            Object[] args = {timestamp};
                            ((Class) getCode.CancelReason(Color.green(0) + 42,
                                    9598 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                    (char) (44260 - TextUtils.getTrimmedLength(""))))
                                    .getMethod("CancelReason", long.class).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    int next1 = branchCounterA + 77;
                    branchCounterB = next1 % 128;
                    if ((next1 % 2 == 0 ? 75 : fallbackBranch) == 75) {
                        return;
                    }
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                // The scan did not start, so the receiver and the watchdog are removed right away.
                // No Bundle besides the start one is sent, and doWork's wait runs until its own
                // timeout because nothing opens the latch.
                unregisterScanReceiver();
                cancelWatchdog();
                return;
            }
            // Reached only when the fetched Context is null.
            String message = new StringBuilder("").append(tag).append(": context is null").toString();
            try {
                Object[] args = {message};
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                ((Class) getCode.CancelReason((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                        + 40, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 10024,
                        (char) (12277 - TextUtils.indexOf("", '0')))).getMethod("values", String.class).invoke(null, args);
                return;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Every return statement here yields success, including skips and handled exceptions. Only a
     * non-Exception throwable, or one thrown while reporting an error, leaves the method, through
     * rethrow.
     */
    @Override
    public Worker.Result doWork() {
        try {
            int next = branchCounterB + 21;
            branchCounterA = next % 128;
            int parity = next % 2;
            Throwable e;
            // Labelled blocks act as jumps. break handleError goes to the shared error path with e
            // set, and break invalidData goes to the skipped by invalid data message.
            handleError: {
                getCustomFields fields;
                try {
                    // The config comes from a reflective getCode(). A failure there goes straight
                    // to the error path while config still keeps its previous value.
                    fields = (getCustomFields) ((Class) getCode.CancelReason(42
                            - (ViewConfiguration.getScrollBarFadeDuration() >> 16), Color.green(0) + 9598,
                            (char) (44260 - (ViewConfiguration.getScrollDefaultDelay() >> 16))))
                            .getMethod("getCode", null).invoke(null, null);
                } catch (Throwable e1) {
                    try {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    } catch (Exception e2) {
                        e = e2;
                        break handleError;
                    }
                }
                invalidData: {
                    try {
                        // Assigned before the null check, so the receiver later reads the same
                        // object doWork checked.
                        this.config = fields;
                        // No config: announce it and finish successfully without scanning or
                        // registering anything.
                        if (fields == null) {
                            String message = new StringBuilder("").append(this.tag)
                                    .append(": invalid config").toString();
                            try {
                                Object[] args = {message};
                                ((Class) getCode.CancelReason(41 - Color.red(0), 10024 - Color.red(0),
                                        (char) (12277 - TextUtils.lastIndexOf("", '0', 0))))
                                        .getMethod("values", String.class).invoke(null, args);
                            } catch (Throwable e1) {
                                Throwable cause = e1.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e1;
                            }
                            return Worker.Result.success();
                        }
                        // Prints valueOf, getCode_2 and values under the labels scan wifi enabled,
                        // pre-scan wifi enabled and timeout.
                        String message = new StringBuilder("").append(this.tag)
                                .append(": scan wifi enabled = ").append(this.config.valueOf)
                                .append(", pre-scan wifi enabled = ").append(this.config.getCode_2)
                                .append(", timeout = ").append(this.config.values).toString();
                        try {
                            Object[] args = {message};
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            ((Class) getCode.CancelReason(40
                                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                    TextUtils.indexOf("", "", 0, 0) + 10024,
                                    (char) (12278 - TextUtils.getCapsMode("", 0, 0)))).getMethod("values", String.class)
                                    .invoke(null, args);
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                        getCustomFields currentConfig = this.config;
                        // A scan needs config.valueOf true and config.CancelReason(tag) true. The
                        // ternaries only map each test to marker numbers. For example, valueOf
                        // false gives 30, which jumps to the invalid-data message without calling
                        // CancelReason(tag).
                        if ((currentConfig.valueOf ? 21 : 30) == 30
                                || (currentConfig.CancelReason(this.tag) ? 66 : 30) != 66) {
                            break invalidData;
                        }
                    } catch (Exception e1) {
                        e = e1;
                        break handleError;
                    }
                    int next1 = branchCounterB + 29;
                    branchCounterA = next1 % 128;
                    int parity1 = next1 % 2;
                    Worker.Result result;
                    tooClose: {
                        scanned: {
                            try {
                                // The scan proceeds only when parity1 is odd. parity1 comes from
                                // (branchCounterB + 29) % 2; for example, branchCounterB 0 gives
                                // 29, which is odd.
                                if ((parity1 == 0 ? 0 : 1) != 0) {
                                    // values serves as both the watchdog delay and the wait length
                                    // in milliseconds, so zero or below is sent to the
                                    // invalid-data exit.
                                    if (this.config.values <= 0) {
                                        break invalidData;
                                    }
                                    long lastScanTime;
                                    try {
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        int classIndex = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 41;
                                        int methodIndex = 9598 - (android.os.Process.myPid() >> 22);
                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                        // lastScanTime comes from a reflective BuildConfig() and
                                        // now from a reflective init(). Their difference is read
                                        // as the time since the last scan.
                                        lastScanTime = (Long) ((Class) getCode.CancelReason(classIndex, methodIndex,
                                                (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)
                                                + 44259))).getMethod("BuildConfig", null).invoke(null, null);
                                    } catch (Throwable e1) {
                                        Throwable cause = e1.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e1;
                                    }
                                    long now;
                                    try {
                                        int classIndex = 62 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                        int methodIndex = 11027 - TextUtils.getTrimmedLength("");
                                        float minVolume = AudioTrack.getMinVolume();
                                        now = (Long) ((Class) getCode.CancelReason(classIndex, methodIndex,
                                                (char) (30574 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1))))
                                                .getMethod("init", null).invoke(null, null);
                                    } catch (Throwable e1) {
                                        Throwable cause = e1.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e1;
                                    }
                                    // Example: now 120000 and lastScanTime 100000 give 20000. With
                                    // config.BuildConfig at 30000 the scan is skipped; at 15000 it
                                    // runs. A difference equal to the minimum also skips, because
                                    // the test is <=.
                                    long timeBetween = now - lastScanTime;
                                    String message = new StringBuilder("").append(this.tag)
                                            .append(": minimum interval = ").append(this.config.BuildConfig)
                                            .append(", time between = ").append(timeBetween).toString();
                                    try {
                                        Object[] args = {message};
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        ((Class) getCode.CancelReason((elapsedRealtime < 0L ? -1
                                                : elapsedRealtime == 0L ? 0 : 1) + 40,
                                                10023 - TextUtils.indexOf("", '0', 0),
                                                (char) (12278 - KeyEvent.keyCodeFromString(""))))
                                                .getMethod("values", String.class).invoke(null, args);
                                    } catch (Throwable e1) {
                                        Throwable cause = e1.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e1;
                                    }
                                    getCustomFields currentConfig = this.config;
                                    if (timeBetween <= currentConfig.BuildConfig) {
                                        String skipMessage = new StringBuilder("").append(this.tag)
                                                .append(": skipped because the last scan is too close").toString();
                                        try {
                                            Object[] args = {skipMessage};
                                            ((Class) getCode.CancelReason(41
                                                    - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                                    10024 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                                    (char) (12278 - View.getDefaultSize(0, 0))))
                                                    .getMethod("values", String.class).invoke(null, args);
                                        } catch (Throwable e1) {
                                            Throwable cause = e1.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw e1;
                                        }
                                        result = Worker.Result.success();
                                        break tooClose;
                                    }
                                    // The watchdog is armed before the scan, and the wait uses the
                                    // same timeout. If the wait expires first, doWork returns, and
                                    // the watchdog still fires afterwards on the main thread and
                                    // sends the timeout Bundle.
                                    setupWatchdog(currentConfig.values);
                                    startScan();
                                    // Blocks the thread running doWork until the receiver or the
                                    // watchdog opens the latch or the timeout passes. An
                                    // InterruptedException goes to the error path.
                                    awaitLatch(this.config.values);
                                    break scanned;
                                }
                                int timeout = this.config.values;
                            } catch (Exception e1) {
                                e = e1;
                                break handleError;
                            }
                            try {
                                try {
                                    throw null;
                                } catch (Exception e1) {
                                    e = e1;
                                    break handleError;
                                }
                            } catch (Throwable e1) {
                                throw e1;
                            }
                        }
                        // Reached after the wait, whether the latch opened or the wait timed out.
                        return Worker.Result.success();
                    }
                    int next2 = branchCounterA + 5;
                    branchCounterB = next2 % 128;
                    if (next2 % 2 == 0) {
                        return result;
                    }
                    try {
                        throw null;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                }
                // Invalid-data exit, reached when a flag check fails or the timeout is not
                // positive. It announces the skip and still returns success.
                try {
                    String message = new StringBuilder("").append(this.tag)
                            .append(": skipped by invalid data").toString();
                    try {
                        Object[] args = {message};
                        ((Class) getCode.CancelReason(89 - AndroidCharacter.getMirror('0'),
                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 10024,
                                (char) (12277 - MotionEvent.axisFromString("")))).getMethod("values", String.class)
                                .invoke(null, args);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                    return Worker.Result.success();
                } catch (Exception e1) {
                    e = e1;
                }
            }
            // Error path. Receiver and watchdog are torn down first; when they were never set up,
            // this only produces caught exceptions and messages. The exception and its message are
            // then reported through the four-argument values call.
            unregisterScanReceiver();
            cancelWatchdog();
            String message = new StringBuilder("").append(this.tag)
                    .append(": an exception while trying to pre-scanning wifi aps. Details: {0}").toString();
            Object[] details = {e.getMessage()};
            try {
                Object[] args = new Object[4];
                args[3] = details;
                args[2] = message;
                args[1] = Boolean.FALSE;
                args[0] = e;
                int classIndex = TextUtils.getTrimmedLength("") + 41;
                int methodIndex = 10024 - Color.alpha(0);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                ((Class) getCode.CancelReason(classIndex, methodIndex,
                        (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 12277)))
                        .getMethod("values", Throwable.class, boolean.class, String.class, Object[].class)
                        .invoke(null, args);
            } catch (Throwable e1) {
                Throwable cause = e1.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e1;
            }
            return Worker.Result.success();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Unregisters scanReceiver through a Context fetched by reflection. Every Exception is printed
     * and swallowed, so callers use it as best-effort teardown. Android throws
     * IllegalArgumentException for a receiver that is not registered, including one that already
     * unregistered itself in onReceive; that exception is only printed.
     */
    private void unregisterScanReceiver() {
        try {
            int next = branchCounterB + 123;
            branchCounterA = next % 128;
            int parity = next % 2;
            Context context;
            int contextBranch;
            Throwable e;
            try {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                context = (Context) ((Class) getCode.CancelReason(48
                        - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 11089,
                        (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16))).getMethod("CancelReason", null)
                        .invoke(null, null);
                // 12 marks a non-null Context; a null Context ends the method without touching the
                // receiver.
                contextBranch = context != null ? 12 : 43;
            } catch (Throwable e1) {
                try {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                } catch (Exception e2) {
                    e = e2;
                    e.printStackTrace();
                    return;
                }
            }
            if (contextBranch != 12) {
                return;
            }
            int counter = branchCounterA;
            int next1 = counter + 67;
            branchCounterB = next1 % 128;
            int parity1 = next1 % 2;
            BroadcastReceiver receiver;
            try {
                receiver = this.scanReceiver;
                if (receiver == null) {
                    return;
                }
            } catch (Exception e1) {
                e = e1;
                e.printStackTrace();
                return;
            }
            counter += 53;
            branchCounterB = counter % 128;
            int parity2 = counter % 2;
            try {
                // Whichever parity comes up, the same receiver is passed to unregisterReceiver on
                // the fetched Context.
                if ((parity2 != 0 ? 6 : 62) != 6) {
                    context.unregisterReceiver(receiver);
                    return;
                }
                context.unregisterReceiver(receiver);
            } catch (Exception e1) {
                e = e1;
                e.printStackTrace();
                return;
            }
            try {
                try {
                    int unused = 90 / 0;
                    return;
                } catch (Exception e1) {
                    e = e1;
                }
            } catch (Throwable e1) {
                throw e1;
            }
            e.printStackTrace();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds the timeout task and posts it on a main-looper Handler after timeout milliseconds.
     * Each call replaces watchdogRunnable and watchdogHandler, so cancelWatchdog can remove only
     * the latest task.
     */
    private void setupWatchdog(int timeout) {
        try {
            String message = new StringBuilder("").append(tag).append(": setup watchdog timer").toString();
            try {
                Object[] args = {message};
                ((Class) com.velvetec.client.getCode.CancelReason(Color.red(0) + 41, 10024 - Color.green(0),
                        (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 12278)))
                        .getMethod("values", String.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            PreScanWifiAPsWorker worker = this;
            // Ends the scan with a timeout result if no scan results arrive in time
            watchdogRunnable = new Runnable() {
                @Override
                public final void run() {
                    try {
                        // Unregisters the receiver first, so a scan result arriving after the
                        // timeout no longer reaches onReceive.
                        PreScanWifiAPsWorker.getCode(worker);
                        // The timeout Bundle goes to the current resultHandler through the same
                        // reflective CancelReason(Handler, Bundle) call the receiver uses for the
                        // end Bundle.
                        Bundle bundle = PreScanWifiAPsWorker.CancelReason();
                        Handler handler = PreScanWifiAPsWorker.resultHandler;
                        try {
                            Object[] args = new Object[2];
                            args[1] = bundle;
                            args[0] = handler;
                            ((Class) com.velvetec.client.getCode.CancelReason((ViewConfiguration.getMinimumFlingVelocity()
                                    >> 16) + 62, 11027 - Color.red(0), (char) (MotionEvent.axisFromString("") + 30575)))
                                    .getMethod("CancelReason", Handler.class, Bundle.class).invoke(null, args);
                        } catch (Throwable e1) {
                            Throwable cause1 = e1.getCause();
                            if (cause1 != null) {
                                throw cause1;
                            }
                            throw e1;
                        }
                        // Opens the latch. If doWork's wait already timed out, this has no effect
                        // on it.
                        PreScanWifiAPsWorker.BuildConfig(worker);
                        String endMessage = new StringBuilder("").append(worker.tag)
                                .append(": end with timeout").toString();
                        try {
                            Object[] args = {endMessage};
                            ((Class) com.velvetec.client.getCode.CancelReason(41 - View.MeasureSpec.getSize(0),
                                    10024 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                    (char) (12277 - (byte) KeyEvent.getModifierMetaStateMask())))
                                    .getMethod("values", String.class).invoke(null, args);
                            return;
                        } catch (Throwable e1) {
                            Throwable cause1 = e1.getCause();
                            if (cause1 != null) {
                                throw cause1;
                            }
                            throw e1;
                        }
                    } catch (Throwable undeclared) {
                        throw rethrow(undeclared);
                    }
                }

                private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            };
            (watchdogHandler = new Handler(Looper.getMainLooper())).postDelayed(watchdogRunnable, timeout);
            int next = branchCounterA + 95;
            branchCounterB = next % 128;
            int parity = next % 2;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Removes the pending timeout task, if any, and clears watchdogRunnable, so later calls only
     * send the message.
     */
    private void cancelWatchdog() {
        try {
            String message = new StringBuilder("").append(tag).append(": cancel watchdog timer").toString();
            try {
                Object[] args = {message};
                ((Class) getCode.CancelReason(40 - TextUtils.indexOf("", '0'), TextUtils.getOffsetAfter("", 0) + 10024,
                        (char) (-16764938 - Color.rgb(0, 0, 0)))).getMethod("values", String.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Runnable runnable = this.watchdogRunnable;
            // Nothing to cancel when no watchdog was set up or it was already cancelled.
            if (runnable != null) {
                int counter = PreScanWifiAPsWorker.branchCounterB;
                int next = counter + 7;
                branchCounterA = next % 128;
                if ((next % 2 == 0 ? 76 : 11) != 76) {
                    // A null handler returns early and leaves watchdogRunnable set.
                    if (watchdogHandler == null) {
                        return;
                    }
                } else {
                    Handler handler = watchdogHandler;
                    int handlerBranch;
                    try {
                        int unused = 20 / 0;
                        handlerBranch = handler != null ? 31 : 19;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (handlerBranch != 31) {
                        return;
                    }
                }
                counter += 57;
                branchCounterA = counter % 128;
                int parity = counter % 2;
                removed: {
                    try {
                        // An Exception from removeCallbacks is swallowed; watchdogRunnable is
                        // cleared either way.
                        watchdogHandler.removeCallbacks(runnable);
                    } catch (Exception e) {
                        break removed;
                    }
                    int next1 = PreScanWifiAPsWorker.branchCounterB + 19;
                    branchCounterA = next1 % 128;
                    int parity1 = next1 % 2;
                }
                this.watchdogRunnable = null;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Static wrapper the receiver uses to cancel the given worker's watchdog once it has handled a
     * broadcast.
     */
    public static void valueOf(PreScanWifiAPsWorker worker) {
        int next = branchCounterA + 67;
        branchCounterB = next % 128;
        int branch = next % 2 != 0 ? 0 : 1;
        worker.cancelWatchdog();
        if (branch == 1) {
            int next1 = branchCounterA + 53;
            branchCounterB = next1 % 128;
            int parity = next1 % 2;
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Factory: stores handler in the static resultHandler, then builds a one-time request for this
     * worker tagged with the class's simple name. Its input data holds tag under a key from
     * decodeString. Calling it again replaces the handler for every worker of this class,
     * including ones already queued.
     */
    public static OneTimeWorkRequest valueOf(Handler handler, String tag) {
        resultHandler = handler;
        Data.Builder builder = new Data.Builder();
        int green = Color.green(0);
        Object[] decoded = new Object[1];
        decodeString("", 1 - green, decoded);
        Data.Builder dataBuilder = builder.putString(((String) decoded[0]).intern(), tag);
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(PreScanWifiAPsWorker.class)
                .addTag(PreScanWifiAPsWorker.class.getSimpleName()).setInputData(dataBuilder.build()).build();
        int next = branchCounterA + 29;
        branchCounterB = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            return request;
        }
        try {
            int unused = 4 / 0;
            return request;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Same as the two-argument factory, plus an initial delay in milliseconds before the work may
     * run.
     */
    public static OneTimeWorkRequest valueOf(Handler handler, String tag, long initialDelay) {
        resultHandler = handler;
        Data.Builder builder = new Data.Builder();
        int keyIndex = 1 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        Object[] decoded = new Object[1];
        decodeString("", keyIndex, decoded);
        Data.Builder dataBuilder = builder.putString(((String) decoded[0]).intern(), tag);
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(PreScanWifiAPsWorker.class)
                .setInitialDelay(initialDelay, TimeUnit.MILLISECONDS).addTag(PreScanWifiAPsWorker.class.getSimpleName())
                .setInputData(dataBuilder.build()).build();
        int next = branchCounterA + 83;
        branchCounterB = next % 128;
        int parity = next % 2;
        return request;
    }

    // Decodes an obfuscated string; the first four chars of the decoded buffer are a header and are dropped
    private static void decodeString(String encoded, int keyIndex, Object[] out) {
        // A null input is passed on as a null array; how that is handled is up to
        // OneTimeWorkRequest.CancelReason.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        // The loop keeps its index in static fields of com.velvetec.internal.OneTimeWorkRequest.
        // Holding the lock on its values field keeps two threads from sharing that index mid-loop.
        synchronized (com.velvetec.internal.OneTimeWorkRequest.values) {
            char[] decoded = com.velvetec.internal.OneTimeWorkRequest.CancelReason(decodeKey, chars, keyIndex);
            com.velvetec.internal.OneTimeWorkRequest.getCode = 4;
            while (true) {
                int index = com.velvetec.internal.OneTimeWorkRequest.getCode;
                if (index >= decoded.length) {
                    break;
                }
                index -= 4;
                com.velvetec.internal.OneTimeWorkRequest.CancelReason = index;
                int position = com.velvetec.internal.OneTimeWorkRequest.getCode;
                // Each char from index 4 on is XORed with one of the four header chars at position
                // % 4, and with (position - 4) * decodeKey cut to its low 16 bits by the casts.
                // For position 6 that means header char 2 and 2 * decodeKey.
                decoded[position] = (char) (int) (decoded[position] ^ decoded[position % 4]
                        ^ com.velvetec.internal.OneTimeWorkRequest.CancelReason * decodeKey);
                com.velvetec.internal.OneTimeWorkRequest.getCode++;
            }
            // The text starts after the four header chars, so a decoded buffer of length n yields
            // n - 4 chars.
            result = new String(decoded, 4, decoded.length - 4);
        }
        // The result goes out through the one-element array; each caller interns it before using
        // it as a key.
        out[0] = result;
    }

    /**
     * Timeout Bundle: the event name wifiaps.prescan.timeout and a timestamp from a reflective
     * init(), each under a decoded key. Unlike the start and end Bundles, it carries no tag and no
     * result flag.
     */
    private static Bundle createTimeoutBundle() {
        try {
            Bundle bundle = new Bundle();
            int keyIndex = 1 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            Object[] decoded = new Object[1];
            decodeString("", keyIndex, decoded);
            bundle.putString(((String) decoded[0]).intern(), "wifiaps.prescan.timeout");
            int keyIndex1 = -android.os.Process.getGidForName("");
            Object[] decoded1 = new Object[1];
            decodeString("", keyIndex1, decoded1);
            String timeKey = ((String) decoded1[0]).intern();
            long timestamp;
            try {
                timestamp = (Long) ((Class) getCode.CancelReason((android.os.Process.getThreadPriority(0) + 20 >> 6)
                        + 62, 11027 - View.combineMeasuredStates(0, 0), (char) (30574 - Color.blue(0))))
                        .getMethod("init", null).invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            bundle.putLong(timeKey, timestamp);
            int next = branchCounterA + 69;
            branchCounterB = next % 128;
            if ((next % 2 != 0 ? 15 : 2) != 2) {
                try {
                    int unused = 9 / 0;
                    return bundle;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return bundle;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Start Bundle: the event name wifiaps.prescan.start, a timestamp, the tag and the started
     * flag, each stored under a key from decodeString.
     */
    private static Bundle createStartBundle(String tag, boolean started) {
        try {
            Bundle bundle = new Bundle();
            int keyIndex = -TextUtils.lastIndexOf("", '0', 0);
            Object[] decoded = new Object[1];
            decodeString("", keyIndex, decoded);
            bundle.putString(((String) decoded[0]).intern(), "wifiaps.prescan.start");
            int keyIndex1 = -ImageFormat.getBitsPerPixel(0);
            Object[] decoded1 = new Object[1];
            decodeString("", keyIndex1, decoded1);
            String timeKey = ((String) decoded1[0]).intern();
            long timestamp;
            try {
                timestamp = (Long) ((Class) getCode.CancelReason(TextUtils.indexOf("", "") + 62,
                        11027 - View.combineMeasuredStates(0, 0), (char) (TextUtils.indexOf("", "", 0, 0) + 30574)))
                        .getMethod("init", null).invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            bundle.putLong(timeKey, timestamp);
            int keyIndex2 = -android.os.Process.getGidForName("");
            Object[] decoded2 = new Object[1];
            decodeString("", keyIndex2, decoded2);
            // tag may be null here; Bundle.putString stores a null value.
            bundle.putString(((String) decoded2[0]).intern(), tag);
            int keyIndex3 = View.getDefaultSize(0, 0) + 1;
            Object[] decoded3 = new Object[1];
            decodeString("", keyIndex3, decoded3);
            bundle.putBoolean(((String) decoded3[0]).intern(), started);
            int next = branchCounterB + 17;
            branchCounterA = next % 128;
            int parity = next % 2;
            return bundle;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * End Bundle: the event name wifiaps.prescan.end, a timestamp and the tag. The resultsUpdated
     * flag is added only when non-null, so its absence marks the case where the reflective check
     * in onReceive returned false.
     */
    private static Bundle createEndBundle(String tag, Boolean resultsUpdated) {
        try {
            Bundle bundle = new Bundle();
            int keyIndex = 1 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            Object[] decoded = new Object[1];
            decodeString("", keyIndex, decoded);
            bundle.putString(((String) decoded[0]).intern(), "wifiaps.prescan.end");
            int keyIndex1 = 1 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            Object[] decoded1 = new Object[1];
            decodeString("", keyIndex1, decoded1);
            String timeKey = ((String) decoded1[0]).intern();
            long timestamp;
            try {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                timestamp = (Long) ((Class) getCode.CancelReason(63
                        - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                        11028 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                        (char) (30573 - android.os.Process.getGidForName("")))).getMethod("init", null)
                        .invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            bundle.putLong(timeKey, timestamp);
            int keyIndex2 = 1 - Color.argb(0, 0, 0, 0);
            Object[] decoded2 = new Object[1];
            decodeString("", keyIndex2, decoded2);
            bundle.putString(((String) decoded2[0]).intern(), tag);
            // 28 marks a non-null flag; a null flag skips straight to the return and stores no
            // boolean.
            if ((resultsUpdated != null ? 28 : 94) == 28) {
                int next = branchCounterA + 55;
                branchCounterB = next % 128;
                if ((next % 2 != 0 ? 0 : 1) != 1) {
                    int keyIndex3 = -MotionEvent.axisFromString("");
                    Object[] decoded3 = new Object[1];
                    decodeString("", keyIndex3, decoded3);
                    bundle.putBoolean(((String) decoded3[0]).intern(), resultsUpdated);
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                int keyIndex3 = -MotionEvent.axisFromString("");
                Object[] decoded3 = new Object[1];
                decodeString("", keyIndex3, decoded3);
                bundle.putBoolean(((String) decoded3[0]).intern(), resultsUpdated);
            }
            return bundle;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Waits on scanLatch for up to timeout milliseconds. The boolean await returns, which says
     * whether the latch opened or time ran out, is dropped, so doWork treats a result and a
     * timeout alike. Interruption surfaces as InterruptedException.
     */
    private void awaitLatch(int timeout) throws InterruptedException {
        int next = branchCounterA + 61;
        branchCounterB = next % 128;
        int parity = next % 2;
        int zero = 0;
        if ((parity != 0 ? 1 : 0) == 0) {
            scanLatch.await(timeout, TimeUnit.MILLISECONDS);
            int next1 = branchCounterB + 115;
            branchCounterA = next1 % 128;
            if ((next1 % 2 != 0 ? 1 : zero) == 1) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        scanLatch.await(timeout, TimeUnit.MILLISECONDS);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Counts the latch down from 1 to 0. A second call, such as the watchdog firing after the
     * receiver, leaves it at 0.
     */
    private void releaseLatch() {
        int next = branchCounterA + 89;
        branchCounterB = next % 128;
        int parity = next % 2;
        scanLatch.countDown();
        int next1 = branchCounterB + 75;
        branchCounterA = next1 % 128;
        int parity1 = next1 % 2;
    }

    /**
     * Same unchecked generic throw as in the anonymous classes; the static and instance methods of
     * this class call it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
