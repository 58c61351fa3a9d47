/*
 * Dagger factory that builds a new StidApiServiceInfoProviderImpl on each get() call from a
 * Context and SharedPreferences obtained through injected providers. The constructor accepts a
 * Factory for the context, which is itself a Provider.
 */
package com.ixtarex.stidcontroller;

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
public final class StidApiServiceInfoProviderImpl_Factory implements Factory<StidApiServiceInfoProviderImpl> {
  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public StidApiServiceInfoProviderImpl_Factory(Factory<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public StidApiServiceInfoProviderImpl get() {
    // Both providers are queried again on every call, so each instance gets whatever they supply
    // at that moment; the factory caches nothing.
    return new StidApiServiceInfoProviderImpl(contextProvider.get(), sharedPreferencesProvider.get());
  }
}
