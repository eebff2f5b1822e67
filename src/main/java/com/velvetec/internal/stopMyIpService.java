package com.velvetec.internal;

import com.velvetec.workmanager.datatypes.Data;

import java.util.UUID;

/** The predictor scheduler: each call runs one job for a config and returns its final stage's id. */
public interface stopMyIpService {

    /** The get_config job. */
    UUID valueOf(Data data);

    /** The geolocate-in job. */
    UUID BuildConfig(Data data);

    /** The init job. */
    UUID CancelReason(Data data);

    /**
     * Job actions. This enum shares its name with the BuildConfig method above.
     */
    enum BuildConfig {
        PAUSE_JOB, RESTART_JOB, DESTROY_JOB
    }
}
