package com.velvetec.provider.base;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.velvetec.client.getCode;
import com.velvetec.workmanager.OneTimeWorkRequest;
import com.velvetec.workmanager.Worker;
import com.velvetec.workmanager.datatypes.WorkerParameters;

/**
 * Final-stage Worker that logs its work id and passes its input data through as its output.
 */

public class BaseFinalStageWorker extends Worker {

    public BaseFinalStageWorker(Context context, WorkerParameters params) {
        super(context, params);
    }


    @Override
    public Result doWork() {
        // Reflective call through getCode; any exception it throws is rethrown unwrapped and
        // doWork does not return a result.
        Object[] args = {"BaseFinalStageWorker with jobID : " + getId()};
        try {
            ((Class<?>) getCode.CancelReason(Color.green(0) + 41, 10023 - MotionEvent.axisFromString(""),
                    (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 12278)))
                    .getMethod("values", String.class).invoke(null, args);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
        // Passes the input through unchanged as the output data.
        return Result.success(getInputData());
    }

    public static OneTimeWorkRequest createWorkRequest() {

        OneTimeWorkRequest mOneTimeWorkRequest = new OneTimeWorkRequest.Builder(BaseFinalStageWorker.class)
                .addTag(BaseFinalStageWorker.class.getSimpleName())
                .build();
        return mOneTimeWorkRequest;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
