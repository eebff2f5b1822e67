package com.dalmenia.betdroid_lib.brandconfig;

import android.content.Context;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.FeaturesConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.FeedbackConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.GeneralConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.KibanaConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.PlayMarketConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.PortalConfig;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** The app's configuration, read from the JSON file the app ships (assets/app_config.json). */
public class AppConfig {

    public static final String CONFIG_FILE = "app_config.json";

    private static AppConfig instance;

    private GeneralConfig generalConfig;
    private FeaturesConfig featuresConfig;
    private KibanaConfig kibanaConfig;

    /**
     * Falls back to loading the shipped file when onCreate has not done so yet. That fallback
     * needs BetdroidApplication's instance.
     */
    public static synchronized AppConfig instance() {
        if (instance == null) {
            loadShipped(BetdroidApplication.getContext());
        }
        return instance;
    }

    /** Makes the configuration the app ships its configuration. */
    public static AppConfig loadShipped(Context context) {
        // try-with-resources closes the asset stream on every path.
        try (InputStream in = context.getAssets().open(CONFIG_FILE)) {
            return load(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            // An unreadable file stops start-up instead of letting the app run without
            // configuration.
            throw new IllegalStateException("cannot read " + CONFIG_FILE, e);
        }
    }

    /** Makes the given configuration JSON the app's configuration. */
    public static synchronized AppConfig load(String json) {
        // Replaces the previous configuration outright; fields absent from the JSON become null
        // and are not kept from the old one.
        instance = new Gson().fromJson(json, AppConfig.class);
        return instance;
    }

    public GeneralConfig getGeneralConfig() { return generalConfig; }

    public FeaturesConfig getFeaturesConfig() { return featuresConfig; }

    public KibanaConfig getKibanaConfig() { return kibanaConfig; }

    private FeedbackConfig feedbackConfig;
    private PortalConfig portalConfig;

    public FeedbackConfig getFeedbackConfig() { return feedbackConfig; }

    public PortalConfig getPortalConfig() { return portalConfig; }

    private PlayMarketConfig playMarketConfig;

    public PlayMarketConfig getPlayMarketConfig() { return playMarketConfig; }

    /** The operator's switches that Prefs reads, under their Prefs keys. */
    private JsonObject clientConfig;

    public JsonObject getClientConfig() { return clientConfig; }
}
