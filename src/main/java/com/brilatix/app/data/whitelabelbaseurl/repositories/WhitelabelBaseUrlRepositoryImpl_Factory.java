/*
 * Builds a WhitelabelBaseUrlRepositoryImpl for Dagger from a provider of the whitelabel base URL
 * API service and a provider of SharedPreferences. Both are resolved only inside get(), so
 * constructing this factory touches neither the service nor the preferences.
 */
package com.brilatix.app.data.whitelabelbaseurl.repositories;

import android.content.SharedPreferences;

import com.brilatix.app.data.whitelabelbaseurl.services.WhitelabelBaseUrlApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WhitelabelBaseUrlRepositoryImpl_Factory implements Factory<WhitelabelBaseUrlRepositoryImpl> {
  public final Provider<WhitelabelBaseUrlApiService> whitelabelBaseUrlApiServiceProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public WhitelabelBaseUrlRepositoryImpl_Factory(
      Provider<WhitelabelBaseUrlApiService> whitelabelBaseUrlApiServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.whitelabelBaseUrlApiServiceProvider = whitelabelBaseUrlApiServiceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public final WhitelabelBaseUrlRepositoryImpl get() {
    // Builds a new repository per call and caches nothing. The API service provider is queried
    // before SharedPreferences.
    return new WhitelabelBaseUrlRepositoryImpl(whitelabelBaseUrlApiServiceProvider.get(), sharedPreferencesProvider.get());
  }
}
