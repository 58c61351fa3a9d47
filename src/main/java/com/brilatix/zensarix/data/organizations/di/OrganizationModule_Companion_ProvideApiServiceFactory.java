/*
 * Supplies the OrganizationApiService for Dagger by passing the object from infoProvider to
 * OrganizationModule.Companion.provideApiService. The Singleton scope metadata marks this binding
 * as singleton-scoped.
 */
package com.brilatix.zensarix.data.organizations.di;

import com.brilatix.zensarix.data.organizations.services.OrganizationApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class OrganizationModule_Companion_ProvideApiServiceFactory implements Factory {
  public final Provider<OrganizationApiServiceInfoProvider> infoProvider;

  public OrganizationModule_Companion_ProvideApiServiceFactory(
      Provider<OrganizationApiServiceInfoProvider> infoProvider) {
    this.infoProvider = infoProvider;
  }

  @Override
  public Object get() {
    // checkNotNullFromProvides throws a NullPointerException if provideApiService returns null, so
    // get() never hands out a null service.
    return (OrganizationApiService) Preconditions.checkNotNullFromProvides(
        OrganizationModule.Companion.provideApiService(infoProvider.get()));
  }
}
