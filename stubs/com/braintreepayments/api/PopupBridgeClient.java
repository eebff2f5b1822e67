/*
 * Stand-in for Braintree's popup-bridge client (com.braintreepayments.api:popup-bridge), which no
 * registry here serves. Only the members PopupUtils calls. The page opens a popup with
 * window.popupBridge.open(url): the URL opens in the browser; when the popup returns to
 * <returnUrlScheme>://popupbridgev1/..., the activity is resumed with that URI, and
 * deliverPopupBridgeResult hands its path and query to the page's window.popupBridge.onComplete.
 */
package com.braintreepayments.api;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class PopupBridgeClient {

    public interface PopupBridgeErrorListener {
        void onError(Exception error);
    }

    static final String POPUP_BRIDGE_NAME = "popupBridge";
    static final String POPUP_BRIDGE_URL_HOST = "popupbridgev1";

    private final FragmentActivity activity;
    private final WebView webView;
    private final String returnUrlScheme;
    private PopupBridgeErrorListener errorListener;

    public PopupBridgeClient(FragmentActivity activity, WebView webView, String returnUrlScheme) {
        this.activity = activity;
        this.webView = webView;
        this.returnUrlScheme = returnUrlScheme;
        webView.addJavascriptInterface(this, POPUP_BRIDGE_NAME);
    }

    public void setErrorListener(PopupBridgeErrorListener listener) {
        errorListener = listener;
    }

    @JavascriptInterface
    public String getReturnUrlPrefix() {
        return returnUrlScheme + "://" + POPUP_BRIDGE_URL_HOST + "/";
    }

    /** Opens the popup's URL; the return scheme must be registered for the popup to come back. */
    @JavascriptInterface
    public void open(String url) {
        Intent returnIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getReturnUrlPrefix()))
                .setPackage(activity.getPackageName());
        if (activity.getPackageManager().queryIntentActivities(returnIntent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty()) {
            if (errorListener != null) {
                errorListener.onError(new IllegalStateException("The return url scheme " + returnUrlScheme
                        + " is not registered in the AndroidManifest.xml"));
            }
            return;
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Hands a popup's return URI, if the activity was opened with one, to the page. */
    public void deliverPopupBridgeResult(FragmentActivity activity) {
        Uri uri = activity.getIntent().getData();
        if (uri == null || !returnUrlScheme.equals(uri.getScheme()) || !POPUP_BRIDGE_URL_HOST.equals(uri.getHost())) {
            return;
        }
        activity.getIntent().setData(null);
        JSONObject result = new JSONObject();
        JSONObject queryItems = new JSONObject();
        try {
            for (String name : uri.getQueryParameterNames()) {
                queryItems.put(name, uri.getQueryParameter(name));
            }
            result.put("path", uri.getPath());
            result.put("queryItems", queryItems);
            result.put("hash", uri.getFragment());
        } catch (JSONException e) {
            if (errorListener != null) {
                errorListener.onError(e);
            }
            return;
        }
        webView.evaluateJavascript("window.popupBridge.onComplete(null, " + result + ");", null);
    }
}
