package com.dalmenia.betdroid_lib.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.login.TaCContent;
import com.dalmenia.betdroid_lib.network.retrofit2.ServiceImpl;
import com.dalmenia.betdroid_lib.network.retrofit2.TACAcceptResponseListener;
import com.dalmenia.betdroid_lib.network.retrofit2.TACResponseListener;
import com.dalmenia.betdroid_lib.settings.BettingSettings;

import com.dalmenia.start.Config;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import standin.OperatorServer;

@RunWith(RobolectricTestRunner.class)
public class ServiceImplTest {

    /**
     * A new server for each test, stopped in stop().
     */
    private OperatorServer operator;

    @Before
    public void pointAtOperator() throws Exception {
        operator = new OperatorServer();
        // ServiceImpl sends its requests to posBaseUrl, here the local server.
        Config.set("generalConfig", "posBaseUrl", operator.url());
    }

    @After
    public void stop() {
        operator.stop();
    }

    @Test
    public void loadsAndAcceptsTheTermsAndStoresSettings() throws Exception {
        // The terms the server returns. Their version, "7", is what acceptance sends back.
        operator.holdTac("{\"version\":\"7\",\"title\":\"Terms\",\"text\":\"Play fair.\"}");
        CompletableFuture<Object> loaded = new CompletableFuture<>();
        new ServiceImpl(RuntimeEnvironment.getApplication(), new TACResponseListener() {
            // Either callback completes the future, so get() returns on success or failure and
            // waits at most 5 s.
            public void onSuccess(TaCContent tac) { loaded.complete(tac); }
            public void onFailure(Exception e) { loaded.complete(e); }
        }).loadTACText();
        assertEquals("Play fair.", ((TaCContent) loaded.get(5, TimeUnit.SECONDS)).getText());

        CompletableFuture<Object> accepted = new CompletableFuture<>();
        // Accepting the terms takes a FragmentActivity.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new ServiceImpl(activity, new TACAcceptResponseListener() {
            public void onAcceptSuccess() { accepted.complete("ok"); }
            public void onAcceptFailure(Exception e) { accepted.complete(e); }
        }).acceptTACText(activity);
        assertEquals("ok", accepted.get(5, TimeUnit.SECONDS));
        assertEquals("7", operator.acceptedTacVersions.get(0));

        // setUserSettings answers directly. It returns true when the server takes the settings,
        // with the JSON body shown below.
        assertTrue(new ServiceImpl().setUserSettings(new BettingSettings("decimal", true)));
        assertEquals("{\"oddsFormat\":\"decimal\",\"acceptOddsChanges\":true}", operator.settings.get(0));
    }

    @Test
    public void serverErrorsReachTheListenersAndSettingsAnswerFalse() throws Exception {
        // Stopped before any call so every request fails.
        operator.stop();
        CompletableFuture<Object> loaded = new CompletableFuture<>();
        new ServiceImpl(RuntimeEnvironment.getApplication(), new TACResponseListener() {
            public void onSuccess(TaCContent tac) { loaded.complete(tac); }
            public void onFailure(Exception e) { loaded.complete(e); }
        }).loadTACText();
        assertTrue(loaded.get(5, TimeUnit.SECONDS) instanceof Exception);
        // A failed settings request returns false instead of throwing.
        assertFalse(new ServiceImpl().setUserSettings(new BettingSettings("decimal", true)));
    }
}
