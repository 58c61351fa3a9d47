/*
 * Builds LiftoffFavoriteEditorUtils objects for Dagger from a SharedPreferences provider. get()
 * asks the provider for its preferences and passes them to newInstance, so each call builds a new
 * object. create wraps a provider in a factory, and newInstance serves callers that already hold
 * the preferences.
 */
package com.brilatix.liftoff.utils;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LiftoffFavoriteEditorUtils_Factory implements Factory<LiftoffFavoriteEditorUtils> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public LiftoffFavoriteEditorUtils_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public LiftoffFavoriteEditorUtils get() {
    // The provider is read on every call rather than once, so a provider that returns different
    // preferences yields objects backed by different stores.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static LiftoffFavoriteEditorUtils_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new LiftoffFavoriteEditorUtils_Factory(sharedPreferencesProvider);
  }

  public static LiftoffFavoriteEditorUtils newInstance(SharedPreferences sharedPreferences) {
    return new LiftoffFavoriteEditorUtils(sharedPreferences);
  }
}
