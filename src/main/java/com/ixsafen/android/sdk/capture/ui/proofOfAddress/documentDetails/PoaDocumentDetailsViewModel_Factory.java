package com.ixsafen.android.sdk.capture.ui.proofOfAddress.documentDetails;

import dagger.internal.Factory;

/**
 * The view model has no dependencies, so one shared factory serves every caller, and each get
 * returns a new view model.
 */
public final class PoaDocumentDetailsViewModel_Factory implements Factory<PoaDocumentDetailsViewModel> {
  @Override
  public PoaDocumentDetailsViewModel get() {
    return newInstance();
  }

  public static PoaDocumentDetailsViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PoaDocumentDetailsViewModel newInstance() {
    return new PoaDocumentDetailsViewModel();
  }

  /**
   * The holder class creates the single instance on first use of create, under the JVM's
   * class-initialisation lock.
   */
  private static final class InstanceHolder {
    private static final PoaDocumentDetailsViewModel_Factory INSTANCE = new PoaDocumentDetailsViewModel_Factory();
  }
}
