/*
 * Supplies SharedPreferences by passing the injected Context to
 * AuthModule.Companion.provideSharedPreferences; the Singleton scope metadata only marks the
 * binding, so keeping a single instance is left to the component that uses this factory.
 */
package com.brilatix.app.data.auth.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
public final class AuthModule_Companion_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  public final Provider<Context> contextProvider;

  public AuthModule_Companion_ProvideSharedPreferencesFactory(Factory<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // A null result from the module method is rejected by checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(AuthModule.Companion.provideSharedPreferences(contextProvider.get()));
  }
}
