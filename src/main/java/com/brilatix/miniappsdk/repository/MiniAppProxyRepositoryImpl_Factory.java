/*
 * Builds a MiniAppProxyRepositoryImpl from a MiniAppProxyService obtained through its provider.
 */
package com.brilatix.miniappsdk.repository;

import com.brilatix.miniappsdk.services.MiniAppProxyService;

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
public final class MiniAppProxyRepositoryImpl_Factory implements Factory<MiniAppProxyRepositoryImpl> {
  public final Provider<MiniAppProxyService> miniAppProxyServiceProvider;

  public MiniAppProxyRepositoryImpl_Factory(
      Provider<MiniAppProxyService> miniAppProxyServiceProvider) {
    this.miniAppProxyServiceProvider = miniAppProxyServiceProvider;
  }

  @Override
  public MiniAppProxyRepositoryImpl get() {
    // There is no caching or null check here. Each get() reads the service provider again and
    // constructs a new repository, so whether the service instance is shared depends on how that
    // provider is scoped.
    return new MiniAppProxyRepositoryImpl(miniAppProxyServiceProvider.get());
  }
}
