/*
 * Dagger factory for the API service bound with a Named qualifier and Singleton scope. get() reads
 * a Context and a ProxyApiServiceInfoProvider from their providers and passes them to the module's
 * provideApiService. The result goes through checkNotNullFromProvides, so a null from that method
 * throws instead of entering the graph.
 */
package com.brilatix.miniappsdk.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class MiniAppProxyModule_Companion_ProvideApiServiceFactory implements Factory {
  public final Provider<Context> contextProvider;

  public final Provider<ProxyApiServiceInfoProvider> proxyApiServiceInfoProvider;

  public MiniAppProxyModule_Companion_ProvideApiServiceFactory(Provider<Context> contextProvider,
      Provider<ProxyApiServiceInfoProvider> proxyApiServiceInfoProvider) {
    this.contextProvider = contextProvider;
    this.proxyApiServiceInfoProvider = proxyApiServiceInfoProvider;
  }

  @Override
  public final Object get() {
    return Preconditions.checkNotNullFromProvides(MiniAppProxyModule.Companion.provideApiService(contextProvider.get(), proxyApiServiceInfoProvider.get()));
  }
}
