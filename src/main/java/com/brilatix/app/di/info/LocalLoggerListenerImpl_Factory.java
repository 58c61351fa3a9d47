/*
 * Builds LocalLoggerListenerImpl from a TrackRepository, SharedPreferences, a CoroutineScope and a
 * DispatchersProvider. The class is unscoped, so get() constructs a new listener each time,
 * resolving all four providers at that moment.
 */
package com.brilatix.app.di.info;

import android.content.SharedPreferences;

import com.brilatix.core.data.repository.coroutines.CoroutinesModule_Companion_ProvideCoroutineScopeFactory;
import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.services.TrackRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * QualifierMetadata lists the qualifier annotations found on this binding's dependencies, which
 * the component must satisfy with matching qualified bindings.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope",
    "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LocalLoggerListenerImpl_Factory implements Factory<LocalLoggerListenerImpl> {
  public final Provider<TrackRepository> repositoryProvider;

  public final Provider<SharedPreferences> preferencesProvider;

  public final Provider<CoroutineScope> scopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  // scopeProvider arrives as the concrete coroutine-scope factory rather than a generic provider;
  // it is widened to Provider<CoroutineScope> when stored.
  public LocalLoggerListenerImpl_Factory(Provider<TrackRepository> repositoryProvider,
      Provider<SharedPreferences> preferencesProvider,
      CoroutinesModule_Companion_ProvideCoroutineScopeFactory scopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.scopeProvider = scopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public LocalLoggerListenerImpl get() {
    // Dependencies are resolved in declaration order on each call, so no value is cached between
    // one listener and the next.
    return new LocalLoggerListenerImpl(repositoryProvider.get(), preferencesProvider.get(), scopeProvider.get(), dispatchersProvider.get());
  }
}
