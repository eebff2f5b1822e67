package com.velvetec.provider.predict.worker;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.velvetec.client.getCode;
import com.velvetec.internal.WorkContinuation;
import com.velvetec.workmanager.OneTimeWorkRequest;
import com.velvetec.workmanager.Worker;
import com.velvetec.workmanager.datatypes.Data;
import com.velvetec.workmanager.datatypes.WorkerParameters;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.TimeUnit;

public class IntervalWarmUpLocationProvidersWorker extends Worker {
    private static Handler warmUpHandler;

    // Control-flow state shared between the request builder and doWork
    private static int flowCounter = 1;
    private static int flowState;

    private static char[] encodedChars = {'{', '\u00fd', '\u00fe', '\u00f8', '\u00fc', '\u0103'};

    // Rebuilds a string from encodedChars using the given bit pattern, rotation, reversal and shift
    private static void decode(String bits, int[] params, boolean reverse, Object[] out) throws UnsupportedEncodingException {
        byte[] bitBytes = bits != null ? bits.getBytes("ISO-8859-1") : null;
        String result;
        synchronized (WorkContinuation.valueOf) {
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] chars = new char[length];
            System.arraycopy(encodedChars, offset, chars, 0, length);
            if (bitBytes != null) {
                char[] decoded = new char[length];
                WorkContinuation.values = 0;
                char previous = '\0';
                while (true) {
                    int index = WorkContinuation.values;
                    if (index >= length) {
                        break;
                    }
                    if (bitBytes[index] == 1) {
                        decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
                    } else {
                        decoded[index] = (char) ((chars[index] << 1) - previous);
                    }
                    previous = decoded[index];
                    index++;
                    WorkContinuation.values = index;
                }
                chars = decoded;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int rest = length - rotation;
                System.arraycopy(copy, 0, chars, rest, rotation);
                System.arraycopy(copy, rotation, chars, 0, rest);
            }
            if (reverse) {
                char[] reversed = new char[length];
                WorkContinuation.values = 0;
                while (true) {
                    int index = WorkContinuation.values;
                    if (index >= length) {
                        break;
                    }
                    reversed[index] = chars[length - index - 1];
                    index++;
                    WorkContinuation.values = index;
                }
                chars = reversed;
            }
            if (shift > 0) {
                WorkContinuation.values = 0;
                while (true) {
                    int index = WorkContinuation.values;
                    if (index >= length) {
                        break;
                    }
                    chars[index] -= params[2];
                    index++;
                    WorkContinuation.values = index;
                }
            }
            result = new String(chars);
        }
        out[0] = result;
    }

    public static OneTimeWorkRequest valueOf(Handler handler, long delayMs, long intervalMs) {
        warmUpHandler = handler;

        final Data.Builder data = new Data.Builder().putLong("warm_up_interval_ms", intervalMs);
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(IntervalWarmUpLocationProvidersWorker.class)
                .setInitialDelay(delayMs, TimeUnit.MILLISECONDS)
                .setInputData(data.build())
                .addTag(IntervalWarmUpLocationProvidersWorker.class.getSimpleName())
                .build();
        int next = flowCounter + 95;
        flowState = next % 128;
        if (next % 2 == 0) {
            return request;
        }
        throw null;
    }

    public IntervalWarmUpLocationProvidersWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {
        try {
            int next = flowState + 33;
            flowCounter = next % 128;
            final long intervalMs;

            if (next % 2 == 0) {
                intervalMs = super.getInputData().getLong("warm_up_interval_ms", 1L);
                if (intervalMs < 10000L) {
                    return Result.success();
                }
            } else {
                intervalMs = super.getInputData().getLong("warm_up_interval_ms", 0L);
                if (intervalMs < 10000L) {
                    return Result.success();
                }
            }

            try {
                Object[] logArgs = {"PredictorProvider doWork screen warm up interval location provider "};
                ((Class<?>) getCode.CancelReason(41 - View.MeasureSpec.getMode(0),
                        10023 - (byte) KeyEvent.getModifierMetaStateMask(),
                        (char) (12278 - View.MeasureSpec.getSize(0)))).getMethod("values", String.class)
                        .invoke(null, logArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            if (warmUpHandler != null) {
                int step = flowCounter + 71;
                flowState = step % 128;
                Context context = getApplicationContext();
                Handler handler = warmUpHandler;
                int[] decodeParams = {0, 6, 147, 5};
                Object[] decoded = new Object[1];
                decode("\0\u0001\u0001\0\u0001\u0001", decodeParams, false, decoded);
                String source = ((String) decoded[0]).intern();
                try {
                    Object[] callArgs = new Object[3];
                    callArgs[2] = source;
                    callArgs[1] = handler;
                    callArgs[0] = context;
                    ((Class<?>) getCode.CancelReason((ViewConfiguration.getScrollDefaultDelay() >> 16) + 66,
                            TextUtils.indexOf("", '0', 0) + 10354,
                            (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 63011)))
                            .getMethod("BuildConfig", Context.class, Handler.class, String.class).invoke(null, callArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int after = flowState + 15;
                flowCounter = after % 128;
            }

            try {
                Thread.sleep(intervalMs);

                return Result.retry();
            } catch (Exception e) {
                Object[] formatArgs = {e.getMessage()};
                try {
                    Object[] logArgs = new Object[3];
                    logArgs[2] = formatArgs;
                    logArgs[1] = "An error occurred while delay a worker. Details: {0}.";
                    logArgs[0] = e;
                    ((Class<?>) getCode.CancelReason(41 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            TextUtils.indexOf("", "") + 10024, (char) (12278 - View.MeasureSpec.getSize(0))))
                            .getMethod("values", Throwable.class, String.class, Object[].class).invoke(null, logArgs);
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
                e.printStackTrace();
                return Result.success();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
