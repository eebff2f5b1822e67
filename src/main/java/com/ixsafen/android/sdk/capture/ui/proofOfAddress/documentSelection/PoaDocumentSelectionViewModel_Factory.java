package com.ixsafen.android.sdk.capture.ui.proofOfAddress.documentSelection;

import dagger.internal.Factory;

/**
 * Has no dependencies, so a single factory object is shared by every caller. Every get still
 * builds a new view model.
 */
public final class PoaDocumentSelectionViewModel_Factory implements Factory<PoaDocumentSelectionViewModel> {
  @Override
  public PoaDocumentSelectionViewModel get() {
    return newInstance();
  }

  public static PoaDocumentSelectionViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PoaDocumentSelectionViewModel newInstance() {
    return new PoaDocumentSelectionViewModel();
  }

  /**
   * The instance is built lazily when create first touches this holder, and the JVM's class
   * initialisation makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final PoaDocumentSelectionViewModel_Factory INSTANCE = new PoaDocumentSelectionViewModel_Factory();
  }
}
