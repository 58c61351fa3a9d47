/*
 * Supplies MiniAppProxyManagerImpl objects to the Dagger graph. The seven providers are stored
 * when the factory is built, and each get() call asks every one of them for a value and passes
 * those values into a new manager. The factory keeps no instance it has built, so each get()
 * produces a fresh manager. The qualifier metadata records that some dependencies are bound under
 * the DefaultCoroutineScope and DefaultDispatchersProvider qualifiers.
 */
package com.brilatix.miniappsdk.data.api;

import android.content.Context;

import com.brilatix.core.data.repository.coroutines.CoroutinesModule_Companion_ProvideCoroutineScopeFactory;
import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.miniappsdk.builder.MiniAppHostInfoProvider;
import com.brilatix.miniappsdk.builder.MiniAppProxyInfoProvider;
import com.brilatix.miniappsdk.builder.MiniAppWebIdentifyProvider;
import com.brilatix.miniappsdk.repository.MiniAppProxyRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata({
    "com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope",
    "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"
})
@DaggerGenerated
public final class MiniAppProxyManagerImpl_Factory implements Factory {
  public final Provider<MiniAppProxyRepository> repositoryProvider;

  public final Provider<MiniAppProxyInfoProvider> proxyInfoProvider;

  public final Provider<MiniAppWebIdentifyProvider> webIdentifyProvider;

  public final Provider<Context> contextProvider;

  public final Provider<MiniAppHostInfoProvider> hostInfoProvider;

  public final Provider<CoroutineScope> scopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  // The scope dependency arrives as the concrete coroutine-scope factory rather than a generic
  // Provider. It is stored in the Provider<CoroutineScope> field, so get() reads it the same way
  // as the other six.
  public MiniAppProxyManagerImpl_Factory(Provider<MiniAppProxyRepository> repositoryProvider,
      Provider<MiniAppProxyInfoProvider> proxyInfoProvider,
      Provider<MiniAppWebIdentifyProvider> webIdentifyProvider, Provider<Context> contextProvider,
      Provider<MiniAppHostInfoProvider> hostInfoProvider,
      CoroutinesModule_Companion_ProvideCoroutineScopeFactory scopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.proxyInfoProvider = proxyInfoProvider;
    this.webIdentifyProvider = webIdentifyProvider;
    this.contextProvider = contextProvider;
    this.hostInfoProvider = hostInfoProvider;
    this.scopeProvider = scopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public final Object get() {
    // Arguments are evaluated left to right, so the providers are queried in constructor parameter
    // order; if one provider throws, the ones after it are never asked.
    return new MiniAppProxyManagerImpl(repositoryProvider.get(), proxyInfoProvider.get(), webIdentifyProvider.get(), contextProvider.get(), hostInfoProvider.get(), scopeProvider.get(), dispatchersProvider.get());
  }
}
