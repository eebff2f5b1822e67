/*
 * Keeps a per-instance set of observed work ids and, for each one, an Observer on the work's
 * Observable that passes WorkInfo to a Callback only once the state is finished. observe and
 * cancelAll run under one static LOCK shared by all instances. cancelAll strips every observer
 * from each tracked work, cancels it and empties the set. Both methods print the stack trace and
 * return false on any exception.
 */
package com.velvetec.provider.base;

import android.content.Context;

import com.velvetec.internal.WorkManagerImpl;
import com.velvetec.workmanager.WorkManager;
import com.velvetec.workmanager.datatypes.WorkInfo;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Observable;
import java.util.Observer;
import java.util.UUID;

public abstract class BaseWorkObserver<DataInput> {


    public final boolean cancelAll() {

        try {

            synchronized (LOCK) {
                for (String workId : workIds) {
                    Observable workObservable = workManager.getWorkObservable(workId);
                    // Removes all observers of that work, including any that were added outside
                    // this class.
                    workObservable.deleteObservers();
                    workManager.cancelWorkById(UUID.fromString(workId));
                }
                workIds.clear();
            }

            return true;

        } catch(Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Start Observe the Worker
     */
    public final boolean observe(String workId, Callback<WorkInfo> callback) {

        try {

            synchronized (LOCK) {

                //Do not allow multiple observe for the same workId
                if (workIds.contains(workId)) {
                    // A repeated id returns false and leaves the existing observer in place.
                    return false;
                }

                Observer observer = new Observer() {
                    @Override
                    public void update(Observable o, Object arg) {
                        if (arg instanceof  WorkInfo) {
                            WorkInfo workInfo = (WorkInfo) arg;
                            // Arguments that are not WorkInfo, and states that are not finished,
                            // are ignored.
                            if(workInfo.getState().isFinished()) {
                                callback.onChanged(workInfo);
                            }
                        }
                    }
                };

                workManager.getWorkObservable(workId).addWorkObserver(observer);
                // The id is tracked only after registration succeeds, so a failure leaves it free
                // for a later observe.
                workIds.add(workId);


            }
            return true;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public BaseWorkObserver(Context context) {
        // Held weakly so that this observer does not keep the context alive.
        this.contextRef = new WeakReference<>(context);
        this.workManager = (WorkManagerImpl) WorkManager.getInstance(context);
    }

    protected final WeakReference<Context> contextRef;

    private HashSet<String> workIds = new HashSet<>();
    private static final Object LOCK = new Object();

    private WorkManagerImpl workManager;
}
