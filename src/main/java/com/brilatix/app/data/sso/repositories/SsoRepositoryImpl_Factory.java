/*
 * Supplies an SsoRepositoryImpl built from an SsoApiService and a TokenProvider, each taken from
 * its provider only when get() is called. No instance is cached here, so each get() yields a new
 * repository.
 */
package com.brilatix.app.data.sso.repositories;

import com.brilatix.app.data.sso.services.SsoApiService;
import com.brilatix.utils.tokenprovider.TokenProvider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger factory, written by hand in the shape Dagger gives (the first commit lacks it).
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata()
@SuppressWarnings({"unchecked", "rawtypes"})
public final class SsoRepositoryImpl_Factory implements Factory<SsoRepositoryImpl> {
  public final Provider<SsoApiService> serviceProvider;
  public final Provider<TokenProvider> tokenProviderProvider;

  public SsoRepositoryImpl_Factory(Provider<SsoApiService> serviceProvider, Provider<TokenProvider> tokenProviderProvider) {
    this.serviceProvider = serviceProvider;
    this.tokenProviderProvider = tokenProviderProvider;
  }

  @Override
  public SsoRepositoryImpl get() {
    // The argument order (service, then token provider) must match the SsoRepositoryImpl
    // constructor.
    return new SsoRepositoryImpl(serviceProvider.get(), tokenProviderProvider.get());
  }
}
