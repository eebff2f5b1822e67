package com.dalmenia.betdroid_lib;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.pos.SiteCoreData;

import brandconfig.BrandConfig;

/** The wrapper library's Application: a brand subclasses it and installs its parts. */
public abstract class BetdroidApplication extends Application {

    private static BetdroidApplication instance;
    private static String appsflyerDevKey;

    protected BrandConfig mBrandConfig;

    private Handler handler;

    public static BetdroidApplication instance() {
        return instance;
    }

    public static Context getContext() {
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
        instance = this;
        handler = new Handler(Looper.getMainLooper());
        initializeBrandFlavor();
        AppConfig.instance();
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
}
