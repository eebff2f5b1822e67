/*
 * Dagger members injector that fills four fields of a LivenessFlowStartActivity: the configuration
 * interactor declared on the base activity, the runtime permissions manager, the
 * CaptureFlowPresenter and the DocumentLivenessService. injectMembers asks each provider once per
 * call and writes the fields one after another in that order. Each static inject method performs a
 * single field write and can be called on its own, without building this injector.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui;

import com.ixsafen.android.sdk.capture.common.permissions.RuntimePermissionsManager;
import com.ixsafen.android.sdk.capture.config.ConfigurationInteractor;
import com.ixsafen.android.sdk.capture.ui.BaseActivity_MembersInjector;
import com.ixsafen.android.sdk.capture.ui.camera.document.liveness.DocumentLivenessService;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class LivenessFlowStartActivity_MembersInjector implements MembersInjector<LivenessFlowStartActivity> {
  private final Provider<ConfigurationInteractor> configurationInteractorProvider;

  private final Provider<RuntimePermissionsManager> runtimePermissionsManagerProvider;

  private final Provider<CaptureFlowPresenter> presenterProvider;

  private final Provider<DocumentLivenessService> livenessServiceProvider;

  public LivenessFlowStartActivity_MembersInjector(
      Provider<ConfigurationInteractor> configurationInteractorProvider,
      Provider<RuntimePermissionsManager> runtimePermissionsManagerProvider,
      Provider<CaptureFlowPresenter> presenterProvider,
      Provider<DocumentLivenessService> livenessServiceProvider) {
    this.configurationInteractorProvider = configurationInteractorProvider;
    this.runtimePermissionsManagerProvider = runtimePermissionsManagerProvider;
    this.presenterProvider = presenterProvider;
    this.livenessServiceProvider = livenessServiceProvider;
  }

  @Override
  public void injectMembers(LivenessFlowStartActivity instance) {
    // The configuration interactor field belongs to the base activity, so it is set through
    // BaseActivity_MembersInjector's static method instead of one defined here.
    BaseActivity_MembersInjector.injectConfigurationInteractor(instance, configurationInteractorProvider.get());
    injectRuntimePermissionsManager(instance, runtimePermissionsManagerProvider.get());
    // Whether this is a new or a shared CaptureFlowPresenter depends on how presenterProvider is
    // bound.
    injectPresenter(instance, presenterProvider.get());
    injectLivenessService(instance, livenessServiceProvider.get());
  }

  public static MembersInjector<LivenessFlowStartActivity> create(
      Provider<ConfigurationInteractor> configurationInteractorProvider,
      Provider<RuntimePermissionsManager> runtimePermissionsManagerProvider,
      Provider<CaptureFlowPresenter> presenterProvider,
      Provider<DocumentLivenessService> livenessServiceProvider) {
    return new LivenessFlowStartActivity_MembersInjector(configurationInteractorProvider, runtimePermissionsManagerProvider, presenterProvider, livenessServiceProvider);
  }

  public static void injectRuntimePermissionsManager(LivenessFlowStartActivity instance,
      RuntimePermissionsManager runtimePermissionsManager) {
    // A plain field assignment, so these fields cannot be private; passing null simply stores
    // null.
    instance.runtimePermissionsManager = runtimePermissionsManager;
  }

  public static void injectPresenter(LivenessFlowStartActivity instance,
      CaptureFlowPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectLivenessService(LivenessFlowStartActivity instance,
      DocumentLivenessService livenessService) {
    instance.livenessService = livenessService;
  }
}
