/*
 * Supplies BaseUrlInterceptor to Dagger from
 * ApplicationModule.Companion.provideBaseUrlInterceptor, passing it SharedPreferences and a
 * Context. ScopeMetadata marks the binding Singleton, but no instance is held here, so every get()
 * asks the module method again.
 */
package com.brilatix.app.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilatix.app.interceptors.BaseUrlInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_Companion_ProvideBaseUrlInterceptorFactory implements Factory<BaseUrlInterceptor> {
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<Context> contextProvider;

  // SharedPreferences comes before Context here, matching the order in which get() passes them to
  // the module method.
  public ApplicationModule_Companion_ProvideBaseUrlInterceptorFactory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Context> contextProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public final BaseUrlInterceptor get() {
    // A null from the module method raises NullPointerException through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.provideBaseUrlInterceptor(sharedPreferencesProvider.get(), contextProvider.get()));
  }
}
