/*
 * Dagger members injector that sets a BaseFlow's documentConfigurationManager field. injectMembers
 * asks the stored provider for a manager on each call and passes it to the static
 * injectDocumentConfigurationManager, which can also be called on its own to set the field.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.flow;

import com.ixsafen.android.sdk.capture.document.DocumentConfigurationManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseFlow_MembersInjector implements MembersInjector<BaseFlow> {
  private final Provider<DocumentConfigurationManager> documentConfigurationManagerProvider;

  public BaseFlow_MembersInjector(
      Provider<DocumentConfigurationManager> documentConfigurationManagerProvider) {
    this.documentConfigurationManagerProvider = documentConfigurationManagerProvider;
  }

  public static MembersInjector<BaseFlow> create(
      Provider<DocumentConfigurationManager> documentConfigurationManagerProvider) {
    return new BaseFlow_MembersInjector(documentConfigurationManagerProvider);
  }

  @Override
  public void injectMembers(BaseFlow instance) {
    injectDocumentConfigurationManager(instance, documentConfigurationManagerProvider.get());
  }

  public static void injectDocumentConfigurationManager(BaseFlow instance,
      DocumentConfigurationManager documentConfigurationManager) {
    // A plain field write, so the field must be visible to this package; any manager already set
    // is overwritten.
    instance.documentConfigurationManager = documentConfigurationManager;
  }
}
