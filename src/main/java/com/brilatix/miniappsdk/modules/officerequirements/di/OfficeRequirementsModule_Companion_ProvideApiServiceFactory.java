/*
 * Supplies an OfficeProxyApiService by reading a Context and a ProxyApiServiceInfoProvider from
 * their providers and passing both to the module companion's provideApiService. A null result is
 * rejected rather than returned.
 */
package com.brilatix.miniappsdk.modules.officerequirements.di;

import android.content.Context;

import com.brilatix.miniappsdk.di.ProxyApiServiceInfoProvider;
import com.brilatix.miniappsdk.services.OfficeProxyApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OfficeRequirementsModule_Companion_ProvideApiServiceFactory implements Factory<OfficeProxyApiService> {
  public final Provider<Context> contextProvider;

  public final Provider<ProxyApiServiceInfoProvider> proxyApiServiceInfoProvider;

  public OfficeRequirementsModule_Companion_ProvideApiServiceFactory(
      Provider contextProvider,
      Provider proxyApiServiceInfoProvider) {
    this.contextProvider = contextProvider;
    // The constructor takes raw Providers, and this double cast retypes the second one without any
    // runtime check. A provider of the wrong type therefore fails only later, when get() uses its
    // value.
    this.proxyApiServiceInfoProvider = (Provider<ProxyApiServiceInfoProvider>) (Provider) proxyApiServiceInfoProvider;
  }

  @Override
  public OfficeProxyApiService get() {
    // Both providers are read on every call and nothing is cached here, so each get() calls
    // provideApiService again. checkNotNullFromProvides throws if that method returns null.
    return Preconditions.checkNotNullFromProvides(OfficeRequirementsModule.Companion.provideApiService(contextProvider.get(), proxyApiServiceInfoProvider.get()));
  }
}
