/*
 * Supplies a ShuttleRepositoryImpl for injection. Each get() builds a new repository from whatever
 * ShuttleApiService the provider hands out at that moment, and the factory keeps no instance of
 * its own.
 */
package com.brilatix.app.data.shuttle.repositories;

import com.brilatix.app.data.shuttle.services.ShuttleApiService;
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
public final class ShuttleRepositoryImpl_Factory implements Factory<ShuttleRepositoryImpl> {
  public final Provider<ShuttleApiService> serviceProvider;

  public ShuttleRepositoryImpl_Factory(Provider<ShuttleApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ShuttleRepositoryImpl get() {
    // The service is pulled per call rather than in the constructor, so the scope of the
    // ShuttleApiService binding alone decides whether repositories share one service.
    return new ShuttleRepositoryImpl(serviceProvider.get());
  }
}
