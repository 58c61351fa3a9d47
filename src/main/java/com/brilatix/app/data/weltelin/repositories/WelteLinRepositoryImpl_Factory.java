/*
 * Builds a new WelteLinRepositoryImpl around the service that the provider supplies on each get.
 * The empty ScopeMetadata declares no scope for it.
 */
package com.brilatix.app.data.weltelin.repositories;

import com.brilatix.app.data.weltelin.services.WelteLinApiService;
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
public final class WelteLinRepositoryImpl_Factory implements Factory<WelteLinRepositoryImpl> {
  public final Provider<WelteLinApiService> serviceProvider;

  public WelteLinRepositoryImpl_Factory(Provider<WelteLinApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public WelteLinRepositoryImpl get() {
    // The service is fetched on each call, so every repository gets whatever the provider returns
    // at that moment.
    return new WelteLinRepositoryImpl(serviceProvider.get());
  }
}
