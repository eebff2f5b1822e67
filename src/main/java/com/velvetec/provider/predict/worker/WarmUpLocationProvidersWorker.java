/*
 * Schedules and runs a one-time background job that hands the app context, a stored Handler and a
 * source string to a static method found by reflection. BuildConfig keeps the handler in a static
 * field and packs the source string into the request's input data. doWork reads the string back,
 * logs a message through a reflectively found "values" method, then calls "BuildConfig(Context,
 * Handler, String)" if a handler is set. BuildConfig must run in the same process before doWork,
 * or the handler is null.
 */
package com.velvetec.provider.predict.worker;

import android.content.Context;
import android.graphics.ImageFormat;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.ExpandableListView;

import com.velvetec.client.getCode;
import com.velvetec.workmanager.OneTimeWorkRequest;
import com.velvetec.workmanager.Worker;
import com.velvetec.workmanager.datatypes.Data;
import com.velvetec.workmanager.datatypes.WorkerParameters;

import java.util.concurrent.TimeUnit;

public class WarmUpLocationProvidersWorker extends Worker {

    /**
     * Static and shared by every instance, so each BuildConfig call replaces the handler that all
     * pending workers will use.
     */
    private static Handler warmUpHandler;

    /**
     * Only builds the request, with the delay read as milliseconds and the class's simple name as
     * its tag; the caller must enqueue it.
     */
    public static OneTimeWorkRequest BuildConfig(Handler handler, long delayMs, String warmUpSource) {
        warmUpHandler = handler;

        final Data.Builder data = new Data.Builder().putString("ANDROID_EXTRA_WARM_UP_SOURCE", warmUpSource);
        return new OneTimeWorkRequest.Builder(WarmUpLocationProvidersWorker.class)
                .setInitialDelay(delayMs, TimeUnit.MILLISECONDS)
                .setInputData(data.build())
                .addTag(WarmUpLocationProvidersWorker.class.getSimpleName())
                .build();
    }

    public WarmUpLocationProvidersWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {
        try {
            // Null when the key is missing, in which case StringBuilder.append writes "null" into
            // the message.
            final String warmUpSource = getInputData().getString("ANDROID_EXTRA_WARM_UP_SOURCE");
            String message = new StringBuilder("WarmUpLocationProvidersWorker:").append(warmUpSource)
                    .append(": doWork warm up location provider").toString();
            try {
                Object[] logArgs = {message};
                int first = TextUtils.getTrimmedLength("") + 41;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                ((Class<?>) getCode.CancelReason(first, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 10023,
                        (char) (ImageFormat.getBitsPerPixel(0) + 12279))).getMethod("values", String.class)
                        .invoke(null, logArgs);
            } catch (Throwable e) {
                // Rethrows the target's own exception instead of the reflection wrapper; a lookup
                // failure with no cause is rethrown as it is.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            // After a process restart the static handler is null, so the call is skipped but the
            // job still succeeds.
            if (warmUpHandler != null) {
                Context context = getApplicationContext();
                Handler handler = warmUpHandler;
                try {
                    // The array order must match the Context, Handler, String parameters of the
                    // method looked up below.
                    Object[] callArgs = new Object[3];
                    callArgs[2] = warmUpSource;
                    callArgs[1] = handler;
                    callArgs[0] = context;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    ((Class<?>) getCode.CancelReason(66
                            - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                            ExpandableListView.getPackedPositionType(0L) + 10353,
                            (char) (TextUtils.getOffsetAfter("", 0) + 63011)))
                            .getMethod("BuildConfig", Context.class, Handler.class, String.class).invoke(null, callArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }

            return Result.success();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
