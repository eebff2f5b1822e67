package com.dalmenia.betdroid_lib.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.gcm.DeepLinkHandler;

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
        setContentView(webContainer.getWebView());
        webContainer.loadUrl(AppConfig.instance().getGeneralConfig().getSiteUrl());
        webContainer.addHandler(DeepLinkHandler.getInstance(this));
        DeepLinkHandler.getInstance(this).handleDeepLinkData(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        DeepLinkHandler.getInstance(this).handleDeepLinkData(intent);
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
    }
}
