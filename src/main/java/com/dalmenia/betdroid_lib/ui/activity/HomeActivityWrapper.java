package com.dalmenia.betdroid_lib.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.location.LocationHelper;
import com.dalmenia.betdroid_lib.wrapper_handler.DeviceNotificationsHandler;

import org.json.JSONObject;

import webcontainer.WebContainer;

/** The home screen: the site in its WebView, with the page's bridge. */
public class HomeActivityWrapper extends HomeActivity {

    public WebContainer webContainer;
    private boolean emptyTrackingUrlLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webContainer = new WebContainer(this);
        webContainer.addHandler(new DeviceNotificationsHandler(this, webContainer));
        setContentView(webContainer.getWebView());
        webContainer.loadUrl(AppConfig.instance().getGeneralConfig().getSiteUrl());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /** The page has loaded and its bridge is up: location polling starts, when configured. */
    public void onPageLoaded() {
        if (!BetdroidApplication.instance().isCCBInitilized()) {
            BetdroidApplication.instance().setCCBInitilized(true);
            if (AppConfig.instance().getFeaturesConfig().getLocationPollingUpdateInterval() > 0) {
                LocationHelper.getInstance(this).startLocationPool();
            }
        }
    }

    /** A message from the page, before the container hands it to its handlers. */
    public void messageFromWeb(JSONObject message) {
    }

    public void setEmptyTrackingUrlLoaded(boolean loaded) {
        emptyTrackingUrlLoaded = loaded;
    }

    public void onReceiveTitle(WebView view, String title) {
        setTitle(title);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == WebContainer.FILE_CHOOSER_REQUEST_CODE) {
            webContainer.onFileChooserResult(resultCode, data);
        }
        if (requestCode == LocationHelper.REQUEST_CHECK_SETTINGS) {
            LocationHelper.getInstance(this).onActivityResult(requestCode, resultCode, data);
        }
    }
}
