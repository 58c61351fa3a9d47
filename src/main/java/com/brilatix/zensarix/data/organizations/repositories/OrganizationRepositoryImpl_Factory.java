/*
 * Dagger factory that builds a new OrganizationRepositoryImpl on each get(), using the
 * OrganizationApiService that apiServiceProvider returns at that moment.
 */
package com.brilatix.zensarix.data.organizations.repositories;

import com.brilatix.zensarix.data.organizations.services.OrganizationApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrganizationRepositoryImpl_Factory implements Factory {
  public final Provider<OrganizationApiService> apiServiceProvider;

  public OrganizationRepositoryImpl_Factory(Provider<OrganizationApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public Object get() {
    // The provider is read per call, so each repository is bound to whichever service instance the
    // provider returns then.
    return new OrganizationRepositoryImpl(apiServiceProvider.get());
  }
}
