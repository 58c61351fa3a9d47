/*
 * Creates LogoutHandlerImpl objects on demand from eight injected providers for the activity,
 * preferences, token, auth, Salto, MAC, coroutine scope and dispatchers. The constructor only
 * stores the providers, and each get() call asks every provider for its current value and passes
 * them straight into a new handler.
 */
package com.brilatix.modules.main.unauthorization;

import android.content.SharedPreferences;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.macmanager.data.MACInterface;
import com.brilatix.modules.main.view.MainActivity;
import com.brilatix.services.AuthRepository;
import com.brilatix.utils.tokenprovider.TokenProvider;
import com.evradex.saltocontroller.repositories.SaltoHqoService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * The scope metadata lists no scope, matching get(), which builds a new LogoutHandlerImpl on every
 * call rather than caching one.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope",
    "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"
})
@DaggerGenerated
public final class LogoutHandlerImpl_Factory implements Factory<LogoutHandlerImpl> {
  // Filled from a Factory argument, which is accepted here because a Dagger Factory is itself a
  // Provider.
  public final Provider<MainActivity> activityProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<TokenProvider> tokenProvider;

  public final Provider<AuthRepository> authRepositoryProvider;

  public final Provider<SaltoHqoService> saltoHqoServiceProvider;

  public final Provider<MACInterface> macInterfaceProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  // Nothing is resolved here, so the factory can exist before any dependency can be produced.
  public LogoutHandlerImpl_Factory(Factory<MainActivity> activityProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TokenProvider> tokenProvider, Provider<AuthRepository> authRepositoryProvider,
      Provider<SaltoHqoService> saltoHqoServiceProvider,
      Provider<MACInterface> macInterfaceProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.activityProvider = activityProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.tokenProvider = tokenProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.saltoHqoServiceProvider = saltoHqoServiceProvider;
    this.macInterfaceProvider = macInterfaceProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public LogoutHandlerImpl get() {
    // Providers are read in this fixed order, once each per call, and the order must match
    // LogoutHandlerImpl's constructor parameters because several could otherwise be passed to the
    // wrong slot.
    return new LogoutHandlerImpl(activityProvider.get(), sharedPreferencesProvider.get(), tokenProvider.get(), authRepositoryProvider.get(), saltoHqoServiceProvider.get(), macInterfaceProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }
}
