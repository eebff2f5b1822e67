/*
 * Adapts a reflectively created helper object to the onLocationServicesDisabled base type. The
 * constructor builds the helper once; valueOf(Object[]) hands its arguments to createResult, which
 * expects a name, an int and a ResultCallback, calls the helper's getCode(String, int) and then
 * takes the result from the helper's values(). An argument or helper exception is logged and
 * attached to a fresh result object instead of being thrown. BuildConfig(Object) later passes a
 * result to the superclass and then to the callback saved by createResult, which is set only when
 * valueOf received three arguments. Static counter and index are rewritten along the way, and
 * their parity selects branches.
 */
package com.velvetec.internal;

import android.graphics.PointF;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class ReflectiveWorker extends onLocationServicesDisabled {
    /**
     * counter and index are shared across all instances; every write stores a sum modulo 128, so
     * both stay in 0..127 from their starting values 0 and 1.
     */
    private static int counter = 0;
    private static int index = 1;
    /**
     * Key that decode mixes into every character it transforms.
     */
    private static long seed = -4979036798707869916L;
    /**
     * Set by createResult from the third argument and read by BuildConfig; stays null until a
     * three-argument call reaches that assignment.
     */
    private ResultCallback callback;
    /**
     * Helper built once in the constructor; createResult calls both of its reflected methods on
     * it.
     */
    private final Object target;

    public ReflectiveWorker() {
        try {
            Object newInstance;
            try {
                // The helper class comes from getCode.CancelReason and is instantiated through its
                // no-argument declared constructor; any exception, including a missing
                // constructor, aborts construction.
                newInstance = ((Class) com.velvetec.client.getCode.CancelReason(53 - (Process.myTid() >> 22), ((byte) KeyEvent.getModifierMetaStateMask()) + 10741, (char) KeyEvent.normalizeMetaState(0))).getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable throwable) {
                // An exception thrown by the constructor arrives wrapped in
                // InvocationTargetException, so its cause is rethrown in place of the wrapper.
                Throwable cause = throwable.getCause();
                if (cause == null) {
                    throw throwable;
                }
                throw cause;
            }
            this.target = newInstance;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private CollectAppinfoDataWorker$30559$values createResult(Object[] args) {
        try {
            CollectAppinfoDataWorker$30559$values result = new CollectAppinfoDataWorker$30559$values();
            // The labelled blocks route control: break completed skips error handling on success,
            // break failed jumps to it with the caught exception, and falling out of the argument
            // checks reaches the generic IllegalArgumentException.
            completed: {
                Exception error;
                failed: {
                    if (args != null) {
                        int i = index + 65;
                        counter = i % 128;
                        int parity = i % 2;
                        try {
                            // Any length other than three skips all work, leaves callback
                            // unchanged and falls through to the error below.
                            if (args.length == 3) {
                                // Wrong argument types throw ClassCastException, which the
                                // Exception handler below turns into the logged error like any
                                // other.
                                String name = (String) args[0];
                                int intValue = ((Integer) args[1]).intValue();
                                // The callback is saved before the name check, so it is kept even
                                // when an empty name leads to the error path.
                                this.callback = (ResultCallback) args[2];
                                if (!TextUtils.isEmpty(name)) {
                                    Object helper = this.target;
                                    try {
                                        // The boolean returned by getCode(String, int) is unboxed
                                        // and discarded; only an exception from it, including a
                                        // NullPointerException from unboxing null, changes the
                                        // flow.
                                        Object[] callArgs = new Object[2];
                                        callArgs[1] = Integer.valueOf(intValue);
                                        callArgs[0] = name;
                                        ((Boolean) ((Class) com.velvetec.client.getCode.CancelReason(TextUtils.getTrimmedLength("") + 53, 10740 - View.resolveSizeAndState(0, 0, 0), (char) ExpandableListView.getPackedPositionGroup(0L))).getMethod("getCode", String.class, Integer.TYPE).invoke(helper, callArgs)).booleanValue();
                                    } catch (Throwable throwable) {
                                        Throwable cause = throwable.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw throwable;
                                    }
                                    Object resultSource = this.target;
                                    try {
                                        int classId = 53 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        // The helper's values() replaces the freshly built result,
                                        // so on success the caller gets the helper's object rather
                                        // than the one created at the top.
                                        result = (CollectAppinfoDataWorker$30559$values) ((Class) com.velvetec.client.getCode.CancelReason(classId, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 10739, (char) TextUtils.indexOf("", ""))).getMethod("values", null).invoke(resultSource, null);
                                        break completed;
                                    } catch (Throwable throwable) {
                                        Throwable cause = throwable.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw throwable;
                                    }
                                }
                                // An empty or null name ends here; the exception is caught just
                                // below and becomes the logged error.
                                Object[] message = new Object[1];
                                decode("", TextUtils.indexOf("", '0', 0, 0) + 1, message);
                                throw new IllegalArgumentException(((String) message[0]).intern());
                            }
                        } catch (Exception exception) {
                            error = exception;
                            break failed;
                        }
                    }
                    try {
                        // Reached for null args or a length other than three; the throw is caught
                        // at once so the same error handling applies.
                        float length = PointF.length(0.0F, 0.0F);
                        Object[] message = new Object[1];
                        decode("", length > 0.0F ? 1 : length == 0.0F ? 0 : -1, message);
                        throw new IllegalArgumentException(((String) message[0]).intern());
                    } catch (Exception exception) {
                        error = exception;
                    }
                }
                // The format string for the log call comes from decode.
                Object[] message = new Object[1];
                decode("", ViewConfiguration.getMaximumDrawingCacheSize() >> 24, message);
                String format = ((String) message[0]).intern();
                Object[] formatArgs = {error.getMessage()};
                // Reports the failure through the reflectively resolved logger
                try {
                    // The reflected logger receives the error, Boolean.FALSE, the format and its
                    // arguments, in that order.
                    Object[] logArgs = new Object[4];
                    logArgs[3] = formatArgs;
                    logArgs[2] = format;
                    logArgs[1] = Boolean.FALSE;
                    logArgs[0] = error;
                    int classId = 41 - KeyEvent.getDeadChar(0, 0);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    ((Class) com.velvetec.client.getCode.CancelReason(classId, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 10023, (char) (12277 - TextUtils.indexOf("", '0', 0)))).getMethod("values", Throwable.class, boolean.class, String.class, Object[].class).invoke(null, logArgs);
                } catch (Throwable throwable) {
                    // Unlike argument errors, a logger exception is not caught inside these blocks
                    // and leaves createResult through sneakyThrow.
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
                // The error is attached to the result created at the top, since no helper result
                // was obtained on this path.
                result.CancelReason(error);
            }
            // The return path depends on index + 123 being even; the same sum modulo 128 is also
            // written to counter for later calls.
            int i = index + 123;
            counter = i % 128;
            if (i % 2 == 0) {
                return result;
            }
            // Always throws ArithmeticException
            int unused = 50 / 0;
            return result;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Delivers a result to the superclass first and then to the saved callback, if any; which
     * branch runs depends on the parity of counter + 29.
     */
    private void BuildConfig(CollectAppinfoDataWorker$30559$values result) {
        int i = counter + 29;
        index = i % 128;
        if (i % 2 != 0) {
            super.BuildConfig(result);
            if (this.callback != null) {
                this.callback.BuildConfig(result);
            }
        } else {
            super.BuildConfig(result);
            ResultCallback current = this.callback;
            // Always throws ArithmeticException
            int unused = 14 / 0;
            if (current != null) {
                this.callback.BuildConfig(result);
            }
        }
        int next = index + 121;
        counter = next % 128;
        if (next % 2 == 0) {
            return;
        }
        // Always throws ArithmeticException
        int unused = 4 / 0;
    }

    /**
     * The cast throws ClassCastException for any other object before anything is delivered.
     */
    @Override // com.velvetec.internal.onLocationServicesDisabled
    public final void BuildConfig(Object obj) {
        int i = index + 17;
        counter = i % 128;
        int parity = i % 2;
        BuildConfig((CollectAppinfoDataWorker$30559$values) obj);
        int next = index + 65;
        counter = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Returns the createResult value only when counter + 101 and then counter + 97 are both odd,
     * the second sum using the counter that createResult left behind; on the other paths throw
     * null raises NullPointerException.
     */
    @Override // com.velvetec.internal.onLocationServicesDisabled
    public final Object valueOf(Object[] args) {
        int i = counter + 101;
        index = i % 128;
        if (!(i % 2 == 0)) {
            CollectAppinfoDataWorker$30559$values createResult = createResult(args);
            int next = counter + 97;
            index = next % 128;
            if (next % 2 != 0) {
                return createResult;
            }
            throw null;
        }
        createResult(args);
        throw null;
    }

    // Decodes an obfuscated string and stores it in out[0]
    private static void decode(String encoded, int offset, Object[] out) {
        // A null input yields a null array, which is passed on to OneTimeWorkRequest.CancelReason
        // as it is.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        // The lock guards OneTimeWorkRequest.getCode and OneTimeWorkRequest.CancelReason, which
        // this loop uses as shared static cursors; without it concurrent calls would overwrite
        // each other's positions.
        synchronized (OneTimeWorkRequest.values) {
            char[] buffer = OneTimeWorkRequest.CancelReason(seed, chars, offset);
            // The first four characters of the buffer are left untouched and serve as the key for
            // the rest.
            OneTimeWorkRequest.getCode = 4;
            while (true) {
                int position = OneTimeWorkRequest.getCode;
                if (position >= buffer.length) {
                    break;
                }
                position -= 4;
                OneTimeWorkRequest.CancelReason = position;
                // Each character from index 4 on is XORed with the key character at index % 4 and
                // with (index - 4) * seed, truncated to a char.
                int current = OneTimeWorkRequest.getCode;
                buffer[current] = (char) (int) (buffer[current] ^ buffer[current % 4]
                        ^ OneTimeWorkRequest.CancelReason * seed);
                OneTimeWorkRequest.getCode++;
            }
            // The four key characters are dropped from the returned string.
            decoded = new String(buffer, 4, buffer.length - 4);
        }
        out[0] = decoded;
    }

    /**
     * Same unchecked rethrow as in EnqueueRunnable: the cast is erased, so checked throwables
     * escape undeclared.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
