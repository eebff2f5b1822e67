package com.dalmenia.betdroid_lib.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.webkit.WebView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.gcm.FirebaseConstant;
import com.dalmenia.betdroid_lib.util.Utility;
import com.dalmenia.betdroid_lib.wrapper_handler.webview.WebViewHelper;
import com.dalmenia.betdroid_lib.wrapper_handler.CCBConstants;
import com.dalmenia.betdroid_lib.wrapper_handler.GPayHandler;
import com.norvomex.lib_googlePay.ui.GpayActivity;
import com.dalmenia.betdroid_lib.location.LocationHelper;
import com.dalmenia.betdroid_lib.wrapper_handler.DeviceNotificationsHandler;
import com.dalmenia.betdroid_lib.gcm.DeepLinkHandler;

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
    public static final int LOCATION_PERMISSION_REQUEST_CODE = 77;

    public WebContainer webContainer;
    private boolean emptyTrackingUrlLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebViewHelper.setEnableWebViewInspect(this);
        WebViewHelper.initWebViewController(this);
        try {
            webContainer = new WebContainer(this);
        } catch (RuntimeException e) {
            // The device has no usable WebView.
            WebViewHelper.handleWebViewNotInstalled(this, e);
            return;
        }
        webContainer.addHandler(new GPayHandler(this));
        webContainer.addHandler(new DeviceNotificationsHandler(this, webContainer));
        webContainer.addHandler(DeepLinkHandler.getInstance(this));
        setContentView(webContainer.getWebView());
        webContainer.loadUrl(AppConfig.instance().getGeneralConfig().getSiteUrl());
        DeepLinkHandler.getInstance(this).handleDeepLinkData(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        DeepLinkHandler.getInstance(this).handleDeepLinkData(intent);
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
        if (FirebaseConstant.EVENT_LOGIN_SUCCESS.equals(message.optString("eventName"))) {
            Utility.displayFastLoginDlg(this, FirebaseConstant.EVENT_LOGIN_SUCCESS);
        }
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
        if (requestCode == LocationHelper.REQUEST_CHECK_SETTINGS) {
            LocationHelper.getInstance(this).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Utility asks for the location permission with this code; once granted, polling starts.
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            LocationHelper.getInstance(this).requestLocation();
        }
    }
}
