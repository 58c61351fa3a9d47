/*
 * Creates a CongratsRouter from a CongratsFragment and SharedPreferences, fetching each from its
 * provider only when get runs.
 */
package com.brilatix.modules.signup.congrats.router;

import android.content.SharedPreferences;

import com.brilatix.modules.signup.congrats.view.CongratsFragment;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CongratsRouter_Factory implements Factory<CongratsRouter> {
  public final Provider<CongratsFragment> fragmentProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public CongratsRouter_Factory(Factory<CongratsFragment> fragmentProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.fragmentProvider = fragmentProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public CongratsRouter get() {
    // Nothing is cached here: each call builds a new router and queries both providers again,
    // which is why DaggerCongratsComponent wraps this factory in DoubleCheck to keep one router
    // per component.
    return new CongratsRouter(fragmentProvider.get(), sharedPreferencesProvider.get());
  }
}
