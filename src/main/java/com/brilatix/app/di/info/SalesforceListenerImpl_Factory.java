/*
 * Creates a new SalesforceListenerImpl on each get() call. It combines an Android context, a token
 * provider, shared preferences, a buildings repository, a coroutine scope and a dispatchers
 * provider, each pulled from its own provider at call time. The providers are handed in once to
 * the constructor and kept in final fields, and no result is cached here.
 */
package com.brilatix.app.di.info;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilatix.core.data.repository.coroutines.CoroutinesModule_Companion_ProvideCoroutineScopeFactory;
import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.services.BuildingsPublicRepository;
import com.brilatix.utils.tokenprovider.TokenProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Lists the qualifiers this factory's inputs carry. The coroutine scope and the dispatchers
 * provider come from the bindings marked DefaultCoroutineScope and DefaultDispatchersProvider, not
 * from unqualified ones.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope",
    "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"
})
@DaggerGenerated
public final class SalesforceListenerImpl_Factory implements Factory<SalesforceListenerImpl> {
  public final Provider<Context> contextProvider;

  public final Provider<TokenProvider> tokenProviderProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProviderProvider;

  public SalesforceListenerImpl_Factory(Factory contextProvider,
      Provider<TokenProvider> tokenProviderProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      CoroutinesModule_Companion_ProvideCoroutineScopeFactory coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider) {
    this.contextProvider = contextProvider;
    this.tokenProviderProvider = tokenProviderProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.buildingsPublicRepositoryProvider = buildingsPublicRepositoryProvider;
    // The concrete scope factory is kept only as a Provider<CoroutineScope>, so get() treats it
    // like any other provider.
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
  }

  @Override
  public SalesforceListenerImpl get() {
    // Each of the six providers is called once per call, in constructor argument order.
    return new SalesforceListenerImpl(contextProvider.get(), tokenProviderProvider.get(), sharedPreferencesProvider.get(), buildingsPublicRepositoryProvider.get(), coroutineScopeProvider.get(), dispatchersProviderProvider.get());
  }
}
