/*
 * Builds an AmenitiesRepositoryImpl from two injected providers, one for the amenities API service
 * and one for the amenity DAO, which the constructor stores and get later reads.
 */
package com.brilatix.app.data.amenities.repositories;

import com.brilatix.app.data.amenities.database.dao.AmenityDao;
import com.brilatix.app.data.amenities.services.AmenitiesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class AmenitiesRepositoryImpl_Factory implements Factory<AmenitiesRepositoryImpl> {
  public final Provider<AmenitiesApiService> apiServiceProvider;

  public final Provider<AmenityDao> amenityDaoProvider;

  public AmenitiesRepositoryImpl_Factory(Provider<AmenitiesApiService> apiServiceProvider,
      Provider<AmenityDao> amenityDaoProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.amenityDaoProvider = amenityDaoProvider;
  }

  @Override
  public AmenitiesRepositoryImpl get() {
    // Each call yields a new repository; the providers are asked in argument order, service first,
    // and whether they hand back shared instances is up to them.
    return new AmenitiesRepositoryImpl(apiServiceProvider.get(), amenityDaoProvider.get());
  }
}
