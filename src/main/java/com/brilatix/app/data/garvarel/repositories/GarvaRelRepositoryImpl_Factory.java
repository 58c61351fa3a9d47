/*
 * Builds a new GarvaRelRepositoryImpl on every get call, passing it the service that the held
 * provider resolves at that moment.
 */
package com.brilatix.app.data.garvarel.repositories;

import com.brilatix.app.data.garvarel.services.GarvaRelApiService;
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
public final class GarvaRelRepositoryImpl_Factory implements Factory<GarvaRelRepositoryImpl> {
  public final Provider<GarvaRelApiService> apiServiceProvider;

  public GarvaRelRepositoryImpl_Factory(Provider<GarvaRelApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public GarvaRelRepositoryImpl get() {
    // Nothing is cached here. Any single-instance behaviour has to come from the component that
    // wraps this factory.
    return new GarvaRelRepositoryImpl(apiServiceProvider.get());
  }
}
