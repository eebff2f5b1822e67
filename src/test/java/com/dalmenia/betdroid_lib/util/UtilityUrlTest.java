package com.dalmenia.betdroid_lib.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.DialogsTestApp;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.login.PosSession;
import com.dalmenia.betdroid_lib.login.Session;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = DialogsTestApp.class)
public class UtilityUrlTest {

    private void login() {
        // sso1 becomes sessionKey and {SSO}; sess1 and user1 fill {SESSIONTOKEN} and {USERTOKEN}.
        Session.instance().setPosSession(new PosSession("sso1", new PosSession.PosTokens("sess1", "user1")));
    }

    @After
    public void logout() {
        // The session is shared state, so it is cleared after every test; the logged-out check
        // depends on this.
        Session.instance().setPosSession(null);
    }

    @Test
    public void constructUrlAddsSessionKeyAndLanguage() {
        login();
        // sessionKey is appended after any existing query with &; lang is added only when the URL
        // has no {LANG} placeholder.
        assertEquals("https://x.com/p?a=1&sessionKey=sso1&lang=en", Utility.constructURL("https://x.com/p?a=1"));
        assertEquals("https://x.com/en/p?sessionKey=sso1", Utility.constructURL("https://x.com/{LANG}/p"));
    }

    @Test
    public void fixUrlFillsSessionPlaceholdersAndEmptiesThemLoggedOut() {
        String url = "https://x.com/{LANG}?sso={SSO}&w={WORKFLOWTYPE}&u={USERTOKEN}&s={SESSIONTOKEN}";
        // When logged out, the session placeholders become empty, while {WORKFLOWTYPE} is -1 in
        // both cases.
        assertEquals("https://x.com/en?sso=&w=-1&u=&s=", Utility.fixUrl(url));
        login();
        assertEquals("https://x.com/en?sso=sso1&w=-1&u=user1&s=sess1", Utility.fixUrl(url));
    }

    @Test
    public void queryParamsAndQueryString() {
        // The space before " id" is trimmed away; a URL with no query gives null rather than an
        // empty map.
        Map<String, String> params = Utility.getQueryParamsfromNoNProtocol("app://open?page=home& id=7");
        assertEquals("{page=home, id=7}", params.toString());
        assertNull(Utility.getQueryParamsfromNoNProtocol("app://open"));

        Map<String, String> map = new LinkedHashMap<>();
        map.put("utm source", "a&b");
        map.put("utm_medium", "é");
        // Form encoding: a space becomes +, & becomes %26, and é becomes its UTF-8 bytes %C3%A9.
        assertEquals("utm+source=a%26b&utm_medium=%C3%A9", Utility.maptoQueryString(map));
    }

    @Test
    public void trackingUrlFillsCampaignValuesAndNeedsATemplate() {
        HomeActivityWrapper wrapper = Robolectric.buildActivity(HomeActivityWrapper.class).get();
        SharedPreferences prefs = BetdroidApplication.getContext().getSharedPreferences(Prefs.PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().putString("tracking_place_holder", "https://t.example.com/?wmid={wmid}&btag={btag}&c={campaign}")
                .putString("campaign_payload", "{\"WMID\":\"\\\"w1\\\"\",\"BTAG\":\"b2\"}")
                .putString("utm_parameters", "{\"utm_source\":\"app\"}").commit();
        // UTM parameters are appended after the filled template.
        assertEquals("https://t.example.com/?wmid=w1&btag=b2&c=&utm_source=app", Utility.constructTrackingURL(false, wrapper));

        prefs.edit().putString("tracking_place_holder", new String("")).commit();
        // An empty template gives no tracking URL.
        assertNull(Utility.constructTrackingURL(false, wrapper));
    }

    @Test
    public void stateCodeGoesIntoGenericHostsOnly() throws Exception {
        Context context = BetdroidApplication.getContext();
        context.getSharedPreferences(Prefs.PREFS_NAME, Context.MODE_PRIVATE).edit().putString("last_state_code", "nj").commit();
        String shipped;
        try (InputStream in = context.getAssets().open(AppConfig.CONFIG_FILE)) {
            shipped = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // This only works if the shipped config contains exactly this empty list; the mixed-case
        // host shows that matching ignores case.
        AppConfig.load(shipped.replace("\"genericUrlHosts\": []", "\"genericUrlHosts\": [\"Sports.Example.com\"]"));
        try {
            // The state code goes in after the first host label; the port, path, query and
            // fragment stay as they were.
            assertEquals("https://sports.nj.example.com:8443/en?x=1#top", Utility.getStateWiseDeepLinkUrl("https://sports.example.com:8443/en?x=1#top"));
            assertEquals("https://casino.example.com/en", Utility.getStateWiseDeepLinkUrl("https://casino.example.com/en"));
        } finally {
            // Restores the shipped config so later tests do not see the added host.
            AppConfig.load(shipped);
        }
    }
}
