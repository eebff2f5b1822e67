/*
 * Schedules one-time background work for location prediction and relays worker messages to an
 * outside handler. Each of the four UUID-returning entry points reads settings from a Data bundle
 * and builds a list of location warm-up and Wi-Fi pre-scan work requests. It passes that list to
 * enqueueWork, which chains a final-stage request after it, enqueues the chain under a unique work
 * name and stores the continuation under the final request's ID. getCode then routes pause,
 * restart and destroy commands to the continuation stored under the job ID found in the Data.
 * Messages from workers reach an internal Handler and are forwarded to the event handler, or
 * buffered until values(Handler) installs one and flushes the buffer.
 */
package com.velvetec.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velvetec.client.worker.PreScanWifiAPsWorker;
import com.velvetec.workmanager.datatypes.Data;
import com.velvetec.workmanager.datatypes.ExistingWorkPolicy;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class PredictorScheduler implements stopMyIpService {
    // The two counters only steer the parity checks spread through the methods.
    private static int clearCounter;
    /**
     * Read only by decode: it picks the char-array source, but only when useBytesSource is false.
     */
    private static boolean useCharSource;
    private static int removeCounter;
    /**
     * Volatile so that the unlocked first check in BuildConfig(Context) sees a fully built
     * instance once another thread has published it.
     */
    private static volatile PredictorScheduler instance;
    /**
     * Lookup table that decode indexes into. decodeKey is subtracted from each entry it reads.
     */
    private static char[] decodeTable;
    /**
     * Checked first in decode, so when it is true the ISO-8859-1 bytes of the string argument are
     * used and the char and int sources are ignored.
     */
    private static boolean useBytesSource;
    /**
     * Subtracted from every table entry in decode before the result is narrowed to a char.
     */
    private static int decodeKey;
    /**
     * Outside handler that receives forwarded messages. It stays null until values(Handler) sets
     * it. handleMessage, sendMessage and sendMissedMessages each test it before doing anything.
     */
    private Handler eventHandler;
    /**
     * Copies of worker messages that arrived while eventHandler was null, kept in arrival order.
     * sendMissedMessages replays them and then empties the list. The list is not synchronized.
     */
    private final List<Message> pendingMessages;
    /**
     * Continuations keyed by the string form of the final-stage request UUID. enqueueWork adds
     * entries, and cancelJob, pauseJob and restartJob look them up.
     */
    private final HashMap<String, com.velvetec.workmanager.WorkContinuation> workContinuations;
    /**
     * Internal handler passed to every worker factory below. It is bound to the Looper of the
     * thread that builds the singleton, so that thread must have one.
     */
    private final Handler handler;
    /**
     * Weak so the singleton does not keep a Context alive. If it has been cleared, enqueueWork
     * receives null and schedules nothing.
     */
    private final WeakReference<Context> contextRef;

    static {
        // Defaults that decode reads under its lock. The byte source takes precedence over the
        // char source, which takes precedence over the int codes.
        useCharSource = true;
        removeCounter = 1;
        decodeTable = new char[]{};
        useBytesSource = true;
        decodeKey = 245;
    }

    /**
     * Private, so the only way in is the static BuildConfig(Context), which passes the application
     * context.
     */
    private PredictorScheduler(Context context) {
        pendingMessages = new ArrayList<>();
        workContinuations = new HashMap<>();

        // Forwards worker messages to the event handler, or queues them until one is set.
        handler = new Handler(Looper.myLooper()) {
            @Override
            public final void handleMessage(Message message) {
                try {
                    // BuildConfig(scheduler) returns eventHandler, so a non-null result means an
                    // outside receiver is present and the message can be forwarded straight away.
                    if (PredictorScheduler.BuildConfig(PredictorScheduler.this) != null) {
                        // The static bridge calls the private sendMessage, which copies the
                        // message into the event handler and does not return it to this handler.
                        PredictorScheduler.valueOf(PredictorScheduler.this, message);
                        // String.valueOf calls Message.toString, so the report includes the what
                        // code and the other fields.
                        String text = "forward message to outside : ".concat(String.valueOf(message));

                        try {
                            Object[] args = new Object[] {text};
                            ((Class) com.velvetec.client.getCode.CancelReason(41 - (KeyEvent.getMaxKeyCode() >> 16), 10023 - (byte) KeyEvent.getModifierMetaStateMask(), (char) (12278 - TextUtils.getOffsetBefore("", 0)))).getMethod("values", String.class).invoke(null, args);
                            // Returning here keeps a forwarded message out of the pending buffer
                            // below.
                            return;
                        } catch (Throwable e) {
                            // Reflective invoke wraps whatever the target throws in
                            // InvocationTargetException. Unwrapping the cause rethrows the
                            // original error, and a failure in the lookup itself is rethrown as
                            // is.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            } else {
                                throw e;
                            }
                        }
                    }

                    // The Looper recycles a Message once handleMessage returns, so a copy is
                    // buffered instead of the original. Keeping the original would leave the
                    // buffer holding an object that is later reused.
                    Message copy = Message.obtain(message);
                    // values(scheduler) returns the live pendingMessages list, so this add lands
                    // in the buffer that values(Handler) later flushes.
                    PredictorScheduler.values(PredictorScheduler.this).add(copy);

                    try {
                        Object[] args = new Object[] {"no forward message to outside"};
                        ((Class) com.velvetec.client.getCode.CancelReason((KeyEvent.getMaxKeyCode() >> 16) + 41, TextUtils.indexOf("", "", 0, 0) + 10024, (char) (12278 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))).getMethod("values", String.class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        } else {
                            throw e;
                        }
                    }
                } catch (Throwable undeclared) {
                    // Passes the throwable on unchanged, checked or not. The run method cannot
                    // declare checked exceptions, so it cannot rethrow them directly.
                    throw sneakyThrow(undeclared);
                }
            }
        };

        // Stored weakly. The caller already passed getApplicationContext(), so the reference is to
        // the application context.
        contextRef = new WeakReference<>(context);
    }

    /**
     * Static accessor for eventHandler, used by the anonymous handler. It moves both counters, and
     * each result is kept in 0..127 by the modulo. From the start state (clearCounter 0,
     * removeCounter 1), step is 27 and removeCounter becomes 27. next is 32, so clearCounter
     * becomes 32. 32 is even, so marker stays 21 and the handler is returned.
     */
    public static Handler BuildConfig(PredictorScheduler scheduler) {
        int step = clearCounter + 27;
        removeCounter = step % 128;
        int parity = step % 2;
        Handler result = scheduler.eventHandler;
        int next = removeCounter + 5;
        clearCounter = next % 128;
        boolean odd = next % 2 != 0;
        byte marker = 21;
        if (odd) {
            marker = 36;
        }

        if (marker != 21) {
            try {
                int ignored = 93 / 0;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            return result;
        }
    }

    /**
     * Replays buffered messages once an event handler exists. values(Handler) calls it right after
     * assigning the handler.
     */
    private void sendMissedMessages() {
        try {
            // With no receiver, the buffer is left untouched, so the messages stay queued for a
            // later values(Handler) call.
            if (eventHandler == null) {
                try {
                    Object[] args = new Object[] {"can not send missed messages because eventHandler is null"};
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    ((Class) com.velvetec.client.getCode.CancelReason((ViewConfiguration.getFadingEdgeLength() >> 16) + 41, 10024 - (fraction > 0.0F ? 1 : (fraction == 0.0F ? 0 : -1)), (char) (TextUtils.lastIndexOf("", '0') + 12279))).getMethod("values", String.class).invoke(null, args);
                    return;
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    } else {
                        throw e;
                    }
                }
            }

            // The branch that flushes depends on the parity of removeCounter plus 45. With
            // removeCounter 27 the sum is 72, which is even, so the messages are sent.
            int step = removeCounter + 45;
            clearCounter = step % 128;
            boolean odd = step % 2 != 0;

            if (!odd) {
                // Each buffered copy goes through sendMessage, which copies it again into a
                // message owned by the event handler. The buffered copies are not sent directly.
                for (Message message : pendingMessages) {
                    sendMessage(message);
                }

                // Cleared only after the loop, because removing during a for-each over an
                // ArrayList would throw ConcurrentModificationException. Clearing stops the
                // messages from being replayed on the next values(Handler) call.
                pendingMessages.clear();
                int next = clearCounter + 89;
                removeCounter = next % 128;
                int parity = next % 2;
                return;
            }

            pendingMessages.iterator();
            throw null;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Delivers one message to eventHandler by copying its fields into a message obtained from that
     * handler. It reports and drops the message when there is no handler or no message.
     */
    private void sendMessage(Message message) {
        try {
            Handler target;
            try {
                target = eventHandler;
                // The message is dropped here, not buffered. Only handleMessage adds to
                // pendingMessages.
                if (target == null) {
                    try {
                        Object[] args = new Object[] {"can not send message because eventHandler is null"};
                        ((Class) com.velvetec.client.getCode.CancelReason((ViewConfiguration.getScrollDefaultDelay() >> 16) + 41, 10023 - TextUtils.indexOf("", '0', 0), (char) (12278 - KeyEvent.normalizeMetaState(0)))).getMethod("values", String.class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        } else {
                            throw e;
                        }
                    }

                    // The counter step runs only on this no-handler path, before the early return.
                    int step = removeCounter + 125;
                    clearCounter = step % 128;
                    int parity = step % 2;
                    return;
                }

                // A null message is reported and skipped. It would otherwise fail when its fields
                // are read below.
                if (message == null) {
                    try {
                        Object[] args = new Object[] {"can not send message because message is null"};
                        ((Class) com.velvetec.client.getCode.CancelReason(41 - (ViewConfiguration.getTouchSlop() >> 8), android.os.Process.getGidForName("") + 10025, (char) (12278 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))).getMethod("values", String.class).invoke(null, args);
                        return;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        } else {
                            throw e;
                        }
                    }
                }
            } catch (Exception e) {
                // Any Exception from the checks, including one rethrown from the reflective
                // report, ends the send quietly. A Throwable that is not an Exception passes this
                // catch and reaches sneakyThrow.
                return;
            }

            // The copy-and-send branch runs when clearCounter plus 9 is odd. After the
            // handleMessage trace, clearCounter is 32, the sum is 41, and the message is sent.
            int step = clearCounter + 9;
            removeCounter = step % 128;
            boolean odd = step % 2 != 0;
            try {
                if (odd) {
                    // obtainMessage copies what, arg1, arg2 and obj and sets the event handler as
                    // the target. Other fields, such as replyTo, are not carried over.
                    Message copy = target.obtainMessage(message.what, message.arg1, message.arg2, message.obj);
                    // setData attaches the same Bundle instance to the copy, so changes made later
                    // by either side are visible to both.
                    if (message.getData() != null) {
                        copy.setData(message.getData());
                    }

                    // sendToTarget only queues the copy on the event handler's Looper. It is
                    // delivered later on that thread.
                    copy.sendToTarget();
                    return;
                }

                target.obtainMessage(message.what, message.arg1, message.arg2, message.obj);
                message.getData();
                throw null;
            } catch (Exception e) {
                // A failure while copying or sending is swallowed, and the caller gets no signal.
                return;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Cancels the continuation registered for the job ID read from the Data. It returns true only
     * when the ID is known and cancelWorkContinuation succeeds.
     */
    private boolean cancelJob(Data data) {
        try {
            int step = removeCounter + 97;
            clearCounter = step % 128;
            // keyIndex is passed to decode as its offset. The resulting string is the Data key
            // that holds the job ID.
            int keyIndex;
            if (step % 2 != 0) {
                keyIndex = 29123 % TextUtils.lastIndexOf("", 't');
            } else {
                keyIndex = TextUtils.lastIndexOf("", '0') + 128;
            }

            // decode returns its string through a one-element array, which is read back and cast
            // right after.
            Object[] decoded = new Object[1];
            decode(null, keyIndex, null, "", decoded);
            // enqueueWork stores keys from UUID.toString(), which is never null. So a missing or
            // unknown ID finds no continuation and takes the failure path.
            String jobId = data.getString(((String) decoded[0]).intern());
            com.velvetec.workmanager.WorkContinuation continuation = workContinuations.get(jobId);

            // If the continuation exists but cancelWorkContinuation returns false, the code also
            // falls through to the failure report and returns false.
            if (continuation != null && continuation.cancelWorkContinuation()) {
                // The job ID goes in its own array so the two-argument values(String, Object[])
                // receives it as the argument list for the {0} placeholder.
                Object[] formatArgs = new Object[] {jobId};
                try {
                    Object[] args = new Object[2];
                    args[1] = formatArgs;
                    args[0] = "PredictorProvider cancel job {0} with screen info success";
                    float friction = ViewConfiguration.getScrollFriction();
                    ((Class) com.velvetec.client.getCode.CancelReason((friction > 0.0F ? 1 : (friction == 0.0F ? 0 : -1)) + 40, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 10024, (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 12278))).getMethod("values", String.class, Object[].class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    } else {
                        throw e;
                    }
                }

                // This counter step runs only on the success path, just before true is returned.
                int next = removeCounter + 45;
                clearCounter = next % 128;
                int parity = next % 2;
                return true;
            }

            // Reached both when the ID has no continuation and when cancelling returned false.
            Object[] formatArgs = new Object[] {jobId};
            try {
                Object[] args = new Object[2];
                args[1] = formatArgs;
                args[0] = "PredictorProvider cancel job {0} with screen info failed";
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                ((Class) com.velvetec.client.getCode.CancelReason((ViewConfiguration.getScrollDefaultDelay() >> 16) + 41, (packedPosition < 0L ? -1 : (packedPosition == 0L ? 0 : 1)) + 10024, (char) (TextUtils.lastIndexOf("", '0') + 12279))).getMethod("values", String.class, Object[].class).invoke(null, args);
                return false;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                } else {
                    throw e;
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Stops the continuation registered for the job ID read from the Data. It returns what
     * stopWorkContinuation reports, or false when the ID is unknown.
     */
    private boolean pauseJob(Data data) {
        try {
            int step = removeCounter + 7;
            clearCounter = step % 128;
            int parity = step % 2;

            // The offset for decode, giving the Data key under which the job ID is read.
            int keyIndex = View.MeasureSpec.getSize(0) + 127;
            Object[] decoded = new Object[1];
            decode(null, keyIndex, null, "", decoded);
            String jobId = data.getString(((String) decoded[0]).intern());
            com.velvetec.workmanager.WorkContinuation continuation = workContinuations.get(jobId);

            // The stored continuation is reused as it is. The map entry stays in place, so
            // restartJob can find it later.
            if (continuation != null) {
                int next = removeCounter + 37;
                clearCounter = next % 128;
                int nextParity = next % 2;
                // This result appears in the report text and is also the method's return value.
                boolean stopped = continuation.stopWorkContinuation();
                String text = "PredictorProvider restart job {0} with screen info : ".concat(String.valueOf(stopped));
                Object[] formatArgs = new Object[] {jobId};

                try {
                    Object[] args = new Object[2];
                    args[1] = formatArgs;
                    args[0] = text;
                    ((Class) com.velvetec.client.getCode.CancelReason(41 - View.getDefaultSize(0, 0), (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 10024, (char) (12278 - TextUtils.getOffsetBefore("", 0)))).getMethod("values", String.class, Object[].class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    } else {
                        throw e;
                    }
                }

                int last = removeCounter + 15;
                clearCounter = last % 128;
                if (last % 2 != 0) {
                    throw null;
                }

                return stopped;
            }

            // Failure path for an unknown or null job ID. It reports and returns false.
            Object[] formatArgs = new Object[] {jobId};
            try {
                Object[] args = new Object[2];
                args[1] = formatArgs;
                args[0] = "PredictorProvider restart job {0} with screen info failed";
                ((Class) com.velvetec.client.getCode.CancelReason(40 - ExpandableListView.getPackedPositionChild(0L), Color.rgb(0, 0, 0) + 16787240, (char) ((ViewConfiguration.getTapTimeout() >> 16) + 12278))).getMethod("values", String.class, Object[].class).invoke(null, args);
                return false;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                } else {
                    throw e;
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Static bridge so the anonymous handler can reach the private sendMessage. Continuing the
     * handleMessage trace with clearCounter 32, step is 67 and removeCounter becomes 67. The sum
     * is odd, so marker is 27 and the method returns after sending.
     */
    public static void valueOf(PredictorScheduler scheduler, Message message) {
        int step = clearCounter + 35;
        removeCounter = step % 128;
        byte marker = step % 2 == 0 ? (byte) 99 : (byte) 27;
        scheduler.sendMessage(message);

        if (marker != 27) {
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Static bridge that gives the anonymous handler the live pendingMessages list, not a copy. In
     * the buffering path, BuildConfig has already set clearCounter to 32. So step is 77 and
     * removeCounter 77, then 196 gives clearCounter 68. That is even, so the list is returned.
     */
    public static List values(PredictorScheduler scheduler) {
        int step = clearCounter + 45;
        int current = removeCounter = step % 128;
        int parity = step % 2;
        List result = scheduler.pendingMessages;
        step = current + 119;
        clearCounter = step % 128;
        boolean odd = step % 2 != 0;

        if (odd) {
            try {
                int ignored = 11 / 0;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            return result;
        }
    }

    /**
     * Lazily creates the singleton with double-checked locking. Only the first caller's context
     * matters, and later contexts are ignored. A null context fails on getApplicationContext
     * during that first call.
     */
    public static PredictorScheduler BuildConfig(Context context) {
        if (instance == null) {
            synchronized (PredictorScheduler.class) {
                if (instance == null) {
                    instance = new PredictorScheduler(context.getApplicationContext());
                }
            }
        }

        return instance;
    }

    @Override
    public final UUID valueOf(Data data) {
        try {
            String text = "PredictorProvider:" + "get_config" + ": preparing data for workers";

            try {
                Object[] args = new Object[1];
                args[0] = text;
                ((Class) com.velvetec.client.getCode.CancelReason(41 - View.combineMeasuredStates(0, 0), 10024 - View.getDefaultSize(0, 0), (char) (View.getDefaultSize(0, 0) + 12278))).getMethod("values", String.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }

                throw e;
            }

            // The list can end up empty, in which case enqueueWork reports it and returns null.
            List<com.velvetec.workmanager.OneTimeWorkRequest> requests = new ArrayList<>();
            // false and 0 are passed as the defaults for these keys. The duration key is the same
            // one used by the init and geolocation paths.
            boolean warmUpEnabled = data.getBoolean("android_location_providers_warming_up_get_configs", false);
            int warmUpDuration = data.getInt("android_location_providers_warming_up_duration_ms_211", 0);
            text = "PredictorProvider:" + "get_config" + ": warm up enabled = " + warmUpEnabled + " warm up duration time = " + warmUpDuration;

            try {
                Object[] args = new Object[1];
                args[0] = text;
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                ((Class) com.velvetec.client.getCode.CancelReason(ExpandableListView.getPackedPositionGroup(0L) + 41, 10023 - ExpandableListView.getPackedPositionChild(0L), (char) ((fraction > 0.0F ? 1 : (fraction == 0.0F ? 0 : -1)) + 12278))).getMethod("values", String.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }

                throw e;
            }

            // A warm-up is added only when the flag is set, the counter sum is odd and the
            // duration is positive. A zero or negative duration skips it without error.
            if (warmUpEnabled) {
                int step = clearCounter + 39;
                removeCounter = step % 128;

                if (step % 2 == 0) {
                    throw null;
                } else if (warmUpDuration > 0) {
                    text = "PredictorProvider:" + "get_config" + ": warm up location input data VALID";

                    try {
                        Object[] args = new Object[1];
                        args[0] = text;
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        ((Class) com.velvetec.client.getCode.CancelReason((packedPosition < 0L ? -1 : (packedPosition == 0L ? 0 : 1)) + 42, 10024 - (KeyEvent.getMaxKeyCode() >> 16), (char) (12277 - TextUtils.indexOf("", '0', 0)))).getMethod("values", String.class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }

                        throw e;
                    }

                    // The warm-up request gets the internal handler, a 0L delay and the job tag,
                    // so it is not deferred.
                    requests.add(com.velvetec.provider.predict.worker.WarmUpLocationProvidersWorker.BuildConfig(handler, 0L, "get_config"));
                    step = clearCounter + 59;
                    removeCounter = step % 128;
                    int parity = step % 2;
                }
            }

            // isWifiScanEnabled needs all three Wi-Fi settings to be valid before a pre-scan is
            // added. It also reports the values it read.
            if (isWifiScanEnabled(data, "get_config")) {
                int step = removeCounter + 113;
                clearCounter = step % 128;
                int parity = step % 2;
                // In this path the pre-scan factory gets no delay argument, unlike the geolocation
                // and named-job paths.
                requests.add(PreScanWifiAPsWorker.valueOf(handler, "get_config"));
                step = clearCounter + 119;
                removeCounter = step % 128;
                int nextParity = step % 2;
            }

            // contextRef.get() can be null once the context has been collected. enqueueWork then
            // returns null and no work is queued.
            UUID id = enqueueWork(contextRef.get(), requests, "get_config", "job_config_changed", ExistingWorkPolicy.KEEP);
            int step = removeCounter + 91;
            clearCounter = step % 128;
            if (step % 2 == 0) {
                return id;
            }

            throw null;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Installs the outside receiver and then flushes whatever was buffered before it existed. The
     * branch used depends on the parity of clearCounter plus 37, and the odd branch returns this
     * so calls can be chained.
     */
    public final PredictorScheduler values(Handler eventHandler) {
        int step = clearCounter + 37;
        removeCounter = step % 128;
        if (step % 2 != 0) {
            this.eventHandler = eventHandler;
            // Must follow the assignment, because sendMissedMessages reads eventHandler. Passing
            // null makes it report and leave the buffer unchanged.
            sendMissedMessages();
            return this;
        } else {
            this.eventHandler = eventHandler;
            sendMissedMessages();
            throw null;
        }
    }

    @Override
    public final UUID BuildConfig(Data data) {
        try {
            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            // The offset for decode. The decoded string is the job tag used in every report and
            // passed to the workers.
            int nameIndex = 128 - (zoomTimeout < 0L ? -1 : (zoomTimeout == 0L ? 0 : 1));
            Object[] decoded = new Object[1];
            decode(null, nameIndex, null, "", decoded);
            String jobTag = ((String) decoded[0]).intern();
            String text = "PredictorProvider:" + jobTag + ": preparing data for workers";

            try {
                Object[] args = new Object[1];
                args[0] = text;
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                ((Class) com.velvetec.client.getCode.CancelReason(41 - (ViewConfiguration.getKeyRepeatDelay() >> 16), 10024 - (packedPosition < 0L ? -1 : (packedPosition == 0L ? 0 : 1)), (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 12278))).getMethod("values", String.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }

                throw e;
            }

            // The offset for decode, giving the Data key of the delay value read next.
            int keyIndex = 127 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            decoded = new Object[1];
            decode(null, keyIndex, null, "", decoded);
            // The stored value is multiplied by 1000, so 30 gives 30000. Results above 2,147,483
            // overflow int: 3,000,000 becomes -1,294,967,296 and is then rejected as invalid by
            // the check below.
            int geolocateIn = data.getInt(((String) decoded[0]).intern(), 0) * 1000;
            text = "PredictorProvider:" + jobTag + ": geolocate_in = " + geolocateIn;

            try {
                Object[] args = new Object[1];
                args[0] = text;
                ((Class) com.velvetec.client.getCode.CancelReason(41 - Color.blue(0), Color.argb(0, 0, 0, 0) + 10024, (char) (12278 - (ViewConfiguration.getTouchSlop() >> 8)))).getMethod("values", String.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }

                throw e;
            }

            // A missing key reads as 0 and lands here too. The method reports, returns null and
            // schedules nothing.
            if (geolocateIn <= 0) {
                String invalidText = "PredictorProvider:" + jobTag + ": Geo-locate in value is INVALID";

                try {
                    Object[] args = new Object[1];
                    args[0] = invalidText;
                    float friction = ViewConfiguration.getScrollFriction();
                    ((Class) com.velvetec.client.getCode.CancelReason(40 - (byte) KeyEvent.getModifierMetaStateMask(), 10025 - (friction > 0.0F ? 1 : (friction == 0.0F ? 0 : -1)), (char) (TextUtils.indexOf("", "", 0) + 12278))).getMethod("values", String.class).invoke(null, args);
                    return null;
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    } else {
                        throw e;
                    }
                }
            } else {
                List<com.velvetec.workmanager.OneTimeWorkRequest> requests = new ArrayList<>();
                boolean warmUpEnabled = data.getBoolean("android_location_providers_warming_up_gelocate_in", false);
                int warmUpDuration = data.getInt("android_location_providers_warming_up_duration_ms_211", 0);
                // The adjustment shifts the warm-up start earlier. A negative adjustment makes the
                // check below easier to pass and the delay longer.
                int warmUpAdjustment = data.getInt("android_location_providers_warming_up_geolocate_in_adjustment_ms", 0);
                String warmUpText = "PredictorProvider:" + jobTag + ": warm up enabled = " + warmUpEnabled + ", warm up duration time = " + warmUpDuration + ", warm up adjustment time = " + warmUpAdjustment;

                try {
                    Object[] args = new Object[1];
                    args[0] = warmUpText;
                    ((Class) com.velvetec.client.getCode.CancelReason(41 - TextUtils.getOffsetAfter("", 0), 10024 - (ViewConfiguration.getKeyRepeatDelay() >> 16), (char) (12278 - (android.os.Process.myTid() >> 22)))).getMethod("values", String.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }

                    throw e;
                }

                // The timing check runs only when the warm-up flag is set and removeCounter plus
                // 111 is even.
                if (warmUpEnabled) {
                    int step = removeCounter + 111;
                    clearCounter = step % 128;

                    if (step % 2 == 0) {
                        // Warm up only when it can finish before the geolocation is due.
                        if (warmUpDuration > 0 && geolocateIn > warmUpDuration + warmUpAdjustment) {
                            warmUpText = "PredictorProvider:" + jobTag + ": warm up location input data VALID";

                            try {
                                Object[] args = new Object[1];
                                args[0] = warmUpText;
                                ((Class) com.velvetec.client.getCode.CancelReason((ViewConfiguration.getJumpTapTimeout() >> 16) + 41, (android.os.Process.myTid() >> 22) + 10024, (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 12278))).getMethod("values", String.class).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }

                                throw e;
                            }

                            // The delay makes the warm-up end the adjustment before the
                            // geolocation is due. With a geolocate_in of 60000, a duration of
                            // 10000 and an adjustment of 5000, the check passes (60000 > 15000)
                            // and the delay is 45000.
                            requests.add(com.velvetec.provider.predict.worker.WarmUpLocationProvidersWorker.BuildConfig(handler, geolocateIn - warmUpDuration - warmUpAdjustment, jobTag));
                            step = clearCounter + 119;
                            removeCounter = step % 128;
                            int parity = step % 2;
                        }
                    } else {
                        throw null;
                    }
                }

                // In this path the pre-scan gets the full geolocate_in value as its third
                // argument, not the warm-up delay.
                if (isWifiScanEnabled(data, jobTag)) {
                    requests.add(PreScanWifiAPsWorker.valueOf(handler, jobTag, geolocateIn));
                }

                // REPLACE is passed here, while the other three entry points pass KEEP. The result
                // of enqueueWork is returned directly.
                return enqueueWork(contextRef.get(), requests, jobTag, "job_geolocate_in", ExistingWorkPolicy.REPLACE);
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final UUID CancelReason(Data data) {
        try {
            String text = "PredictorProvider:" + "init" + ": preparing data for workers";

            try {
                Object[] args = new Object[1];
                args[0] = text;
                ((Class) com.velvetec.client.getCode.CancelReason(View.resolveSize(0, 0) + 41, 10024 - KeyEvent.getDeadChar(0, 0), (char) (12278 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))).getMethod("values", String.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }

                throw e;
            }

            List<com.velvetec.workmanager.OneTimeWorkRequest> requests = new ArrayList<>();
            boolean warmUpEnabled = data.getBoolean("android_location_providers_warming_up_init", false);
            int warmUpDuration = data.getInt("android_location_providers_warming_up_duration_ms_211", 0);
            text = "PredictorProvider:" + "init" + ": warm up enabled = " + warmUpEnabled + " warm up duration time = " + warmUpDuration;

            try {
                Object[] args = new Object[1];
                args[0] = text;
                ((Class) com.velvetec.client.getCode.CancelReason(41 - (ViewConfiguration.getEdgeSlop() >> 16), (KeyEvent.getMaxKeyCode() >> 16) + 10024, (char) (12278 - TextUtils.getOffsetBefore("", 0)))).getMethod("values", String.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }

                throw e;
            }

            // The flag and a positive duration are both required. The duration is only validated
            // here and is not passed to the worker.
            if (warmUpEnabled && warmUpDuration > 0) {
                text = "PredictorProvider:" + "init" + ": warm up location input data VALID";

                try {
                    Object[] args = new Object[1];
                    args[0] = text;
                    ((Class) com.velvetec.client.getCode.CancelReason(40 - MotionEvent.axisFromString(""), 10024 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), (char) ((KeyEvent.getMaxKeyCode() >> 16) + 12278))).getMethod("values", String.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }

                    throw e;
                }

                // 0L means the warm-up is not deferred. The tag "init" lets the worker's reports
                // be told apart from the other paths.
                requests.add(com.velvetec.provider.predict.worker.WarmUpLocationProvidersWorker.BuildConfig(handler, 0L, "init"));
                int step = clearCounter + 105;
                removeCounter = step % 128;
                int parity = step % 2;
            }

            // The pre-scan gets no delay here, the same as in the config path.
            if (isWifiScanEnabled(data, "init")) {
                int step = removeCounter + 61;
                clearCounter = step % 128;
                boolean odd = step % 2 != 0;
                requests.add(PreScanWifiAPsWorker.valueOf(handler, "init"));
                if (odd) {
                    throw null;
                }
            }

            // Returns the final-stage ID, or null when the context is gone or the list is empty.
            return enqueueWork(contextRef.get(), requests, "init", "job_init", ExistingWorkPolicy.KEEP);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Entry point for a named job. The unique work name comes from the Data, and the method
     * returns null when it is null or empty. With warm-up enabled it adds a delayed warm-up plus
     * an interval warm-up, and it adds a pre-scan delayed by the same initial delay.
     */
    public final UUID values(Data data) {
        try {
            // The offset for decode, giving the job tag used in reports and passed to the workers.
            int nameIndex = 127 - TextUtils.getOffsetAfter("", 0);
            Object[] decoded = new Object[1];
            decode(null, nameIndex, null, "", decoded);
            String jobTag = ((String) decoded[0]).intern();
            String text = "PredictorProvider:" + jobTag + ": preparing data for workers";

            try {
                Object[] args = new Object[1];
                args[0] = text;
                ((Class) com.velvetec.client.getCode.CancelReason(TextUtils.indexOf("", "", 0, 0) + 41, ExpandableListView.getPackedPositionType(0L) + 10024, (char) (ExpandableListView.getPackedPositionGroup(0L) + 12278))).getMethod("values", String.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }

                throw e;
            }

            // The offset for decode, giving the Data key of the job name, which becomes the unique
            // work name.
            int keyIndex = 127 - (android.os.Process.myTid() >> 22);
            decoded = new Object[1];
            decode(null, keyIndex, null, "", decoded);
            String jobName = data.getString(((String) decoded[0]).intern());
            // TextUtils.isEmpty treats null and "" alike, so a missing name also stops the method
            // before anything is built.
            if (TextUtils.isEmpty(jobName)) {
                text = "PredictorProvider:" + jobTag + ": job name value is empty!";

                try {
                    Object[] args = new Object[1];
                    args[0] = text;
                    float length = PointF.length(0.0F, 0.0F);
                    ((Class) com.velvetec.client.getCode.CancelReason(41 - (length > 0.0F ? 1 : (length == 0.0F ? 0 : -1)), 10024 - Color.alpha(0), (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 12278))).getMethod("values", String.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }

                    throw e;
                }

                int step = removeCounter + 97;
                clearCounter = step % 128;
                int parity = step % 2;
                return null;
            }

            List<com.velvetec.workmanager.OneTimeWorkRequest> requests = new ArrayList<>();
            // This path reads its warm-up flag from the same key as the geolocation path. Both
            // delays are longs with a default of 0.
            boolean warmUpEnabled = data.getBoolean("android_location_providers_warming_up_gelocate_in", false);
            long initialDelay = data.getLong("initial_warm_up_delay_time_ms", 0L);
            long interval = data.getLong("warm_up_interval_ms", 0L);
            text = "PredictorProvider:" + jobTag + ": warm up enabled = " + warmUpEnabled + ", initial delay = " + initialDelay + ", interval time = " + interval;

            try {
                Object[] args = new Object[1];
                args[0] = text;
                ((Class) com.velvetec.client.getCode.CancelReason(40 - TextUtils.indexOf("", '0'), 10024 - Color.red(0), (char) (Drawable.resolveOpacity(0, 0) + 12278))).getMethod("values", String.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }

                throw e;
            }

            // The flag alone decides here. Neither delay is checked, so a 0 initial delay or
            // interval is passed to the workers as it is.
            if (warmUpEnabled) {
                text = "PredictorProvider:" + jobTag + ": warm up location input data VALID";

                try {
                    Object[] args = new Object[1];
                    args[0] = text;
                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                    ((Class) com.velvetec.client.getCode.CancelReason(42 - (zoomTimeout < 0L ? -1 : (zoomTimeout == 0L ? 0 : 1)), View.MeasureSpec.makeMeasureSpec(0, 0) + 10024, (char) (12278 - Color.green(0)))).getMethod("values", String.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }

                    throw e;
                }

                requests.add(com.velvetec.provider.predict.worker.WarmUpLocationProvidersWorker.BuildConfig(handler, initialDelay, jobTag));
                // The interval worker receives interval for both of its long parameters.
                requests.add(com.velvetec.provider.predict.worker.IntervalWarmUpLocationProvidersWorker.valueOf(handler, interval, interval));
                int step = removeCounter + 91;
                clearCounter = step % 128;
                int parity = step % 2;
            }

            // The pre-scan is added with initialDelay in both branches, so it is scheduled at the
            // same offset as the first warm-up.
            if (isWifiScanEnabled(data, jobTag)) {
                int step = clearCounter + 23;
                removeCounter = step % 128;

                if (step % 2 == 0) {
                    requests.add(PreScanWifiAPsWorker.valueOf(handler, jobTag, initialDelay));
                    throw null;
                }

                requests.add(PreScanWifiAPsWorker.valueOf(handler, jobTag, initialDelay));
            }

            // The job name from the Data is the unique work name, so two calls with different
            // names give separate chains, each with its own final-stage ID.
            return enqueueWork(contextRef.get(), requests, jobTag, jobName, ExistingWorkPolicy.KEEP);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Dispatches a command to the matching private handler. Constants not listed, including any
     * added to the enum later, return false. A null command fails, because a switch on a null enum
     * throws NullPointerException.
     */
    public final boolean getCode(stopMyIpService.BuildConfig command, Data data) {
        int step = clearCounter + 79;
        removeCounter = step % 128;
        int parity = step % 2;
        switch (command) {
            case PAUSE_JOB:
                boolean paused = pauseJob(data);
                step = clearCounter + 89;
                removeCounter = step % 128;
                int nextParity = step % 2;
                return paused;
            case RESTART_JOB:
                // restartJob looks up the same map as pauseJob, so a job paused with
                // stopWorkContinuation can be found again here.
                return restartJob(data);
            case DESTROY_JOB:
                return cancelJob(data);
            default:
                return false;
        }
    }

    /**
     * Returns true only when Wi-Fi scanning and pre-scanning are both enabled and the pre-scan
     * timeout is positive. It reports the three values on every call.
     */
    private static boolean isWifiScanEnabled(Data data, String jobTag) {
        try {
            boolean scanEnabled = data.getBoolean("android_scan_wifi_enabled", false);
            boolean preScanEnabled = data.getBoolean("android_pre_scan_wifi_enabled", false);
            // The timeout is read as an int and widened to long. Missing keys read as false, false
            // and 0, which leads to false.
            long preScanTimeout = data.getInt("android_pre_scan_wifi_timeout", 0);
            String text = "PredictorProvider:" + jobTag + ": scan wifi enabled = " + scanEnabled + ", pre-scan wifi enabled = " + preScanEnabled + ", pre-scan timeout = " + preScanTimeout;

            try {
                Object[] args = new Object[1];
                args[0] = text;
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                float complex = TypedValue.complexToFloat(0);
                ((Class) com.velvetec.client.getCode.CancelReason(41 - (fraction > 0.0F ? 1 : (fraction == 0.0F ? 0 : -1)), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 10024, (char) (12278 - (complex > 0.0F ? 1 : (complex == 0.0F ? 0 : -1))))).getMethod("values", String.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }

                throw e;
            }

            // Nested checks: each one only tightens the condition, and any that fails drops
            // through to the final false.
            if (scanEnabled) {
                int step = removeCounter + 73;
                int current = step % 128;
                clearCounter = current;
                int parity = step % 2;
                if (preScanEnabled) {
                    current += 13;
                    removeCounter = current % 128;
                    int nextParity = current % 2;
                    if (preScanTimeout > 0L) {
                        text = "PredictorProvider:" + jobTag + ": pre-scan wifi input data VALID";

                        try {
                            Object[] args = new Object[1];
                            args[0] = text;
                            ((Class) com.velvetec.client.getCode.CancelReason(41 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), TextUtils.lastIndexOf("", '0', 0, 0) + 10025, (char) (12278 - View.MeasureSpec.makeMeasureSpec(0, 0)))).getMethod("values", String.class).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }

                            throw e;
                        }

                        // Counter step on the valid path before true is returned.
                        step = removeCounter + 87;
                        clearCounter = step % 128;
                        if (step % 2 != 0) {
                            try {
                                int ignored = 99 / 0;
                                return true;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }

                        return true;
                    }
                }
            }

            // Reached for every other combination, including a zero or negative timeout with both
            // flags set.
            return false;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Resumes the continuation registered for the job ID from the Data. It returns what
     * startWorkContinuation reports, or false when the ID is unknown.
     */
    private boolean restartJob(Data data) {
        try {
            int step = removeCounter + 77;
            clearCounter = step % 128;
            int keyIndex;
            // Both branches compute a decode offset. For an int, Java takes the shift distance mod
            // 32, so << 90 shifts by 26.
            if (step % 2 != 0) {
                keyIndex = (ViewConfiguration.getScrollDefaultDelay() << 90) + 82;
            } else {
                keyIndex = 127 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            }

            Object[] decoded = new Object[1];
            decode(null, keyIndex, null, "", decoded);
            String jobId = data.getString(((String) decoded[0]).intern());
            com.velvetec.workmanager.WorkContinuation continuation = workContinuations.get(jobId);

            // The same entry that pauseJob stopped is started here. The map is not changed.
            if (continuation != null) {
                int next = clearCounter + 21;
                removeCounter = next % 128;
                boolean started;
                if (next % 2 == 0) {
                    started = continuation.startWorkContinuation();
                    String text = "PredictorProvider restart job {0} with screen info : ".concat(String.valueOf(started));
                    Object[] formatArgs = new Object[0];
                    formatArgs[1] = jobId;

                    try {
                        Object[] args = new Object[2];
                        args[1] = formatArgs;
                        args[0] = text;
                        ((Class) com.velvetec.client.getCode.CancelReason(40 - ExpandableListView.getPackedPositionChild(0L), 10024 - KeyEvent.normalizeMetaState(0), (char) (12278 - TextUtils.getOffsetBefore("", 0)))).getMethod("values", String.class, Object[].class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }

                        throw e;
                    }
                } else {
                    // The start result is put in the report text before the ID is passed as the
                    // format argument.
                    started = continuation.startWorkContinuation();
                    String text = "PredictorProvider restart job {0} with screen info : ".concat(String.valueOf(started));
                    Object[] formatArgs = new Object[] {jobId};

                    try {
                        Object[] args = new Object[2];
                        args[1] = formatArgs;
                        args[0] = text;
                        ((Class) com.velvetec.client.getCode.CancelReason(View.MeasureSpec.getMode(0) + 41, View.resolveSizeAndState(0, 0, 0) + 10024, (char) (12278 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))).getMethod("values", String.class, Object[].class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }

                        throw e;
                    }
                }

                // The start result is the return value whichever branch produced it.
                return started;
            }

            // Unknown or null ID: the method reports and returns false without touching the map.
            Object[] formatArgs = new Object[] {jobId};

            try {
                Object[] args = new Object[2];
                args[1] = formatArgs;
                args[0] = "PredictorProvider restart job {0} with screen info failed";
                float complex = TypedValue.complexToFloat(0);
                ((Class) com.velvetec.client.getCode.CancelReason((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 41, MotionEvent.axisFromString("") + 10025, (char) (12278 - (complex > 0.0F ? 1 : (complex == 0.0F ? 0 : -1))))).getMethod("values", String.class, Object[].class).invoke(null, args);
                return false;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }

                throw e;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Builds a string from the lookup table, reading the source backwards; the result goes to out[0].
    private static void decode(int[] codes, int offset, String charInput, String byteInput, Object[] out) throws UnsupportedEncodingException {
        // ISO-8859-1 maps each char in 0..255 to one byte. Java bytes are signed, so chars above
        // 0x7F become negative and lower the table index below the offset.
        byte[] bytes = byteInput != null ? byteInput.getBytes("ISO-8859-1") : null;
        char[] chars = charInput != null ? charInput.toCharArray() : null;
        // The loop length and index live in static fields of getWorkInfosLiveData, and this shared
        // lock keeps two concurrent decode calls from overwriting each other's counters.
        Object lock = getWorkInfosLiveData.CancelReason;
        String decoded;

        synchronized (lock) {
            // The table and key are read inside the lock, so one call sees the values that were
            // current when it took the lock.
            char[] table = decodeTable;
            int key = decodeKey;
            if (useBytesSource) {
                // The source length is stored in the shared field and sizes the result, so the
                // output has exactly as many chars as the input.
                char[] result = new char[getWorkInfosLiveData.BuildConfig = bytes.length];
                getWorkInfosLiveData.values = 0;

                while (getWorkInfosLiveData.values < getWorkInfosLiveData.BuildConfig) {
                    int index = getWorkInfosLiveData.values;
                    // The output is the source reversed: for a three-element source, result[0]
                    // comes from source[2]. Each element plus the offset picks a table entry, and
                    // the key is subtracted from it.
                    result[index] = (char) (table[bytes[getWorkInfosLiveData.BuildConfig - 1 - index] + offset] - key);
                    getWorkInfosLiveData.values = index + 1;
                }

                decoded = new String(result);
            } else if (useCharSource) {
                char[] result = new char[getWorkInfosLiveData.BuildConfig = chars.length];
                getWorkInfosLiveData.values = 0;

                while (getWorkInfosLiveData.values < getWorkInfosLiveData.BuildConfig) {
                    int index = getWorkInfosLiveData.values;
                    result[index] = (char) (table[chars[getWorkInfosLiveData.BuildConfig - 1 - index] - offset] - key);
                    getWorkInfosLiveData.values = index + 1;
                }

                decoded = new String(result);
            } else {
                // Last source, reached when both flags are false. It reads the int codes and
                // subtracts the offset as the char source does.
                char[] result = new char[getWorkInfosLiveData.BuildConfig = codes.length];
                getWorkInfosLiveData.values = 0;

                while (getWorkInfosLiveData.values < getWorkInfosLiveData.BuildConfig) {
                    int index = getWorkInfosLiveData.values;
                    result[index] = (char) (table[codes[getWorkInfosLiveData.BuildConfig - 1 - index] - offset] - key);
                    getWorkInfosLiveData.values = index + 1;
                }

                decoded = new String(result);
            }
        }

        // Written after the lock is released. Each caller reads out[0] and casts it to String.
        out[0] = decoded;
    }

    /**
     * Shared tail of every entry point. It returns null with a report when the context is null or
     * there are no requests. Otherwise it chains a fresh final-stage request after them, enqueues
     * the chain and returns that request's ID.
     */
    private UUID enqueueWork(Context context, List<com.velvetec.workmanager.OneTimeWorkRequest> requests, String jobTag, String uniqueWorkName, ExistingWorkPolicy policy) {
        try {
            int step = clearCounter + 115;
            removeCounter = step % 128;
            int parity = step % 2;
            String text;
            // A cleared weak reference ends up here, and nothing is enqueued or stored.
            if (context == null) {
                text = "PredictorProvider:" + jobTag + ": No workers is scheduled because context is null";

                try {
                    Object[] args = new Object[1];
                    args[0] = text;
                    ((Class) com.velvetec.client.getCode.CancelReason(KeyEvent.getDeadChar(0, 0) + 41, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 10024, (char) (-16764938 - Color.rgb(0, 0, 0)))).getMethod("values", String.class).invoke(null, args);
                    return null;
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }

                    throw e;
                }
            } else if (requests.isEmpty()) {
                // An empty list also schedules nothing, so a Data bundle with every feature
                // disabled returns null.
                text = "PredictorProvider:" + jobTag + ": No workers is scheduled because work requests are empty";

                try {
                    Object[] args = new Object[1];
                    args[0] = text;
                    long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    ((Class) com.velvetec.client.getCode.CancelReason((android.os.Process.getThreadPriority(0) + 20 >> 6) + 41, 10025 - (actionKeyTimeout < 0L ? -1 : (actionKeyTimeout == 0L ? 0 : 1)), (char) (12278 - (ViewConfiguration.getDoubleTapTimeout() >> 16)))).getMethod("values", String.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    } else {
                        throw e;
                    }
                }

                int next = removeCounter + 67;
                clearCounter = next % 128;
                if (next % 2 != 0) {
                    throw null;
                } else {
                    return null;
                }
            } else {
                com.velvetec.workmanager.WorkManager workManager = com.velvetec.workmanager.WorkManager.getInstance(context);
                // A new final-stage request is built on every call, so each scheduled chain gets a
                // distinct ID.
                com.velvetec.workmanager.OneTimeWorkRequest finalStage = com.velvetec.provider.base.BaseFinalStageWorker.createWorkRequest();
                // The given requests form the unique work's first stage, and the final-stage
                // request is chained after them with then.
                com.velvetec.workmanager.WorkContinuation continuation = workManager.beginUniqueWork(uniqueWorkName, policy, requests).then(finalStage);
                continuation.enqueue();
                // The ID of the final stage, not of any warm-up or scan request, is what callers
                // get back. getCode commands must supply it in their Data.
                UUID id = finalStage.getId();
                text = "PredictorProvider:" + jobTag + ": schedule a worker with ID = " + id.toString();

                try {
                    Object[] args = new Object[1];
                    args[0] = text;
                    ((Class) com.velvetec.client.getCode.CancelReason(41 - Gravity.getAbsoluteGravity(0, 0), View.resolveSize(0, 0) + 10024, (char) (Drawable.resolveOpacity(0, 0) + 12278))).getMethod("values", String.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }

                    throw e;
                }

                // Stored only after enqueueing, keyed by the same toString form that the job
                // commands look up.
                workContinuations.put(id.toString(), continuation);
                return id;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged. It
        // never returns, and callers write throw sneakyThrow(...) only so the compiler accepts the
        // path.
        throw (T) thrown;
    }
}
