package com.velvetec.workmanager;

import android.content.Context;

import com.velvetec.internal.WorkManagerImpl;
import com.velvetec.workmanager.datatypes.ExistingWorkPolicy;

import java.util.List;

/**
 * Entry point of the work manager: begins chains of unique work.
 */
public abstract class WorkManager {

    public static WorkManager getInstance(Context context) {
        return WorkManagerImpl.getInstance(context);
    }

    public abstract WorkContinuation beginUniqueWork(String uniqueWorkName, ExistingWorkPolicy policy,
            List<OneTimeWorkRequest> work);
}
