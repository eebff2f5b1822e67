package com.ixsafen.android.sdk.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.google.gson.Gson;
import com.ixsafen.android.sdk.capture.analytics.EnterpriseAnalytics;
import com.ixsafen.android.sdk.capture.analytics.EnterpriseAnalytics_Factory;
import com.ixsafen.android.sdk.capture.analytics.SegmentAnalytics;
import com.ixsafen.android.sdk.capture.analytics.SegmentAnalytics_Factory;
import com.ixsafen.android.sdk.capture.common.di.SdkIxsafenProductionModule_ProvideAnalyticsApi$ixsafen_capture_sdk_core_releaseFactory;
import com.ixsafen.android.sdk.capture.common.di.SdkModule;
import com.ixsafen.android.sdk.capture.common.di.SdkModule_ProvideEnterpriseConfigFactory;
import com.ixsafen.android.sdk.capture.common.di.SdkModule_ProvideSardineExecutorFactory;
import com.ixsafen.android.sdk.capture.config.EnterpriseConfig;
import com.ixsafen.android.sdk.capture.config.EnterpriseFeatures;
import com.ixsafen.android.sdk.capture.internal.ui.countryselection.GetCountriesForDocumentTypeUseCase_Factory;
import com.ixsafen.android.sdk.capture.ui.widget.ScalableVideoPlayerListener;
import com.ixsafen.android.sdk.capture.ui.widget.ScalableVideoPlayerView;
import com.ixsafen.android.sdk.capture.utils.CountryCode;
import com.ixsafen.android.sdk.capture.utils.RawResourceReader;
import com.segment.analytics.Analytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import dagger.internal.InstanceFactory;

@RunWith(RobolectricTestRunner.class)
public class IxsafenSdkPartsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void countriesForDocumentTypeAreTheValidOnesSortedByName() {
        // The factories are wired by hand with fixed instances, so the real resource reader and
        // Gson are used. Sorted by country name, the order is Germany, Spain, United Kingdom,
        // United States, which gives DE, ES, GB, US.
        List<CountryCode> passports = GetCountriesForDocumentTypeUseCase_Factory.create(
                InstanceFactory.create(new RawResourceReader(context)), InstanceFactory.create(new Gson()))
                .get().getCountries(DocumentType.PASSPORT);
        assertEquals(List.of(CountryCode.DE, CountryCode.ES, CountryCode.GB, CountryCode.US), passports);
    }

    /**
     * Builds the analytics provider for a given enterprise flag: true must pick
     * EnterpriseAnalytics, while false and null must both pick SegmentAnalytics.
     */
    private Object analyticsFor(Analytics segment, Boolean disableMobileSdkAnalytics) {
        return SdkIxsafenProductionModule_ProvideAnalyticsApi$ixsafen_capture_sdk_core_releaseFactory.create(
                EnterpriseAnalytics_Factory.create(),
                SegmentAnalytics_Factory.create(InstanceFactory.create(segment)),
                SdkModule_ProvideEnterpriseConfigFactory.create(
                        new SdkModule(new EnterpriseConfig(new EnterpriseFeatures(disableMobileSdkAnalytics))))).get();
    }

    @Test
    public void analyticsFollowEnterpriseFlag() {
        // Granted before the Segment client is built, since its builder checks for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        Analytics segment = new Analytics.Builder(context, "write-key").build();
        assertTrue(analyticsFor(segment, true) instanceof EnterpriseAnalytics);
        assertTrue(analyticsFor(segment, false) instanceof SegmentAnalytics);
        assertTrue(analyticsFor(segment, null) instanceof SegmentAnalytics);
    }

    @Test
    public void videoViewTogglesPlayingOnTap() {
        String path = context.getFilesDir() + "/IXSAFEN_DL_VID_1.mp4";
        // Registers the file with a 3000 ms duration and no preparation delay, so the player can
        // prepare at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(3000, 0));
        ScalableVideoPlayerView view = new ScalableVideoPlayerView(context);
        List<String> events = new ArrayList<>();
        ScalableVideoPlayerListener listener = new ScalableVideoPlayerListener() {
            @Override public void onVideoStarted() { events.add("started"); }
            @Override public void onVideoPaused() { events.add("paused"); }
            @Override public void onVideoFinished() { events.add("finished"); }
            @Override public void onVideoError() { events.add("error"); }
        };
        view.setListener(listener);
        view.initPlayer(path);
        TextureView texture = view.findViewById(R.id.videoView);
        // Fired by hand, because Robolectric creates no real surface.
        texture.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 100, 100);

        // Two taps toggle: the first starts and the second pauses. "finished" never arrives, since
        // the video is never played to its 3000 ms end.
        view.performClick();
        assertTrue(view.isPlaying());
        view.performClick();
        assertFalse(view.isPlaying());
        assertEquals(List.of("started", "paused"), events);
        assertEquals(context.getString(R.string.ixsafen_video_confirmation_video_accessibility), texture.getContentDescription());

        String missing = context.getFilesDir() + "/IXSAFEN_DL_VID_2.mp4";
        // A source registered with an exception fails to open. The shared listener appends "error"
        // after the first view's events.
        ShadowMediaPlayer.addException(DataSource.toDataSource(missing), new IOException("cannot open"));
        ScalableVideoPlayerView unopened = new ScalableVideoPlayerView(context);
        unopened.setListener(listener);
        unopened.initPlayer(missing);
        ((TextureView) unopened.findViewById(R.id.videoView)).getSurfaceTextureListener()
                .onSurfaceTextureAvailable(new SurfaceTexture(0), 100, 100);
        assertEquals(List.of("started", "paused", "error"), events);
    }

    @Test
    public void riskProfilingExecutorFromItsFactoryReportsTheProfile() throws Exception {
        java.util.concurrent.CompletableFuture<String> outcome = new java.util.concurrent.CompletableFuture<>();
        // Success completes with "uploaded" and failure with the error's message, so a failure
        // shows in the assertion. The callbacks return Unit because they are Kotlin functions.
        SdkModule_ProvideSardineExecutorFactory.create(new SdkModule(), () -> context,
                () -> new com.ixsafen.api.client.token.Token("sdk-token")).get().upload(
                () -> { outcome.complete("uploaded"); return kotlin.Unit.INSTANCE; },
                error -> { outcome.complete(error.getMessage()); return kotlin.Unit.INSTANCE; });
        // The 5-second bound turns a callback that never comes into a TimeoutException instead of
        // a hang.
        assertEquals("uploaded", outcome.get(5, java.util.concurrent.TimeUnit.SECONDS));
    }
}
