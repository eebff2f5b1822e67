/*
 * Produces GetCountriesForDocumentTypeUseCase for Dagger from a RawResourceReader and a Gson
 * instance. The constructor and create() only hold the two Providers. get() resolves them in
 * order, reader first, and forwards them to newInstance(), so every get() call yields a new use
 * case object.
 */
package com.ixsafen.android.sdk.capture.internal.ui.countryselection;

import com.google.gson.Gson;
import com.ixsafen.android.sdk.capture.utils.RawResourceReader;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetCountriesForDocumentTypeUseCase_Factory implements Factory<GetCountriesForDocumentTypeUseCase> {
  private final Provider<RawResourceReader> resourceReaderProvider;

  private final Provider<Gson> gsonProvider;

  public GetCountriesForDocumentTypeUseCase_Factory(
      Provider<RawResourceReader> resourceReaderProvider, Provider<Gson> gsonProvider) {
    this.resourceReaderProvider = resourceReaderProvider;
    this.gsonProvider = gsonProvider;
  }

  public static GetCountriesForDocumentTypeUseCase_Factory create(
      Provider<RawResourceReader> resourceReaderProvider, Provider<Gson> gsonProvider) {
    return new GetCountriesForDocumentTypeUseCase_Factory(resourceReaderProvider, gsonProvider);
  }

  /**
   * Lets callers that already have a reader and Gson build the use case without going through
   * Providers.
   */
  public static GetCountriesForDocumentTypeUseCase newInstance(RawResourceReader resourceReader,
      Gson gson) {
    return new GetCountriesForDocumentTypeUseCase(resourceReader, gson);
  }

  @Override
  public GetCountriesForDocumentTypeUseCase get() {
    return newInstance(resourceReaderProvider.get(), gsonProvider.get());
  }
}
