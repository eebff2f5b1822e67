/*
 * One shared WebChromeClient for the host screen; init must run before any WebView callback
 * arrives, since the callbacks read the WebContainer and activity it stores. It opens pop-up
 * windows by giving a fresh WebView the shared ParentWebViewClient, flagged as a new window. It
 * dismisses the container's loading dialog at full progress and forwards page titles to the
 * activity. Location, camera and microphone go only to pages whose scheme and host match the
 * configured site.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.webview;

import android.annotation.TargetApi;
import android.app.Activity;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper;
import com.dalmenia.betdroid_lib.util.Logger;

import java.util.ArrayList;
import java.util.List;

import webcontainer.WebContainer;

public class ParentWebChromeClient extends WebChromeClient {

    private static ParentWebChromeClient instance;

    private WebContainer mWebContainer;

    private HomeActivityWrapper mActivity;

    private String TAG = ParentWebChromeClient.class.getName();

    public static ParentWebChromeClient getInstance()
    {
        if (instance == null)
        {
            instance = new ParentWebChromeClient();
        }

        return instance;
    }

    public void init(WebContainer wc, Activity activity)
    {
        mWebContainer = wc;
        // The cast throws if the activity is not a HomeActivityWrapper, and init can be called
        // again to rebind the shared instance.
        mActivity = (HomeActivityWrapper) activity;
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        Logger.d("webview##*", "chromeclint" + "-" + "onCreateWindow");
        WebView newWebView = new WebView(view.getContext());
        ParentWebViewClient pwc = ParentWebViewClient.getInstance();
        pwc.init(mActivity, mWebContainer);
        // The flag makes the shared ParentWebViewClient send the next non-tel URL it is asked
        // about to a Chrome tab instead of loading it, and then reset itself.
        pwc.setNewWindowCreated(true);
        newWebView.setWebViewClient(pwc);
        WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
        transport.setWebView(newWebView);
        // The transport carries the new WebView back to the opener, and returning true tells
        // WebView that the window was created.
        resultMsg.sendToTarget();
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // The dialog is dismissed only once loading reaches 100; when there is no dialog, nothing
        // happens.
        if ((newProgress == 100) && (mWebContainer.getLoadingDialog() != null)) {
            Logger.d("refres##", "cw-onProgressChanged" );
            mWebContainer.getLoadingDialog().dismiss();
        }

    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        mActivity.onReceiveTitle(view, title);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
        // Calling onCustomViewHidden at once ends any full-screen custom view as soon as it is
        // offered.
        callback.onCustomViewHidden();
    }

    @TargetApi(21)
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        // A container handler decides the chooser result; without one the default is used, which
        // returns false.
        if( mWebContainer.getFileChooserHandler() != null) return mWebContainer.getFileChooserHandler().handleFileChooser(filePathCallback, fileChooserParams);
        else return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback)
    {
        // The last argument, false, means the decision is not retained, so the prompt comes again
        // on the next request.
        callback.invoke(origin, isSiteOrigin(origin), false);
    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
    }

    @TargetApi(21)
    @Override
    public void onPermissionRequest(PermissionRequest request) {
        List<String> granted = new ArrayList<>();
        // Only video and audio capture are kept; for example, a request from the site for camera
        // plus protected media is granted the camera alone.
        for (String resource : request.getResources()) {
            if (PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource) || PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource)) {
                granted.add(resource);
            }
        }
        // A request holding no camera or microphone resource is denied even when it comes from the
        // site.
        if (isSiteOrigin(request.getOrigin().toString()) && !granted.isEmpty()) {
            request.grant(granted.toArray(new String[0]));
        } else {
            request.deny();
        }
    }

    /** Only the configured site's own pages get the device's location, camera and microphone. */
    private static boolean isSiteOrigin(String origin) {
        Uri site = Uri.parse(AppConfig.instance().getGeneralConfig().getSiteUrl());
        Uri from = Uri.parse(origin);
        // Only scheme and host are compared, ignoring case, so a different port or path on the
        // same host still matches.
        return site.getScheme().equalsIgnoreCase(from.getScheme()) && site.getHost().equalsIgnoreCase(from.getHost());
    }

}
