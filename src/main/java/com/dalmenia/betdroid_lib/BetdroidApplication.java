package com.dalmenia.betdroid_lib;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.eventbus.AppEventBus;
import com.dalmenia.betdroid_lib.gcm.AppGcmHelper;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.KibanaConfig;
import com.dalmenia.betdroid_lib.location.GpsLocationData;
import com.dalmenia.kibana.KibanaMessage;
import com.dalmenia.kibana.KinesisLogger;
import com.dalmenia.kibana.model.KibanaDevice;
import com.dalmenia.kibana.model.KibanaDeviceFingerPrint;
import com.dalmenia.betdroid_lib.login.Session;
import com.dalmenia.betdroid_lib.login.UserData;
import com.dalmenia.betdroid_lib.pos.SiteCoreData;
import com.dalmenia.betdroid_lib.web.BrowserController;

import brandconfig.BrandConfig;

/** The wrapper library's Application: a brand subclasses it and installs its parts. */
public abstract class BetdroidApplication extends Application {

    private static BetdroidApplication instance;
    private static String appsflyerDevKey;

    protected BrandConfig mBrandConfig;

    private Handler handler;
    private final AppEventBus eventBus = new AppEventBus();
    private BrowserController mBrowserController;

    public static BetdroidApplication instance() {
        return instance;
    }

    public static Context getContext() {
        // Works only after onCreate has set instance; before that this throws
        // NullPointerException.
        return instance.getApplicationContext();
    }

    public static void setAppsflyeDevkey(String devKey) {
        appsflyerDevKey = devKey;
    }

    /** Installs the brand's configuration and helpers. */
    public abstract void initializeBrandFlavor();

    public String getAppsflyerKey() {
        return appsflyerDevKey;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first: getContext(), Prefs' context-free reads and AppConfig.instance() all go
        // through it.
        instance = this;
        // Bound to the main looper, so work posted here runs on the UI thread whichever thread
        // posts it.
        handler = new Handler(Looper.getMainLooper());
        // isSingleApp() and getBrandConfig() read mBrandConfig, which is null unless the brand
        // sets it here.
        initializeBrandFlavor();
        // Throws IllegalStateException when the shipped file is missing, so start-up stops.
        AppConfig config = AppConfig.loadShipped(this);
        // The shipped JSON must carry clientConfig and kibanaConfig; this line and the next
        // dereference both.
        Prefs.putClientConfig(this, config.getClientConfig());
        initKibana(config.getKibanaConfig());
        AppGcmHelper.registerOnGCM(this);
    }

    public AppEventBus getEventBus() {
        return eventBus;
    }

    /** True for a brand's own app for one state: no state code goes into its links' hosts. */
    public boolean isSingleApp() {
        // Throws NullPointerException if the brand left mBrandConfig unset.
        return mBrandConfig.isStandAloneApp();
    }

    /** Prepares the telemetry logger and the message it fills for every event. */
    private void initKibana(KibanaConfig kibana) {
        KinesisLogger logger = KinesisLogger.getInstance();
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        String versionName;
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup only leaves the version empty; the message is still built.
            versionName = null;
        }
        logger.setKibanaMessage(new KibanaMessage(versionName,
                new KibanaDeviceFingerPrint(new KibanaDevice(deviceId, Build.MODEL, Build.VERSION.RELEASE)), null));
        logger.init(this, kibana.getPoolId(), kibana.getStreamId(), kibana.isEnabled(), kibana.isFromCCB(),
                kibana.isToCCB(), kibana.getRegion());
    }

    /** True once the operator's configuration has been loaded (the shipped one here). */
    public boolean isValidSate() {
        // instance() loads the shipped file first when nothing is loaded yet.
        return AppConfig.instance() != null;
    }

    public void setmBrowserController(BrowserController browserController) {
        mBrowserController = browserController;
    }

    public BrandConfig getBrandConfig() {
        return mBrandConfig;
    }

    public Handler getHandler() {
        return handler;
    }

    private SiteCoreData siteCoreData;
    private int workFlowType = -1;

    /** The Sitecore content, or null until it is loaded. */
    public SiteCoreData getSiteCoreData() {
        return siteCoreData;
    }

    public void setSiteCoreData(SiteCoreData siteCoreData) {
        this.siteCoreData = siteCoreData;
    }

    /** The POS workflow type of the logged-in session; -1 when none is set. */
    public int getWorkFlowType() {
        return workFlowType;
    }

    private boolean ccbInitilized;
    private GpsLocationData gpsLocationData;

    /** True once the page has loaded and its bridge (the CCB) is up. */
    public boolean isCCBInitilized() {
        return ccbInitilized;
    }

    public void setCCBInitilized(boolean initilized) {
        ccbInitilized = initilized;
    }

    /** The device's address from the last address lookup, or null. */
    public GpsLocationData getGpsLocationData() {
        return gpsLocationData;
    }

    public void setGpsLocationData(GpsLocationData gpsLocationData) {
        this.gpsLocationData = gpsLocationData;
    }

    private String ipAddressFromPos;

    /** The user's country code (ISO 3166), from the device's locale. */
    public String getCountryID() {
        // Empty when the first locale names no country.
        return getResources().getConfiguration().getLocales().get(0).getCountry();
    }

    /** The device's address as the POS saw it; null until a POS answer reports it. */
    public String getIpAddressFromPos() {
        return ipAddressFromPos;
    }

    /** The logged-in user's data, or null while logged out. */
    public UserData getUserData() {
        // A new UserData on every call, built from the stored last username, which is "" when none
        // was stored.
        return Session.instance().getPosSession() == null ? null : new UserData(Prefs.getLastUsername(this));
    }
}
