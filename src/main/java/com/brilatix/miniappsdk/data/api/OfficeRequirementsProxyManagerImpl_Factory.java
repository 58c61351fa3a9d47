/*
 * Dagger factory that builds an OfficeRequirementsProxyManagerImpl on each get() call, passing it
 * the OfficeRequestsRepository that the stored provider returns at that moment. No instance is
 * kept, so repeated calls produce separate managers.
 */
package com.brilatix.miniappsdk.data.api;

import com.brilatix.miniappsdk.services.OfficeRequestsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OfficeRequirementsProxyManagerImpl_Factory implements Factory {
  public final Provider<OfficeRequestsRepository> officeRequestsRepositoryProvider;

  public OfficeRequirementsProxyManagerImpl_Factory(
      Provider<OfficeRequestsRepository> officeRequestsRepositoryProvider) {
    this.officeRequestsRepositoryProvider = officeRequestsRepositoryProvider;
  }

  @Override
  public final Object get() {
    return new OfficeRequirementsProxyManagerImpl(officeRequestsRepositoryProvider.get());
  }
}
