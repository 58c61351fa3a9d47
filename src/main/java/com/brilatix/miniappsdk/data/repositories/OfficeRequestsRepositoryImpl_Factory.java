/*
 * Dagger factory that creates a new OfficeRequestsRepositoryImpl on every get() call, handing it
 * whatever OfficeProxyApiService the stored provider returns at that time. The factory holds only
 * the provider and never a repository it has built.
 */
package com.brilatix.miniappsdk.data.repositories;

import com.brilatix.miniappsdk.services.OfficeProxyApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OfficeRequestsRepositoryImpl_Factory implements Factory {
  public final Provider<OfficeProxyApiService> officeProxyApiServiceProvider;

  public OfficeRequestsRepositoryImpl_Factory(
      Provider<OfficeProxyApiService> officeProxyApiServiceProvider) {
    this.officeProxyApiServiceProvider = officeProxyApiServiceProvider;
  }

  @Override
  public final Object get() {
    return new OfficeRequestsRepositoryImpl(officeProxyApiServiceProvider.get());
  }
}
