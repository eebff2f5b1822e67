/*
 * Lazily created singleton that sends instrumentation JSON to an Amazon Kinesis stream. init
 * builds Cognito credentials and a KinesisRecorder on a background task. Each log call mutates the
 * shared KibanaMessage (low-battery flag, UTC timestamp, optional session id, event details) and
 * serialises it. The JSON goes to the local logger and, when enabled, to Crashlytics, then to
 * another background task that saves and submits it. init and setKibanaMessage must both have run
 * first; until the recorder and message exist, log calls send nothing.
 */
package com.dalmenia.kibana;

import android.content.Context;

import com.amazonaws.AmazonClientException;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisRecorder;
import com.amazonaws.regions.Regions;
import com.dalmenia.betdroid_lib.util.Logger;
import com.dalmenia.kibana.model.KibanaDevice;
import com.dalmenia.kibana.model.KibanaEventDetails;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.io.File;

import app.async.AsyncTask;

/**
 * Amazon Kinesis logger to log information to Amazon
 */
public class KinesisLogger {

    /**
     * Static, set by initRecorder and read at send time through getStreamId; null before the first
     * init completes.
     */
    private static String STREAM_ID;
    /**
     * Stays null until the background init finishes, and the log methods check it, so events
     * logged before then are dropped.
     */
    private KinesisRecorder kinesisRecorder;

    /**
     * Built once and reused: a later initRecorder with another pool or region keeps the first
     * provider, while the new recorder takes the new region.
     */
    private File directory;
    private AWSCredentialsProvider provider;
    /**
     * Set by init and used by initRecorder, the battery check and the preference lookup.
     */
    private Context context;
    private static KinesisLogger instance;
    /**
     * One shared object mutated by every log call; values set by an earlier call remain until
     * overwritten.
     */
    private KibanaMessage kibanaMessage;
    /**
     * Overwritten by initRecorder's enabled argument and by updateDynaconKibanaLoggerFlag,
     * whichever runs last.
     */
    private boolean enableKibana = true;

    private boolean enableFromCCB = true;
    private boolean enableToCCB = true;

    /**
     * Crashlytics forwarding and session ids stay off until their update methods turn them on.
     */
    private boolean enableFirebaseCrashAnalyticsCustomLogs = false;
    private boolean enableSessionTracking = false;

    private KinesisLogger() {

    }

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static KinesisLogger getInstance() {
        if (instance == null) {
            instance = new KinesisLogger();
        }
        return instance;
    }

