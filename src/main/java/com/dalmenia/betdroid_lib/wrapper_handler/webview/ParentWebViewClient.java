/*
 * Handles page life-cycle events for the main WebView and for pop-ups opened through
 * ParentWebChromeClient, using one shared instance that init binds to an activity and a
 * WebContainer. On page start and finish it may inject the messageToNative JS bridge, and it posts
 * an ON_PAGE_LOAD event back to the container. Load errors, HTTP errors, SSL failures, lost
 * renderers and blank pages are reported to Kibana. Requests may be answered from the container's
 * intercepted response. URL loads are routed to the dialer, an APK download, a Chrome tab for
 * pop-ups, or the container's own URL handler. init must run before any callback, since the
 * callbacks read the stored fields.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.webview;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.SSLErrorConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.FirebaseConfig;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper;
import com.dalmenia.betdroid_lib.util.Logger;
import com.dalmenia.betdroid_lib.util.SystemHelper;
import com.dalmenia.betdroid_lib.util.Utility;
import com.dalmenia.betdroid_lib.wrapper_handler.CCBConstants;
import com.dalmenia.betdroid_lib.wrapper_handler.WrapperUrlLoadingHandler;
import com.dalmenia.kibana.model.KibanaEventTracker;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.norvomex.bwinwebviewengine.BWinWebView;

import java.io.ByteArrayInputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SignatureException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import webcontainer.WebContainer;

public class ParentWebViewClient extends WebViewClient {

    private static ParentWebViewClient instance;

    WebContainer mWebContainer;

    Activity mActivity;

    /**
     * The engine's WebView from the container; JS is injected into this view and not into the view
     * passed to a callback, so a callback from a pop-up still injects here.
     */
    BWinWebView mBwinWebView;

    public static ParentWebViewClient getInstance() {
        if (instance == null) {
            instance = new ParentWebViewClient();
        }

        return instance;
    }

    /**
     * Set by ParentWebChromeClient.onCreateWindow and cleared by shouldOverrideUrlLoading after it
     * sends one URL to a Chrome tab; it is shared by every WebView using this instance.
     */
    private boolean isNewWindowCreated;


    public void init(Activity activity, WebContainer webContainer) {
        mActivity = activity;
        mWebContainer = webContainer;
        // The engine view is read once here, not on each callback.
        mBwinWebView = mWebContainer.getBwinWebView();
    }

    private Certificate getX509Certificate(SslCertificate sslCertificate) {
        // saveState stores the encoded certificate under the "x509-certificate" key; a missing key
        // gives null, and so do bytes that fail to parse.
        Bundle bundle = SslCertificate.saveState(sslCertificate);
        byte[] bytes = bundle.getByteArray("x509-certificate");
        if (bytes == null)
            return null;
        try {
            CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
            return certFactory.generateCertificate(new ByteArrayInputStream(bytes));
        } catch (CertificateException e) {
            return null;
        }
    }

    /**
     * Every SSL error path ends here. Loading may be stopped per the config, then the default
     * WebViewClient handling runs, which cancels the request, and then a dialog built from the
     * error and the config is shown. sslErrorConfig can be null when no config is stored.
     */
    private void handlingInValidSSLError(WebView view, SslErrorHandler handler, SslError error,
                                         SSLErrorConfig sslErrorConfig) {
        if (sslErrorConfig != null) {
            if (sslErrorConfig.isEnableStopLoading()) {
                view.stopLoading();
            }

        }
        super.onReceivedSslError(view,handler, error);
        Utility.showSslErrorDialog(view, error, sslErrorConfig);
    }

    private static void proceedtheURl(SslErrorHandler handler, SSLErrorConfig sslErrorConfig) {
        if (sslErrorConfig.isEnableProceed()) {
            handler.proceed();

        }
    }

    private static void stopLoading(WebView view, SSLErrorConfig sslErrorConfig) {
        if (sslErrorConfig != null) {
            if (sslErrorConfig.isEnableStopLoading()) {
                view.stopLoading();
            }

        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The blank-page check runs asynchronously, so its result arrives after the rest of this
        // method has run.
        checkIfPageIsBlank(view);
        super.onPageFinished(view, url);

        mWebContainer.postEvent("{\"eventName\": \"ON_PAGE_LOAD\"," + "\"parameters\":" + "{\"URL\":" + "\"" + url + "\"" + "}}");
        ((HomeActivityWrapper) mActivity).onPageLoaded();

        try {
            String globalEnv = mWebContainer.getGlobalEnvironment();
            Logger.d("Performance","getGlobalEnvironment==="+globalEnv);
            // For an environment name beginning with qa in any case, such as QA2, the container's
            // wrapper JS is evaluated again after each page load; other names and an empty value
            // skip this.
            if (!TextUtils.isEmpty(globalEnv)) {
                if (globalEnv.toLowerCase().startsWith("qa")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        mBwinWebView.evaluateJavascript(mWebContainer.getWrapperJs(), null);
                        Logger.d("Performance","onPageFinished=== wrapper JS function added manually..");                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.d("Performance","onPageFinished==="+url);

        // The log shows the flag before it is set; after the first finished page it is always
        // true.
        Logger.i("single-app","webcontainer-isInvalidLobbyLoaded--"+mWebContainer.isInvalidLobbyLoaded());
        if(!mWebContainer.isInvalidLobbyLoaded()){
            mWebContainer.setInvalidLobbyLoaded(true);
        }

   }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

        // The bridge is injected when interception is off, or for a URL containing the promo host
        // even with interception on. The script makes window.messageToNative pass its argument as
        // JSON text to JsNativeBridge.sendMessageToNative.
        if (!mWebContainer.isInterceptEnabled() || url.contains("promo.region.example")) {
            try {
                // evaluateJavascript exists only from KitKat onward, hence the check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    String wrapperJs =
                            "window.messageToNative = function messageToNative(message) {\n" +
                                    "    JsNativeBridge.sendMessageToNative(JSON.stringify(message));\n" +
                                    "}";
                    mBwinWebView.evaluateJavascript(wrapperJs, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        try {
            // This older callback reports to Kibana only on Android M and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                KibanaEventTracker.getInstance().sendWebViewError(mWebContainer.getWebViewDetails(view), failingUrl, String.valueOf(errorCode), description);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        try {
            // view.getUrl() is the page's current URL, so the report names the page and not the
            // resource that failed.
            KibanaEventTracker.getInstance().sendWebViewError(mWebContainer.getWebViewDetails(view), view.getUrl(), String.valueOf(errorResponse.getStatusCode()), errorResponse.getReasonPhrase());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        try {
            // The stored SSL config is JSON read into SSLErrorConfig. Gson gives null when nothing
            // is stored, and that null config goes on to handlingInValidSSLError.
            String loadSslErrorConfig = Prefs.getSSLConfigData(mActivity);
            Gson gson = new Gson();
            SSLErrorConfig sslErrorConfig = gson.fromJson(loadSslErrorConfig, SSLErrorConfig.class);

            // sslVerify adds a certificate check, but every outcome reaches the same handler: a
            // missing certificate, a successful check, or any thrown exception.
            if (sslErrorConfig != null && sslErrorConfig.isSslVerify()) {
                SslCertificate serverCert = error.getCertificate();

                Certificate x509Certificate = getX509Certificate(serverCert);
                if (x509Certificate == null || serverCert == null) {
                    handlingInValidSSLError(view, handler, error, sslErrorConfig);
                } else {
                    try {
                        // verify with the certificate's own public key succeeds only when the
                        // certificate is signed by that key.
                        x509Certificate.verify(x509Certificate.getPublicKey());
                        handlingInValidSSLError(view, handler, error, sslErrorConfig);
                    } catch (CertificateException e) {
                        handlingInValidSSLError(view, handler, error, sslErrorConfig);
                    } catch (NoSuchAlgorithmException e) {
                        handlingInValidSSLError(view, handler, error, sslErrorConfig);
                    } catch (InvalidKeyException e) {
                        handlingInValidSSLError(view, handler, error, sslErrorConfig);
                    } catch (NoSuchProviderException e) {
                        handlingInValidSSLError(view, handler, error, sslErrorConfig);
                    } catch (SignatureException e) {
                        handlingInValidSSLError(view, handler, error, sslErrorConfig);
                    }
                }
            } else {
                handlingInValidSSLError(view, handler, error, sslErrorConfig);
            }

            // Both reports are sent after the handler, so the request has already been cancelled.
            // Any exception here, including one from the reports, is only logged.
            SystemHelper.sendSSLErrorLogPortalKibana(error, mActivity);

            // The Kibana error code is the primary error number with "-SSL-CertificateError"
            // appended; for example, 3 gives "3-SSL-CertificateError".
            KibanaEventTracker.getInstance().sendWebViewSSLError(mWebContainer.getWebViewDetails(view), view.getUrl(), error.getPrimaryError() + "-SSL-CertificateError", error.getCertificate().toString(), error.toString());
        }
        catch (Exception e){
            Logger.d("Performance","exception in SSLError handling::"+e.toString());
            e.printStackTrace();
        }
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        // Returning true tells WebView the app has dealt with the lost renderer; the default path
        // returns false, which makes the system end the app.
        if (Prefs.isRenderProcessEnabled(BetdroidApplication.instance())) {
            Logger.d("FIrebase", "render process1");
            if (view != null) {
                if (Prefs.isEnableWebViewReload(BetdroidApplication.instance())) {
                    // A WebView whose renderer is gone cannot be used again: the screen is built
                    // anew, with a new WebView that loads the site, and the old one is destroyed.
                    mActivity.recreate();
                }
            }
            try {
                // Reports go out only on M and later, and on O and later, where it exists,
                // didCrash is added to the description.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Logger.d("FIrebase", "render process2");
                    Logger.d("FIrebase","url :" + mBwinWebView);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        KibanaEventTracker.getInstance().sendWebViewError(CCBConstants.getWebViewVersionDetails(view), view.getUrl(), WebViewHelper.render_process_error_code, WebViewHelper.render_process_error_desc + "-" +
                                detail.didCrash());

                    } else {
                        KibanaEventTracker.getInstance().sendWebViewError(CCBConstants.getWebViewVersionDetails(view), view.getUrl(), WebViewHelper.render_process_error_code, WebViewHelper.render_process_error_desc);

                    }
                }
            } catch (Exception e) {
                Logger.d("FIrebase", "render process");
                e.printStackTrace();
            }
            return true;
        } else {
            Logger.d("FIrebase", "render process3");
            return super.onRenderProcessGone(view, detail);
        }
    }


    @TargetApi(21)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();

        // The container decides which URLs to intercept. This runs off the main thread, and a
        // failure while building the response falls back to a normal network load.
        if (mWebContainer.isInterceptEnabled() && !TextUtils.isEmpty(url)
                && mWebContainer.shouldIntercept(url)) {
            try {
                return mWebContainer.getInterceptedResponse();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // The Firebase config is read from stored JSON on every navigation; when crash tracking is
        // on, the URL is recorded under the CrashTracking key.
        String fcmConfigData = Prefs.getAppLoggeFirebaseData(mActivity);
        Gson gson = new Gson();
        FirebaseConfig firebaseConfig = gson.fromJson(fcmConfigData, FirebaseConfig.class);
        if (firebaseConfig != null && firebaseConfig.isEnableCrashTrackingUrl()) {
            FirebaseCrashlytics.getInstance().setCustomKey("CrashTracking", url);

        }
        // An APK link starts a download but does not end handling, so the URL still goes on
        // through the checks below.
        if (url.contains(".apk")) {
            mWebContainer.downloadApk();
        }
        if (url.startsWith("tel:")) {
            try {
                final Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
                    mActivity.startActivity(intent);
                }
                // Returns true even when no dialer app resolves, so the WebView never tries to
                // load a tel: link; an exception skips this return and falls through to the URL
                // handler.
                return true;

            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The first URL after a pop-up opens goes to a Chrome tab and clears the flag, so
            // later URLs load normally.
            if (isNewWindowCreated) {
                WrapperUrlLoadingHandler.launchUrlInChromeTab(mActivity, url);
                isNewWindowCreated = false;
                return true;
            }
        }
        // When the container has a handler, its answer decides whether the WebView loads the URL;
        // otherwise the default false lets it load.
        if (mWebContainer.getUrlHandler() != null) {
            return mWebContainer.getUrlHandler().handle(url);
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                KibanaEventTracker.getInstance().sendWebViewError(mWebContainer.getWebViewDetails(view), view.getUrl(), String.valueOf(error.getErrorCode()), error.getDescription().toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // Defers to the default, which returns null, so the request loads normally.
        return super.shouldInterceptRequest(view, url);
    }
    private void checkIfPageIsBlank(WebView webView){
        // evaluateJavascript returns the value JSON-encoded, so empty body text comes back as the
        // two-character string "" and only that is reported as blank. Whitespace-only text counts
        // as blank too, since trim runs first.
        webView.evaluateJavascript(
                "(function() { return document.body.innerText.trim(); })();",
                new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        if (s != null) {
                            if (s.equals("\"\"")) {
                                KibanaEventTracker.getInstance().sendWebViewError(CCBConstants.getWebViewVersionDetails(webView), webView.getUrl(), WebViewHelper.webview_blank_page_error_code, WebViewHelper.webview_blank_page_error_desc);
                                Logger.e(Logger.Type.Web,"JavaScript eval: page is blank");
                            }
                        }
                    }
                });

    }

    public boolean isNewWindowCreated() {
        return isNewWindowCreated;
    }

    /**
     * Called with true from ParentWebChromeClient.onCreateWindow.
     */
    public void setNewWindowCreated(boolean newWindowCreated) {
        isNewWindowCreated = newWindowCreated;
    }

}
