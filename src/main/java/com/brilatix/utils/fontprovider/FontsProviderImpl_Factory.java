/*
 * Dagger factory that builds a FontsProviderImpl on each get call, taking a Context and a
 * SharedPreferences from the two providers it was given at construction.
 */
package com.brilatix.utils.fontprovider;

import android.content.Context;
import android.content.SharedPreferences;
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
public final class FontsProviderImpl_Factory implements Factory<FontsProviderImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public FontsProviderImpl_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public FontsProviderImpl get() {
    // Both providers are read again on every call, in the constructor's argument order, and a new
    // instance is returned each time, so any sharing must come from outside this factory.
    return new FontsProviderImpl(contextProvider.get(), sharedPreferencesProvider.get());
  }
}