    /**
     * Initialises the Cognito credentials and the Kinesis recorder on a background thread.
     */
    private void initializeAwsMobileClient(final Context context, final String poolId, final String streamId, final boolean enabled
            , final String awsRegionName) {

        // Only AmazonClientException is caught here; initRecorder already swallows every other
        // exception itself.
        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                try {
                    initRecorder(poolId, streamId, enabled, awsRegionName);
                } catch (AmazonClientException e) {
                    e.printStackTrace();
                    Logger.error("######", "kinesis.submitAll failed" + e.getMessage());
                }
                return null;
            }
        }.execute((Void) null);
    }

    private void sendFirebaseCrashalyticsCustomLogs(String log) {
        if (enableFirebaseCrashAnalyticsCustomLogs) {
            FirebaseCrashlytics.getInstance().log(log);
        }
    }

    /**
     * Context and CCB flags are replaced on every call, but once a recorder exists the pool,
     * stream, enabled and region arguments of later calls are ignored.
     */
    public void init(Context context, final String poolId, String streamId, final boolean enabled
            , boolean fromCCBEnabled, boolean toCCBEnabled, final String awsRegionName) {
        this.context = context;
        enableFromCCB = fromCCBEnabled;
        enableToCCB = toCCBEnabled;
        if (kinesisRecorder == null) {
            initializeAwsMobileClient(context, poolId, streamId, enabled, awsRegionName);
        }
    }

    public void initRecorder(String poolId, String streamId, boolean enabled, String awsRegionName) {
        try {
            STREAM_ID = streamId;
            enableKibana = enabled;
            // Without a context from init, getCacheDir throws NullPointerException, which is
            // caught below and leaves the recorder null; an unknown region name ends the same way.
            if (directory == null || provider == null) {
                directory = context.getCacheDir();
                provider = new CognitoCachingCredentialsProvider(context, poolId,
                        // Identity Pool ID
                        Regions.fromName(awsRegionName)); // Region
            }

            // The recorder keeps saved records in the cache directory until they are submitted.
            kinesisRecorder = new KinesisRecorder(
                    directory,
                    Regions.fromName(awsRegionName),
                    provider
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends log to kinesis for device details
     */
    public void logDeviceFingerPrint() {
        try {
            if (enableKibana && kinesisRecorder != null) {
                KibanaMessage message = getKibanaMessage();
                if (message != null)
                {
                    // Expects the message to carry a fingerprint with a device; if either is
                    // missing, the NullPointerException is caught below and nothing is sent.
                    KibanaDevice device = message.getDeviceFingerPrint().getDevice();
                    device.setLowBattery(KibanaUtils.isDeviceBatteryLow(context));
                    message.setTimestamp(KibanaUtils.getCurrentTimeStamp());
                    if (enableSessionTracking) {
                        // The session id is the device uuid, a dash, and the stored
                        // KIBANA_EVENT_TRACK_UNIQUEID int (default 1), so uuid abc with nothing
                        // stored gives abc-1.
                        message.setAppSessionId(device.getUuid()+"-"+PrefUtil.getDefaultSharedPreferences(context).getInt("KIBANA_EVENT_TRACK_UNIQUEID",1));
                    }
                    Logger.log("Kibanas logs",new Gson().toJson(message));
                    sendFirebaseCrashalyticsCustomLogs(new Gson().toJson(message));

                    // The message becomes a string before the asynchronous send, so later changes
                    // to the shared object do not alter this record.
                    sendRecordsToKinesis(new Gson().toJson(message));
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * sends records to kinesis for application instrumentation
     *
     * @param eventDetails given kibana event detail
     */
    public void logKibanaEvent(KibanaEventDetails eventDetails) {
        try {
            if (enableKibana && kinesisRecorder != null && eventDetails != null) {
                KibanaMessage message = getKibanaMessage();
                if (message != null)
                {
                    KibanaDevice device = message.getDeviceFingerPrint().getDevice();
                    device.setLowBattery(KibanaUtils.isDeviceBatteryLow(context));
                    message.setTimestamp(KibanaUtils.getCurrentTimeStamp());
                    if (enableSessionTracking) {
                        message.setAppSessionId(device.getUuid()+"-"+PrefUtil.getDefaultSharedPreferences(context).getInt("KIBANA_EVENT_TRACK_UNIQUEID",1));
                    }
                    // Replaces the event details on the shared message; a later
                    // logDeviceFingerPrint still carries them, since it never clears them.
                    message.setKibanaEventDetails(eventDetails);
                    Logger.log("Kibanas logs",new Gson().toJson(message));
                    sendFirebaseCrashalyticsCustomLogs(new Gson().toJson(message));

                    sendRecordsToKinesis(new Gson().toJson(message));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call saves one record and then submits everything queued, including records left from
     * earlier failed submissions; any failure is only printed.
     */
    public void sendRecordsToKinesis(final String jsonRecord) {

        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                try {
                    Logger.log("##Kinesis Log is##",jsonRecord);
                    // Reads the recorder field when the task runs; the record is stored as the
                    // string's bytes in the platform default charset.
                    kinesisRecorder.saveRecord(jsonRecord.getBytes(), getStreamId());
                    kinesisRecorder.submitAllRecords();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        }.execute((Void) null);
    }

    public void updateDynaconCCBEventFlag(boolean fromCCBEnabled, boolean toCCBEnabled) {
        enableFromCCB = fromCCBEnabled;
        enableToCCB = toCCBEnabled;
    }

    public static String getStreamId() {
        return STREAM_ID;
    }

    public KibanaMessage getKibanaMessage() {
        return kibanaMessage;
    }

    public void setKibanaMessage(KibanaMessage kibanaMessage) {
        this.kibanaMessage = kibanaMessage;
    }

    /**
     * A later initRecorder call overwrites this with its own enabled argument.
     */
    public void updateDynaconKibanaLoggerFlag(boolean enableKibana) {
        this.enableKibana = enableKibana;
    }

    public void updateFirebaseCustomCrashAnalytics(boolean enableFirebaseCrashAnalyticsCustomLogs) {
        this.enableFirebaseCrashAnalyticsCustomLogs = enableFirebaseCrashAnalyticsCustomLogs;

    }

    public void updateSessionTrackingEnabled(boolean enabled) {

        enableSessionTracking = enabled;

    }
}
