/*
 * Supplies LanguageParameterInterceptor to Dagger from
 * ApplicationModule.Companion.provideLanguageParameterInterceptor, whose only input is
 * SharedPreferences read from the stored provider when get() runs. The binding is marked Singleton
 * in ScopeMetadata, while the factory holds no instance.
 */
package com.brilatix.app.di;

import android.content.SharedPreferences;

import com.brilatix.app.interceptors.LanguageParameterInterceptor;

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
public final class ApplicationModule_Companion_ProvideLanguageParameterInterceptorFactory implements Factory<LanguageParameterInterceptor> {
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public ApplicationModule_Companion_ProvideLanguageParameterInterceptorFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public final LanguageParameterInterceptor get() {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.provideLanguageParameterInterceptor(sharedPreferencesProvider.get()));
  }
}
