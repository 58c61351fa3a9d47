/*
 * Dagger factory that hands out a new TokenProviderImpl built over the SharedPreferences its
 * provider supplies.
 */
package com.brilatix.utils.tokenprovider;

import android.content.SharedPreferences;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger factory, written by hand in the shape Dagger gives (the first commit lacks it).
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata()
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TokenProviderImpl_Factory implements Factory<TokenProviderImpl> {
  public final Provider<SharedPreferences> preferencesProvider;

  public TokenProviderImpl_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public TokenProviderImpl get() {
    // No caching here: every get call reads the provider again and constructs a new
    // TokenProviderImpl from whatever preferences object it returns.
    return new TokenProviderImpl(preferencesProvider.get());
  }
}
