/*
 * Builds a CompanyDetailsRouter around the CompanyDetailsFragment that an upstream provider
 * supplies. Each get call asks that provider again and makes a new router, so nothing is cached at
 * this level.
 */
package com.brilatix.modules.companydetails.router;

import com.brilatix.modules.companydetails.view.CompanyDetailsFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CompanyDetailsRouter_Factory implements Factory<CompanyDetailsRouter> {
  public final Provider<CompanyDetailsFragment> fragmentProvider;

  // The argument is stored through the wider Provider type, so get only depends on Provider.get.
  public CompanyDetailsRouter_Factory(Factory<CompanyDetailsFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public final CompanyDetailsRouter get() {
    // Two get calls return two distinct routers. They share one fragment only if the upstream
    // provider keeps returning the same instance.
    return new CompanyDetailsRouter(fragmentProvider.get());
  }
}
