package com.dalmenia.betdroid_lib.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.wrapper_handler.CCBConstants;
import com.dalmenia.betdroid_lib.wrapper_handler.GPayHandler;
import com.norvomex.lib_googlePay.ui.GpayActivity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import webcontainer.WebContainer;

/** The home screen: the site in its WebView, with the page's bridge. */
public class HomeActivityWrapper extends HomeActivity {

    /** The identity check (IxsaFenHandler) runs for this code, and its screen answers with it. */
    public static final int IXSAFEN_REQUEST_CODE = 1231;
    public static final String EVENT_IXSAFEN_RESULT = "ixsaFenResult";
    /** GPayHandler starts GpayActivity for these codes. */
    public static final int GPAY_AVAILABILITY_REQUEST_CODE = 1000;
    public static final int GPAY_PAYMENT_REQUEST_CODE = 1001;

    public WebContainer webContainer;
    private boolean emptyTrackingUrlLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webContainer = new WebContainer(this);
        webContainer.addHandler(new GPayHandler(this));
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
        } else if (requestCode == GPAY_AVAILABILITY_REQUEST_CODE && data != null) {
            Map<String, Object> parameters = new HashMap<>();
            parameters.put("gpayAllowed", data.getBooleanExtra(GpayActivity.EXTRA_ALLOWED, false));
            webContainer.postEvent(CCBConstants.getFormattedCCBJson("gPayAvailabilityStatus", parameters));
        } else if (requestCode == GPAY_PAYMENT_REQUEST_CODE && data != null) {
            Map<String, Object> parameters = new HashMap<>();
            if (resultCode == RESULT_OK) {
                parameters.put("paymentData", data.getStringExtra(GpayActivity.EXTRA_PAYMENT_DATA));
                webContainer.postEvent(CCBConstants.getFormattedCCBJson("gPayPaymentResponse", parameters));
            } else {
                parameters.put("errorCode", data.getIntExtra(GpayActivity.EXTRA_ERROR_CODE, 0));
                parameters.put("errorMessage", data.getStringExtra(GpayActivity.EXTRA_ERROR_MESSAGE));
                webContainer.postEvent(CCBConstants.getFormattedCCBJson("gPayErrorResponse", parameters));
            }
        }
    }
}
