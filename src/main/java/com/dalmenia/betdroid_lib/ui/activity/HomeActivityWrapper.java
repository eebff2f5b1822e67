package com.dalmenia.betdroid_lib.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.wrapper_handler.CCBConstants;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import webcontainer.WebContainer;

/** The home screen: the site in its WebView, with the page's bridge. */
public class HomeActivityWrapper extends HomeActivity {

    /** The identity check (IxsaFenHandler) runs for this code, and its screen answers with it. */
    public static final int IXSAFEN_REQUEST_CODE = 1231;
    public static final String EVENT_IXSAFEN_RESULT = "ixsaFenResult";

    public WebContainer webContainer;
    private boolean emptyTrackingUrlLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webContainer = new WebContainer(this);
        setContentView(webContainer.getWebView());
        webContainer.loadUrl(AppConfig.instance().getGeneralConfig().getSiteUrl());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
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
        } else if (requestCode == IXSAFEN_REQUEST_CODE && resultCode == IXSAFEN_REQUEST_CODE && data != null) {
            Map<String, Object> parameters = new HashMap<>();
            parameters.put("Front_id", data.getStringExtra("Front_id"));
            parameters.put("Back_id", data.getStringExtra("Back_id"));
            parameters.put("Doc_Type", data.getStringExtra("Doc_Type"));
            webContainer.postEvent(CCBConstants.getFormattedCCBJson(EVENT_IXSAFEN_RESULT, parameters));
        }
    }
}
