/*
 * Keeps one shared instance that turns push payloads and deep-link URLs into JSON events posted to
 * the web container through getWebContainerCallback, or into ACTION_VIEW intents for external
 * browser links. handleDeepLinkData reads known extras from a launching intent and routes each to
 * a handler. URLs pass through handlePushNavigation, which chooses between the external browser,
 * an in-app browser link, an AppsFlyer navigation link and the generic NAVIGATE_TO event built by
 * buildNavigateToMessage. Without a web container callback, events are dropped. Posting a deep
 * link and launching a browser also need the home Activity supplied through getInstance(Activity).
 */
package com.dalmenia.betdroid_lib.gcm;

import webbridge.WebEventHandler;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.deeplinking.actions.DeepLinkActionFactory;
import com.dalmenia.betdroid_lib.deeplinking.actions.WrapperAction;
import com.dalmenia.betdroid_lib.util.LocaleHelper;
import com.dalmenia.betdroid_lib.util.Logger;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;
import com.dalmenia.betdroid_lib.util.Utility;
import com.dalmenia.betdroid_lib.wrapper_handler.CCBConstants;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DeepLinkHandler extends WebEventHandler implements GcmMessageHandler {

    private static final String TAG = "DeepLinkHandler";

    /**
     * Created lazily by either getInstance overload and shared by the push listener and the
     * activities that call in.
     */
    private static DeepLinkHandler instance;

    /**
     * Starts external browser intents and must be set before handleDeepLink posts anything; it
     * stays null after the no-argument getInstance until an Activity is supplied.
     */
    private Activity homeActivity;

    private DeepLinkHandler() {
        // do nothing
    }

    private DeepLinkHandler(Activity context) {
        homeActivity = context;
    }

    public static DeepLinkHandler getInstance() {
        if (instance == null) {
            instance = new DeepLinkHandler();
        }

        return instance;
    }

    /**
     * The first call creates the instance with this Activity. Later calls replace the Activity
     * only when it is non-null, so passing null keeps the previous one.
     */
    public static DeepLinkHandler getInstance(Activity context) {
        if (instance == null) {
            instance = new DeepLinkHandler(context);
        } else if(context != null){
            instance.homeActivity = context;
        }

        return instance;
    }

    /**
     * Does nothing, so push messages routed here from the listener have no effect; navigation is
     * driven by handleDeepLinkData instead.
     */
    @Override
    public void handleMessage(Context context, Bundle payload) {
    }

    /**
     * Returns false for every payload.
     */
    public boolean isValidCCB(String payload) {
        return false;
    }

    @Override
    public void messageFromWeb(JSONObject jsonObject) {
        Logger.a("deeplinkHandler", "received message from web");
    }

    /**
     * Wraps the type in a map under "autoCashoutType" and formats it as a "MyBetsNavigation"
     * message; an empty type posts nothing.
     */
    public void handleAutoCashOutPushNavigation(String autoCashoutType) {

        if (!TextUtils.isEmpty(autoCashoutType)) {
            Map<String,Object> autoCashOutData = new HashMap<>();
            autoCashOutData.put("autoCashoutType",autoCashoutType);
            sendPushNavigation(CCBConstants.getFormattedCCBJson("MyBetsNavigation",autoCashOutData));
        }
    }

    /**
     * The title only gates the call; the posted event is fixed and does not carry it.
     */
    public void handleFreeBetPushNavigation(String eventTitle) {

        if (!TextUtils.isEmpty(eventTitle)) {
            sendPushNavigation("{\"eventName\":\"openFreeBets\"}");
        }
    }

    /**
     * The title is inserted unquoted as the parameters value, so it must already be valid JSON.
     * For example, {"id":1} gives {"eventName": "LiveAlertScreenNavigation"
     * ,"parameters":{"id":1}}.
     */
    public void handleLiveAlertsPushNavigation(String eventTitle) {

        if (!TextUtils.isEmpty(eventTitle)) {
            sendPushNavigation("{\"eventName\": \"LiveAlertScreenNavigation\" ,\"parameters\":" + eventTitle + "}");
        }
    }


    /**
     * In single-app mode the URL is used as given; otherwise its state-wise form is used, falling
     * back to the original when that is null or empty. Any exception is caught and printed.
     */
    public void handlePushNavigation(String url) {

        try {
            String stateWiseUrl;
            if(BetdroidApplication.instance().isSingleApp()){
                stateWiseUrl = url;
            }else {
                stateWiseUrl = Utility.getStateWiseDeepLinkUrl(url);
            }
            if (stateWiseUrl == null || TextUtils.isEmpty(stateWiseUrl)) {
                stateWiseUrl = url;
            }
            // Without a web container callback nothing below runs, including the external browser
            // path.
            if (!TextUtils.isEmpty(stateWiseUrl) && getWebContainerCallback() != null) {

                if (TextUtils.isEmpty(stateWiseUrl)) {
                    return;
                }

                Uri parsedURI = Uri.parse(stateWiseUrl);
                if (parsedURI.isAbsolute()) {


                    // isAbsolute guarantees a scheme, and this comparison is case-sensitive. An
                    // openinbrowser parameter wins over openInappBrowser.
                    if (parsedURI.getScheme().equals("bwinex")) {
                        String cashierUrl = StringHelper.getQueryParameterIgnoreCase(parsedURI, "openinbrowser");

                        if (!StringHelper.isEmptyString(cashierUrl)) {
                            onInterceptOpenInExternalBrowser(cashierUrl);
                            return;
                        }

                        String openInAppBrowser = StringHelper.getQueryParameterIgnoreCase(parsedURI, "openInappBrowser");
                        if (!StringHelper.isEmptyString(openInAppBrowser)) {
                            Logger.i("showm", "line-153");
                            Logger.i("appsflyer_test", "handleDeepLink-157");

                            handleDeepLink(openInAppBrowser);

                            return;
                        }
                    } else if ("navigation".equals(parsedURI.getHost())) {
                        // If building the AppsFlyer link throws, control falls through to the
                        // generic handleDeepLink call below.
                        try {
                            Logger.i("appsflyer_test", "navigation" + parsedURI);
                            Logger.i("showm", "line-161");
                            Logger.i("appsflyer_test", "handleDeepLink-168");

                            handleDeepLink(DeepLinkActionFactory.getAppsFlyerOnelinkUrl(parsedURI));

                            return;

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                Logger.i("showm", "line-169");
                Logger.i("appsflyer_test", "handleDeepLink-178");

                // Passes the original url argument, not stateWiseUrl; handleDeepLink applies its
                // own host rewriting.
                handleDeepLink(url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Parses the payload as a JSON object and merges every key of the portal's win-tracking object
     * into it, overwriting keys that clash. For example, {"betId":"7"} with tracking
     * {"src":"push"} posts parameters {"betId":"7","src":"push"}. A payload that is not a JSON
     * object posts nothing.
     */
    private void handleBetResultPushNavigation(String payload) {

        try {

            JSONObject winTrackedobj = new JSONObject(payload);
            //apply tracking
            if (AppConfig.instance().getPortalConfig() != null) {
                JSONObject othertrackedObj = AppConfig.instance().getPortalConfig().getWinNotificationTrackObj();

                // An empty tracking object still prints as "{}", so the merge runs and just adds
                // no keys.
                if (!TextUtils.isEmpty(othertrackedObj.toString())) {
                    try {
                        // Reparsed from the raw payload so the merge starts from the original
                        // fields.
                        winTrackedobj = new JSONObject(payload);
                        Iterator<String> keys = othertrackedObj.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            winTrackedobj.put(key,othertrackedObj.get(key));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                }

            }

            if (!TextUtils.isEmpty(winTrackedobj.toString())) {

                Logger.d("winNotification",winTrackedobj.toString());

                sendPushNavigation("{\"eventName\": \"BetScreenNavigation\" ,\"parameters\":" + winTrackedobj +"}");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only on an absolute cashierex URL (any case) that carries an openinbrowser parameter,
     * which is read with the encoding-aware lookup; every other URL is ignored.
     */
    public void handleOpeningExternalChromeBrowser(String publicUrl) {
        try {
            if (!TextUtils.isEmpty(publicUrl) && getWebContainerCallback() != null) {

                if (!TextUtils.isEmpty(publicUrl)) {
                    Uri parsedURI = Uri.parse(publicUrl);
                    if (parsedURI.isAbsolute()) {
                        if (parsedURI.getScheme().equalsIgnoreCase("cashierex")) {

                            String cashierUrl = StringHelper.getQueryEncodingParameterIgnoreCase(parsedURI, "openinbrowser");
                            if (!StringHelper.isEmptyString(cashierUrl)) {
                                onInterceptOpenInExternalBrowser(cashierUrl);
                                return;
                            }

                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void onInterceptOpenInExternalBrowser(String cashierUrl) {

        String uri = null;
        try {
            uri = URLDecoder.decode(cashierUrl, "utf-8");
        } catch (UnsupportedEncodingException e) {
            Logger.e(Logger.Type.Web.name(), "BaseWebViewClient.onInterceptBwinExUriScheme" + " Error while parse url:", e);
        }

        if (StringHelper.isEmptyString(uri)) {
            return;
        }

        if (AppConfig.instance().getGeneralConfig().isEnableDeepLinkDomains()) {
            if (!UiHelper.checkDeepLinkUrlHost(BetdroidApplication.instance(), uri))
                return;
        }

        try {
            homeActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        } catch (ActivityNotFoundException e) {
            Logger.e(Logger.Type.Web.name(), "BaseWebViewClient.onInterceptBwinExUriScheme" + " Error open intent:", e);
        } catch (Exception e) {
        }
    }

    /**
     * Drops the message when there is no callback or the message is null.
     */
    private void sendPushNavigation(String message) {
        if (getWebContainerCallback() != null && message != null) {
            getWebContainerCallback().postEvent(message);
        }
    }

    /**
     * Runs the domain allow-check when it is enabled, then extracts the domain; an empty domain
     * posts nothing. A domain listed in the generic hosts gets the last state code inserted after
     * its first label, so "sports.example.com" with state "nj" becomes "sports.nj.example.com".
     * Exceptions, such as a missing portal config, are logged and swallowed.
     */
    public void handleDeepLink(String url) {
        try {

            if (AppConfig.instance().getGeneralConfig().isEnableDeepLinkDomains()) {
                if (!UiHelper.checkDeepLinkUrlHost(BetdroidApplication.instance(), url))
                    return;
            }
            Logger.i("appsflyer_test", "handleDeepLink-98" + url);
            String domainName = AppHelper.getDomainName(url);
            if (!TextUtils.isEmpty(domainName)) {

                if (AppHelper.containsCaseInsensitive(domainName, (ArrayList<String>) AppConfig.instance().getPortalConfig().getGenericUrlHosts())) {
                    // The limit of 2 splits only at the first dot. A domain with no dot leaves no
                    // second part, and the resulting exception is caught below.
                    String[] split = domainName.split("\\.", 2);
                    String stateUrl = AppHelper.replaceHostInUrl(url, split[0] + "." + Prefs.getLastStateCode(BetdroidApplication.instance()) + "." + split[1]);
                    Logger.i("showm", "line*-109");
                    if (!TextUtils.isEmpty(url) && getWebContainerCallback() != null && homeActivity != null) {
                        getWebContainerCallback().postEvent(buildNavigateToMessage(stateUrl));
                    }

                } else {
                    Logger.i("showm", "line*-115");
                    Logger.d(TAG, "handleDeepLink() called with: url = [" + url + "]");
                    if (!TextUtils.isEmpty(url) && getWebContainerCallback() != null && homeActivity != null) {
                        getWebContainerCallback().postEvent(buildNavigateToMessage(url));
                    }
                }

            }

        } catch (Exception e1) {
            Logger.i("single-app", "deepLink_handler" + e1.getMessage());
        }
    }

    /**
     * Produces {"eventName":"NAVIGATE_TO","parameters":{"URL":url,"language":current language}}.
     */
    private static String buildNavigateToMessage(String url) throws JSONException {
        JSONObject parameters = new JSONObject();
        parameters.put("URL", url);
        parameters.put("language", LocaleHelper.getCurrentLanguage());
        JSONObject message = new JSONObject();
        message.put("eventName", "NAVIGATE_TO");
        message.put("parameters", parameters);
        return message.toString();
    }

    /**
     * Checks each payload extra separately, so one intent can post several events. The
     * other-levels URL is resolved state-wise, or kept as is in single-app mode, then handed to
     * handlePushNavigation, which resolves it again. Only when that URL is empty does the
     * WrapperAction.DEEP_LINK extra get used.
     */
    public void handleDeepLinkData(Intent intent) {
        if (intent != null && intent.getExtras() != null) {

            String winPayload = intent.getExtras().getString("betresult_payload_key");
            if (!TextUtils.isEmpty(winPayload)) {
                handleBetResultPushNavigation(winPayload);
            }

            String autoCashOutType = intent.getExtras().getString("autoCashoutType");
            if (!TextUtils.isEmpty(autoCashOutType)) {
                handleAutoCashOutPushNavigation(autoCashOutType);
            }

            String freeBetsPayload = intent.getExtras().getString("free_bet_payload_key");
            if (!TextUtils.isEmpty(freeBetsPayload)) {
                handleFreeBetPushNavigation(freeBetsPayload);
            }

            String LiveAlertsPayload = intent.getExtras().getString("live_alert_payload_key");
            if (!TextUtils.isEmpty(LiveAlertsPayload)) {
                handleLiveAlertsPushNavigation(LiveAlertsPayload);
            }

            //for otherlevels handling
            String urlpayload = intent.getExtras().getString("other_level_url_key");
            String deeplinkUrlWeb = "";
            if (urlpayload != null && !TextUtils.isEmpty(urlpayload)) {
                if(BetdroidApplication.instance().isSingleApp()){
                    deeplinkUrlWeb = urlpayload;
                }else {
                    deeplinkUrlWeb = Utility.getStateWiseDeepLinkUrl(urlpayload);
                }
                if (deeplinkUrlWeb != null && !TextUtils.isEmpty(deeplinkUrlWeb))
                    urlpayload = deeplinkUrlWeb;
            }
            if (!TextUtils.isEmpty(urlpayload)) {
                Logger.i("showm", "line*-270");
                handlePushNavigation(urlpayload);
            } else {
                String deeplinkUrl = intent.getExtras().getString(WrapperAction.DEEP_LINK);
                if (!TextUtils.isEmpty(deeplinkUrlWeb))
                    deeplinkUrl = deeplinkUrlWeb;
                if (!TextUtils.isEmpty(deeplinkUrl)) {
                    Logger.i("appsflyer_test", "DEEP_LINK" + deeplinkUrl);
                    Logger.i("showm", "line*-280");

                    handlePushNavigation(deeplinkUrl);
                }
            }

        }
    }
}
