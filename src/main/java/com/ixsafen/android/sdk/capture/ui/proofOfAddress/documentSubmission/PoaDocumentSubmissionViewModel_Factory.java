package com.ixsafen.android.sdk.capture.ui.proofOfAddress.documentSubmission;

import dagger.internal.Factory;

/**
 * One factory instance is shared by all callers since nothing is injected, and every get
 * constructs a new view model.
 */
public final class PoaDocumentSubmissionViewModel_Factory implements Factory<PoaDocumentSubmissionViewModel> {
  @Override
  public PoaDocumentSubmissionViewModel get() {
    return newInstance();
  }

  public static PoaDocumentSubmissionViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PoaDocumentSubmissionViewModel newInstance() {
    return new PoaDocumentSubmissionViewModel();
  }

  /**
   * Built on the first create call, when this holder class initialises, which the JVM guards
   * against concurrent access.
   */
  private static final class InstanceHolder {
    private static final PoaDocumentSubmissionViewModel_Factory INSTANCE = new PoaDocumentSubmissionViewModel_Factory();
  }
}
