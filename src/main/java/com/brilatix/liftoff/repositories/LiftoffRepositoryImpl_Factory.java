/*
 * Supplies LiftoffRepositoryImpl objects for injection. get takes a LiftoffApiService from the
 * stored provider and hands it to newInstance, which passes it to the repository constructor.
 */
package com.brilatix.liftoff.repositories;

import com.brilatix.liftoff.services.LiftoffApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LiftoffRepositoryImpl_Factory implements Factory<LiftoffRepositoryImpl> {
  private final Provider<LiftoffApiService> serviceProvider;

  public LiftoffRepositoryImpl_Factory(Provider<LiftoffApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  /**
   * Builds a separate repository per call with no caching here. Any sharing of the service between
   * repositories comes from the provider's own behavior.
   */
  @Override
  public LiftoffRepositoryImpl get() {
    return newInstance(serviceProvider.get());
  }

  public static LiftoffRepositoryImpl_Factory create(Provider<LiftoffApiService> serviceProvider) {
    return new LiftoffRepositoryImpl_Factory(serviceProvider);
  }

  public static LiftoffRepositoryImpl newInstance(LiftoffApiService service) {
    return new LiftoffRepositoryImpl(service);
  }
}
