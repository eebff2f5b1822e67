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

import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper;

import webcontainer.WebContainer;
import app.async.Logger2;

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
        mActivity = (HomeActivityWrapper) activity;
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        Logger2.d("webview##*", "chromeclint" + "-" + "onCreateWindow");
        WebView newWebView = new WebView(view.getContext());
        ParentWebViewClient pwc = ParentWebViewClient.getInstance();
        pwc.init(mActivity, mWebContainer);
        pwc.setNewWindowCreated(true);
        newWebView.setWebViewClient(pwc);
        WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
        transport.setWebView(newWebView);
        resultMsg.sendToTarget();
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if ((newProgress == 100) && (mWebContainer.getLoadingDialog() != null)) {
            Logger2.d("refres##", "cw-onProgressChanged" );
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
        callback.onCustomViewHidden();
    }

    @TargetApi(21)
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        if( mWebContainer.getFileChooserHandler() != null) return mWebContainer.getFileChooserHandler().handleFileChooser(filePathCallback, fileChooserParams);
        else return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback)
    {
        callback.invoke(origin, true, false);
    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
    }

    @TargetApi(21)
    @Override
    public void onPermissionRequest(PermissionRequest request) {
        request.grant(request.getResources());
    }

}
