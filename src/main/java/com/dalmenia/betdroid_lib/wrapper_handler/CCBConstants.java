package com.dalmenia.betdroid_lib.wrapper_handler;

import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/** Forms of the messages (CCB) that the app and the page exchange. */
public class CCBConstants {

    /** {"eventName": eventName, "parameters": {...params}} */
    public static String getFormattedCCBJson(String eventName, Map<String, Object> params) {
        JSONObject message = new JSONObject();
        try {
            message.put("eventName", eventName);
            // JSONObject.put with a null value removes the key, so a null eventName leaves
            // "eventName" out instead of writing null.
            message.put("parameters", new JSONObject(params));
        } catch (JSONException e) {
            // If a put fails, whatever was already put is still returned, so the output may lack
            // keys.
            e.printStackTrace();
        }
        return message.toString();
    }

    /** The WebView's user agent, which names its engine and version, for error reports. */
    public static String getWebViewVersionDetails(WebView webView) {
        return webView.getSettings().getUserAgentString();
    }
}
