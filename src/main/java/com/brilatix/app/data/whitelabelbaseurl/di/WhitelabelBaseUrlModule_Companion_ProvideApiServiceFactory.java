/*
 * Supplies the API service for dependency injection by taking shared preferences from a provider
 * and passing them to the module's companion provideApiService method. Each get() repeats that
 * lookup and construction.
 */
package com.brilatix.app.data.whitelabelbaseurl.di;

import android.content.SharedPreferences;
import com.brilatix.app.data.whitelabelbaseurl.services.WhitelabelBaseUrlApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Reads the preferences that hold the runtime config's base URL on every get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WhitelabelBaseUrlModule_Companion_ProvideApiServiceFactory implements Factory<WhitelabelBaseUrlApiService> {
  // Resolved only inside get(), so preferences are fetched when a service is requested, not when
  // the factory is built.
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public WhitelabelBaseUrlModule_Companion_ProvideApiServiceFactory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public final WhitelabelBaseUrlApiService get() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null;
    // this factory keeps no instance itself.
    return Preconditions.checkNotNullFromProvides(WhitelabelBaseUrlModule.Companion.provideApiService(sharedPreferencesProvider.get()));
  }

  // Only stores the provider; nothing is fetched until get().
  public static WhitelabelBaseUrlModule_Companion_ProvideApiServiceFactory create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new WhitelabelBaseUrlModule_Companion_ProvideApiServiceFactory(sharedPreferencesProvider);
  }
}
