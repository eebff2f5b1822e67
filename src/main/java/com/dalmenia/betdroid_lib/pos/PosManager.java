package com.dalmenia.betdroid_lib.pos;

import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.login.PosSession;
import com.dalmenia.betdroid_lib.login.TaCContent;
import com.dalmenia.betdroid_lib.settings.BettingSettings;
import com.dalmenia.betdroid_lib.util.Logger;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The operator's back end (POS): synchronous JSON calls to the base URL the configuration gives
 * (generalConfig.posBaseUrl). A failed call throws.
 */
public class PosManager {

    private static PosManager instance;
    private final Gson gson = new Gson();

    public static synchronized PosManager instance() {
        if (instance == null) {
            instance = new PosManager();
        }
        return instance;
    }

    /** The current terms and conditions, or null when the operator has none. */
    public TaCContent getTacContent() throws IOException {
        // Gson parses an empty reply to null, which means "no terms".
        return gson.fromJson(call("GET", "/tac", null), TaCContent.class);
    }

    /** Records the user's acceptance of the terms of the given version. */
    public void acceptTac(String version) throws IOException {
        // gson.toJson quotes and escapes the version, for example 2.1 gives {"version":"2.1"}, and
        // null gives {"version":null}.
        call("POST", "/tac/accept", "{\"version\":" + gson.toJson(version) + "}");
    }

    public Boolean setUserSettings(BettingSettings settings) throws IOException {
        // The reply must be a JSON boolean; an empty reply gives null.
        return gson.fromJson(call("PUT", "/settings", gson.toJson(settings)), Boolean.class);
    }

    /** Registers the device's push token for the session's user; false when the operator did not take it. */
    public boolean registerForPushNotifications(PosSession session, String token) {
        // Unlike the other calls, a failure here is logged and turned into false instead of being
        // thrown.
        try {
            call("POST", "/push/register", "{\"token\":" + gson.toJson(token)
                    + ",\"ssoToken\":" + gson.toJson(session.getSsoTokenString()) + "}");
            return true;
        } catch (IOException e) {
            Logger.e("PosManager", "push registration failed", e);
            return false;
        }
    }

    private String call(String method, String path, String body) throws IOException {
        // The base URL plus the path, for example base + "/tac"; a malformed result throws here.
        URL url = new URL(AppConfig.instance().getGeneralConfig().getPosBaseUrl() + path);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Content-Type", "application/json");
        if (body != null) {
            // Only calls with a body send one; for a GET nothing is written.
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // The status is checked first: getInputStream would throw anyway on a 4xx or 5xx, but
        // without the method and path.
        int code = connection.getResponseCode();
        // Any 2xx passes. For example, 204 yields an empty string, which Gson parses to null.
        if (code / 100 != 2) {
            throw new IOException(method + " " + path + " failed: " + code);
        }
        try (InputStream in = connection.getInputStream()) {
            // The whole reply is read and decoded as UTF-8.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
