/*
 * Dagger factory for ZalmeLiaSdk, which needs SharedPreferences, a LocalLoggerListener and a
 * Context. create() wraps three providers in a new factory, get() asks each provider for a value
 * and passes the results to newInstance, and newInstance calls the constructor directly, so
 * callers that already hold the three objects can skip the providers. Nothing is cached: every
 * get() call queries all three providers and builds a separate ZalmeLiaSdk.
 */
package com.zalmelia.swiftconnectcontroller;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilatix.core.di.LocalLoggerListener;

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
public final class ZalmeLiaSdk_Factory implements Factory<ZalmeLiaSdk> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<LocalLoggerListener> localLoggerListenerProvider;

  private final Provider<Context> contextProvider;

  public ZalmeLiaSdk_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LocalLoggerListener> localLoggerListenerProvider,
      Provider<Context> contextProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.localLoggerListenerProvider = localLoggerListenerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ZalmeLiaSdk get() {
    // The providers are called in constructor order: preferences, then logger listener, then
    // context.
    return newInstance(sharedPreferencesProvider.get(), localLoggerListenerProvider.get(), contextProvider.get());
  }

  public static ZalmeLiaSdk_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LocalLoggerListener> localLoggerListenerProvider,
      Provider<Context> contextProvider) {
    // Unlike the holder-backed factories, this returns a new factory on every call, because it
    // keeps the providers it is given.
    return new ZalmeLiaSdk_Factory(sharedPreferencesProvider, localLoggerListenerProvider, contextProvider);
  }

  public static ZalmeLiaSdk newInstance(SharedPreferences sharedPreferences,
      LocalLoggerListener localLoggerListener, Context context) {
    // The arguments go straight to the constructor with no checks, so any null passed here reaches
    // ZalmeLiaSdk unchanged.
    return new ZalmeLiaSdk(sharedPreferences, localLoggerListener, context);
  }
}
