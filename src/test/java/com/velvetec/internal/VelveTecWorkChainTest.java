package com.velvetec.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.velvetec.DeviceCpuClockShadow;
import com.velvetec.client.LocationWarmUp;
import com.velvetec.provider.base.BaseFinalStageWorker;
import com.velvetec.provider.base.BaseWorkObserver;
import com.velvetec.provider.carbon.implworker.worker.CreateCarbonGeoPackageWorker;
import com.velvetec.provider.predict.worker.WarmUpLocationProvidersWorker;
import com.velvetec.workmanager.OneTimeWorkRequest;
import com.velvetec.workmanager.WorkContinuation;
import com.velvetec.workmanager.Worker;
import com.velvetec.workmanager.datatypes.Data;
import com.velvetec.workmanager.datatypes.ExistingWorkPolicy;
import com.velvetec.workmanager.datatypes.WorkInfo;
import com.velvetec.workmanager.datatypes.WorkerParameters;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceCpuClockShadow.class)
public class VelveTecWorkChainTest {
    private Application app;
    private WorkManagerImpl manager;

    /** Asks for a retry on its first {@code retries} attempts, then succeeds with the attempt count it saw. */
    public static class FlakyWorker extends Worker {
        /**
         * The work manager builds the worker reflectively through this constructor, so test
         * settings live in statics. Each test resets them.
         */
        static final AtomicInteger attempts = new AtomicInteger();
        static volatile int retries;

        public FlakyWorker(Context context, WorkerParameters params) {
            super(context, params);
        }

        @Override
        public Result doWork() {
            int attempt = attempts.incrementAndGet();
            // Example: with retries = 1, attempt 1 asks for a retry and attempt 2 succeeds with
            // attempts = 2.
            return attempt <= retries ? Result.retry()
                    : Result.success(new Data.Builder().putLong("attempts", attempt).build());
        }
    }

    @Before
    public void setUp() throws Exception {
        // The scheduler and the work manager are process singletons: start each test afresh.
        for (Class<?> type : new Class<?>[] {WorkManagerImpl.class, PredictorScheduler.class}) {
            // Clearing the singletons must come before getInstance, so the manager is bound to
            // this test's application.
            java.lang.reflect.Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        app = RuntimeEnvironment.getApplication();
        manager = WorkManagerImpl.getInstance(app);
    }

    /** Runs the main looper until the condition holds or the given time has passed. */
    private static void await(long millis, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // The loop checks at least once, after idling, so posted callbacks have run before the
        // condition is read.
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    private WorkInfo.State state(String id) {
        return manager.getCode().BuildConfig(id);
    }

    private WorkInfo.State awaitFinished(String id) throws InterruptedException {
        // The state is null until the work is recorded, so null counts as not finished.
        await(5000, () -> state(id) != null && state(id).isFinished());
        return state(id);
    }

    @Test
    public void getConfigJobRunsWarmUpThenFinalStageAndForwardsTheWarmUpFix() throws Exception {
        // The warm-up needs fine location to ask the providers for a fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        final List<Message> events = new ArrayList<>();
        Handler eventHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                events.add(Message.obtain(message));
            }
        };
        PredictorScheduler scheduler = PredictorScheduler.BuildConfig(app).values(eventHandler);
        final List<WorkInfo> finished = Collections.synchronizedList(new ArrayList<WorkInfo>());
        BaseWorkObserver<Object> observer = new BaseWorkObserver<Object>(app) { };

        Map<String, Object> config = new HashMap<>();
        // These config keys turn the warm-up on for the get-config job and give it a 500 ms
        // duration.
        config.put("android_location_providers_warming_up_get_configs", true);
        config.put("android_location_providers_warming_up_duration_ms_211", 500);
        UUID finalId = scheduler.valueOf(new Data(config));

        assertTrue(observer.observe(finalId.toString(), finished::add));
        // The unique name holds both ids in chain order, warm-up first and then the final stage.
        List<String> chain = manager.getCode().CustomFields("job_config_changed");
        assertEquals(2, chain.size());
        String warmUpId = chain.get(0);
        assertEquals(finalId.toString(), chain.get(1));
        assertEquals(WorkInfo.State.SUCCEEDED, awaitFinished(warmUpId));
        assertEquals(WorkInfo.State.SUCCEEDED, awaitFinished(finalId.toString()));
        await(5000, () -> !finished.isEmpty());
        // The observer fires once, for the final stage only.
        assertEquals(1, finished.size());

        // The warm-up asked the providers for a fix: it reaches the event handler through the scheduler.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.36);
        fix.setLongitude(-74.42);
        // The fix arrives after the chain has finished and still reaches the handler.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!events.isEmpty());
        assertEquals(LocationWarmUp.WARM_UP_LOCATION, events.get(0).what);
        assertEquals("get_config", events.get(0).getData().getString("source"));
        assertEquals(39.36, ((Location) events.get(0).obj).getLatitude(), 1e-9);
    }

    @Test
    public void finalStagePassesTheCarbonWorkersOutputThrough() throws Exception {
        OneTimeWorkRequest carbon = new OneTimeWorkRequest.Builder(CreateCarbonGeoPackageWorker.class).build();
        OneTimeWorkRequest last = BaseFinalStageWorker.createWorkRequest();
        manager.beginUniqueWork("carbon", ExistingWorkPolicy.REPLACE, Collections.singletonList(carbon))
                .then(last).enqueue();

        assertEquals(WorkInfo.State.SUCCEEDED, awaitFinished(last.getStringId()));
        // The XML's element names are hidden strings (blank here), so the package stays empty.
        assertEquals(Collections.singletonMap("carbon_xml_data", ""),
                manager.getCode().values(last.getStringId()).output.getKeyValueMap());
    }

