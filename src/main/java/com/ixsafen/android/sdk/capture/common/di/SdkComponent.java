package com.ixsafen.android.sdk.capture.common.di;

import android.content.Context;

import com.ixsafen.android.sdk.capture.IxsafenConfig;
import com.ixsafen.android.sdk.capture.common.permissions.RuntimePermissionsManager;
import com.ixsafen.android.sdk.capture.config.ConfigurationInteractor;
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import com.ixsafen.android.sdk.capture.network.IxsafenApiService;
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.CaptureFlowPresenter;
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.CaptureFlowPresenter_Factory;
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.LivenessFlowStartActivity;
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.LivenessFlowStartActivity_MembersInjector;
import com.ixsafen.android.sdk.capture.ui.camera.document.liveness.DocumentLivenessService;
import com.ixsafen.android.sdk.capture.ui.camera.document.liveness.DocumentLivenessService_Factory;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.LivenessInteractor;
import com.ixsafen.android.sdk.capture.utils.ImageUtils;
import com.ixsafen.api.client.IxsafenFetcher;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The SDK component, written in the form Dagger generates: one provider per binding, wired from
 * the module and the *_Factory classes, and the members-injectors it hands activities to.
 */
public final class SdkComponent {
  private final Provider<SchedulersProvider> provideSchedulersProvider;

  private final Provider<IxsafenApiService> ixsafenApiServiceProvider;

  private final Provider<DocumentLivenessService> documentLivenessServiceProvider;

  private final Provider<CaptureFlowPresenter> captureFlowPresenterProvider;

  private final MembersInjector<LivenessFlowStartActivity> livenessFlowStartActivityMembersInjector;

  public SdkComponent(Context context, IxsafenConfig ixsafenConfig) {
    SdkModule sdkModule = new SdkModule();
    // DoubleCheck builds the value once and hands the same one back, so every user shares one
    // SchedulersProvider.
    this.provideSchedulersProvider = DoubleCheck.provider(SdkModule_ProvideSchedulersProviderFactory.create(sdkModule));
    // The service and its fetcher are built at once with the config's token. Using a different
    // token needs a new component through SdkController.init.
    this.ixsafenApiServiceProvider = DoubleCheck.provider(InstanceFactory.create(
        new IxsafenApiService(new IxsafenFetcher(IxsafenFetcher.baseUrl(), ixsafenConfig.getSdkToken()))));
    // Not scoped: each get() yields a new DocumentLivenessService, but all of them share the one
    // API service and SchedulersProvider.
    this.documentLivenessServiceProvider = DocumentLivenessService_Factory.create(ixsafenApiServiceProvider, provideSchedulersProvider);
    // Also unscoped: each injection gets a new presenter, while the LivenessInteractor and
    // ImageUtils inside it are the single instances made here.
    this.captureFlowPresenterProvider = CaptureFlowPresenter_Factory.create(
        InstanceFactory.create(new LivenessInteractor()), InstanceFactory.create(new ImageUtils()), provideSchedulersProvider);
    this.livenessFlowStartActivityMembersInjector = LivenessFlowStartActivity_MembersInjector.create(
        InstanceFactory.create(new ConfigurationInteractor()),
        InstanceFactory.create(new RuntimePermissionsManager(context)),
        captureFlowPresenterProvider, documentLivenessServiceProvider);
  }

  /**
   * Call before the activity reads any injected field.
   */
  public void inject(LivenessFlowStartActivity activity) {
    livenessFlowStartActivityMembersInjector.injectMembers(activity);
  }
}
