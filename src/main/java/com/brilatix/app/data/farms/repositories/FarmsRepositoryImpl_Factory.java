/*
 * Creates a farms repository around the farms API service resolved from its provider. The binding
 * is unscoped, so each get() returns a new repository built on whatever service the provider
 * returns.
 */
package com.brilatix.app.data.farms.repositories;

import com.brilatix.app.data.farms.services.FarmsApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FarmsRepositoryImpl_Factory implements Factory<FarmsRepositoryImpl> {
  public final Provider<FarmsApiService> farmsApiServiceProvider;

  public FarmsRepositoryImpl_Factory(Provider<FarmsApiService> farmsApiServiceProvider) {
    this.farmsApiServiceProvider = farmsApiServiceProvider;
  }

  @Override
  public FarmsRepositoryImpl get() {
    return new FarmsRepositoryImpl(farmsApiServiceProvider.get());
  }
}