    @Test
    public void retryRunsAFreshWorkerAndTheChainGoesOn() throws Exception {
        // The counters are static and shared across tests, so they are reset here.
        FlakyWorker.attempts.set(0);
        FlakyWorker.retries = 1;
        OneTimeWorkRequest flaky = new OneTimeWorkRequest.Builder(FlakyWorker.class).build();
        OneTimeWorkRequest last = BaseFinalStageWorker.createWorkRequest();
        manager.beginUniqueWork("flaky", ExistingWorkPolicy.KEEP, Collections.singletonList(flaky))
                .then(last).enqueue();

        assertEquals(WorkInfo.State.SUCCEEDED, awaitFinished(last.getStringId()));
        // The retry created a fresh worker, and the final stage passes "attempts" = 2 through.
        assertEquals(2, FlakyWorker.attempts.get());
        assertEquals(2L, manager.getCode().values(last.getStringId()).output.getLong("attempts", 0));

        // A worker that keeps asking for a retry (its resource stays down) runs until it succeeds.
        FlakyWorker.attempts.set(0);
        // All 20_001 attempts must fit in awaitFinished's 5 s, so retries here are not spaced by a
        // long backoff.
        FlakyWorker.retries = 20_000;
        OneTimeWorkRequest stubborn = new OneTimeWorkRequest.Builder(FlakyWorker.class).build();
        manager.beginUniqueWork("stubborn", ExistingWorkPolicy.KEEP, Collections.singletonList(stubborn)).enqueue();
        assertEquals(WorkInfo.State.SUCCEEDED, awaitFinished(stubborn.getStringId()));
    }

    @Test
    public void stopWithInterruptBeforeTheWorkerExistsKeepsTheWorkFromRunning() {
        FlakyWorker.attempts.set(0);
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(FlakyWorker.class).build();
        manager.getCode().CancelReason(request.getWorkSpec());
        WorkerWrapper runner = new WorkerWrapper.Builder(app, (WorkDatabase) manager.getCode(), request.getStringId()).build();
        // The stop comes before run(), so run() must not create the worker. The work stays
        // ENQUEUED and is never attempted.
        runner.stop(true);
        runner.run();
        assertEquals(WorkInfo.State.ENQUEUED, state(request.getStringId()));
        assertEquals(0, FlakyWorker.attempts.get());
    }

    @Test
    public void cancelStopsAWaitingChainAndReplaceCancelsTheOldOne() throws Exception {
        // The worker waits 60 s, so it is still running when the chain is cancelled.
        OneTimeWorkRequest delayed = WarmUpLocationProvidersWorker.BuildConfig(null, 60_000L, "test");
        OneTimeWorkRequest last = BaseFinalStageWorker.createWorkRequest();
        WorkContinuation chain = manager.beginUniqueWork("job", ExistingWorkPolicy.KEEP,
                Collections.singletonList(delayed)).then(last);
        chain.enqueue();
        // Waiting for RUNNING means the cancel hits a live worker, not only queued ones.
        await(5000, () -> state(delayed.getStringId()) == WorkInfo.State.RUNNING);
        assertEquals(WorkInfo.State.RUNNING, state(delayed.getStringId()));

        // The cancel reaches the running worker and the stage still blocked behind it.
        assertTrue(chain.cancelWorkContinuation());
        assertEquals(WorkInfo.State.CANCELLED, state(delayed.getStringId()));
        assertEquals(WorkInfo.State.CANCELLED, state(last.getStringId()));
        assertTrue(!manager.BuildConfig().BuildConfig(delayed.getStringId()));

        // REPLACE under a name with unfinished work cancels it and drops it from the name.
        OneTimeWorkRequest waiting = WarmUpLocationProvidersWorker.BuildConfig(null, 60_000L, "test");
        manager.beginUniqueWork("job2", ExistingWorkPolicy.KEEP, Collections.singletonList(waiting)).enqueue();
        OneTimeWorkRequest next = WarmUpLocationProvidersWorker.BuildConfig(null, 0L, "test");
        // next has no delay, so it finishes quickly. The name ends up holding only its id.
        manager.beginUniqueWork("job2", ExistingWorkPolicy.REPLACE, Collections.singletonList(next)).enqueue();
        assertEquals(WorkInfo.State.SUCCEEDED, awaitFinished(next.getStringId()));
        assertEquals(Collections.singletonList(next.getStringId()), manager.getCode().CustomFields("job2"));
    }

    @Test
    public void pausedChainRunsOnlyWhenRestarted() throws Exception {
        OneTimeWorkRequest delayed = WarmUpLocationProvidersWorker.BuildConfig(null, 300L, "test");
        OneTimeWorkRequest last = BaseFinalStageWorker.createWorkRequest();
        WorkContinuation chain = manager.beginUniqueWork("paused", ExistingWorkPolicy.KEEP,
                Collections.singletonList(delayed)).then(last);
        chain.enqueue();
        await(5000, () -> state(delayed.getStringId()) == WorkInfo.State.RUNNING);

        // Stops the chain while its first worker is running.
        assertTrue(chain.stopWorkContinuation());
        // Well past the 300 ms delay, the paused chain has not moved on.
        await(1000, () -> state(last.getStringId()) != WorkInfo.State.BLOCKED);
        // await timed out after 1 s, which is past the 300 ms delay, and the final stage is still
        // BLOCKED.
        assertEquals(WorkInfo.State.BLOCKED, state(last.getStringId()));
        // Restarting lets the chain run to the end.
        assertTrue(chain.startWorkContinuation());
        assertEquals(WorkInfo.State.SUCCEEDED, awaitFinished(last.getStringId()));
    }
}
