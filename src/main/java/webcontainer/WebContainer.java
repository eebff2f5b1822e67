package webcontainer;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper;
import com.dalmenia.betdroid_lib.util.Logger;
import com.dalmenia.betdroid_lib.wrapper_handler.CCBConstants;
import com.dalmenia.betdroid_lib.wrapper_handler.webview.ParentWebChromeClient;
import com.dalmenia.betdroid_lib.wrapper_handler.webview.ParentWebViewClient;
import com.norvomex.bwinwebviewengine.BWinWebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import webbridge.WebEventHandler;

/**
 * Holds the home screen's WebView and its bridge: the page calls
 * {@code JsNativeBridge.sendMessageToNative(json)}, and each message goes to the activity and to
 * every registered handler; {@link #postEvent} hands a message to the page's
 * {@code window.messageFromNative}.
 */
public class WebContainer {

    /**
     * Pages reach the bridge under this name, and getWrapperJs must use the same one.
     */
    public static final String BRIDGE_NAME = "JsNativeBridge";
    /**
     * Request code of the chooser intent. Its result is handed on through onFileChooserResult.
     */
    public static final int FILE_CHOOSER_REQUEST_CODE = 1400;

    public interface UrlHandler {
        boolean handle(String url);
    }

    public interface FileChooserHandler {
        boolean handleFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams params);
    }

    private final HomeActivityWrapper activity;
    private final BWinWebView webView;
    private final Dialog loadingDialog;
    /**
     * Bridge calls arrive on a WebView background thread. Posting here moves message handling and
     * evaluateJavascript onto the main thread, where WebView must be used.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<WebEventHandler> handlers = new ArrayList<>();
    private boolean invalidLobbyLoaded;
    private ValueCallback<Uri[]> filePathCallback;

    private final UrlHandler urlHandler = new UrlHandler() {
        @Override
        public boolean handle(String url) {
            // Pages of the site stay in the WebView; any other address opens outside the app.
            Uri site = Uri.parse(AppConfig.instance().getGeneralConfig().getSiteUrl());
            Uri target = Uri.parse(url);
            // A host-less (relative) URL, or the site's own host with case ignored, stays in the
            // WebView; false lets it load. Another subdomain of the site counts as outside.
            if (target.getHost() == null || target.getHost().equalsIgnoreCase(site.getHost())) {
                return false;
            }
            activity.startActivity(new Intent(Intent.ACTION_VIEW, target));
            return true;
        }
    };

    private final FileChooserHandler fileChooserHandler = new FileChooserHandler() {
        @Override
        public boolean handleFileChooser(ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) {
            // Only one pending callback is kept, so a second chooser before the result replaces
            // the first.
            filePathCallback = callback;
            activity.startActivityForResult(params.createIntent(), FILE_CHOOSER_REQUEST_CODE);
            return true;
        }
    };

    public WebContainer(HomeActivityWrapper activity) {
        this.activity = activity;
        webView = new BWinWebView(activity);
        // Added before any page loads, since an interface only appears in pages loaded after it is
        // added.
        webView.addJavascriptInterface(new JsNativeBridge(), BRIDGE_NAME);
        ParentWebViewClient webViewClient = ParentWebViewClient.getInstance();
        // Initialised before being attached so its first callbacks already have the activity and
        // container.
        webViewClient.init(activity, this);
        webView.setWebViewClient(webViewClient);
        ParentWebChromeClient chromeClient = ParentWebChromeClient.getInstance();
        chromeClient.init(this, activity);
        webView.setWebChromeClient(chromeClient);
        loadingDialog = new Dialog(activity);
        loadingDialog.setContentView(new ProgressBar(activity));
    }

    public void loadUrl(String url) {
        // Shown before the load starts. This class never hides it; getLoadingDialog gives access
        // to it.
        loadingDialog.show();
        webView.loadUrl(url);
    }

    public void addHandler(WebEventHandler handler) {
        // The callback is set before the handler is listed, so it is never null when messages
        // arrive.
        handler.setWebContainerCallback(this);
        handlers.add(handler);
    }

    /** Sends a JSON message to the page. */
    public void postEvent(String message) {
        // message is spliced in as JavaScript source, so it must be JSON text. E.g. {"a":1} runs
        // window.messageFromNative({"a":1}).
        mainHandler.post(() -> webView.evaluateJavascript("window.messageFromNative(" + message + ")", null));
    }

    public class JsNativeBridge {
        @JavascriptInterface
        public void sendMessageToNative(String message) {
            mainHandler.post(() -> {
                try {
                    // A message that isn't a JSON object is logged and dropped, and no one sees
                    // it.
                    JSONObject json = new JSONObject(message);
                    // The activity gets each message first, then the handlers in the order they
                    // were added.
                    activity.messageFromWeb(json);
                    for (WebEventHandler handler : handlers) {
                        handler.messageFromWeb(json);
                    }
                } catch (JSONException e) {
                    Logger.e(Logger.Type.Web, "bad page message: " + message);
                }
            });
        }
    }

    /** Hands the file chooser's result to the page's callback. */
    public void onFileChooserResult(int resultCode, Intent data) {
        if (filePathCallback != null) {
            // parseResult gives null on cancel. The page is answered anyway, since WebView opens
            // no further chooser until it is.
            filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            // Cleared so a later result can't reach a callback already answered.
            filePathCallback = null;
        }
    }

    public WebView getWebView() { return webView; }

    public BWinWebView getBwinWebView() { return webView; }

    public String getGlobalEnvironment() { return AppConfig.instance().getGeneralConfig().getEnvironment(); }

    public String getWrapperJs() {
        // Lets the page call messageToNative(object), which stringifies the object for the bridge.
        return "window.messageToNative = function messageToNative(message) {\n"
                + "    " + BRIDGE_NAME + ".sendMessageToNative(JSON.stringify(message));\n}";
    }

    public boolean isInvalidLobbyLoaded() { return invalidLobbyLoaded; }

    public void setInvalidLobbyLoaded(boolean loaded) { invalidLobbyLoaded = loaded; }

    /** The container serves no page requests itself. */
    public boolean isInterceptEnabled() { return false; }

    public boolean shouldIntercept(String url) { return false; }

    public WebResourceResponse getInterceptedResponse() { return null; }

    public String getWebViewDetails(WebView view) { return CCBConstants.getWebViewVersionDetails(view); }

    /** Downloads the app's own package, which the page links to as an .apk. */
    public void downloadApk() {
        // The notification shows while downloading and stays after completion.
        Uri apk = Uri.parse(AppConfig.instance().getGeneralConfig().getApkUrl());
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        downloads.enqueue(new DownloadManager.Request(apk).setNotificationVisibility(
                DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED));
    }

    public UrlHandler getUrlHandler() { return urlHandler; }

    public Dialog getLoadingDialog() { return loadingDialog; }

    public FileChooserHandler getFileChooserHandler() { return fileChooserHandler; }

}
