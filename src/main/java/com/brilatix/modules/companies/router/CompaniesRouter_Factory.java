/*
 * Creates CompaniesRouter objects bound to the fragment obtained from fragmentProvider.
 */
package com.brilatix.modules.companies.router;

import com.brilatix.modules.companies.view.CompaniesFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CompaniesRouter_Factory implements Factory<CompaniesRouter> {
  public final Provider<CompaniesFragment> fragmentProvider;

  public CompaniesRouter_Factory(Factory<CompaniesFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CompaniesRouter get() {
    // The fragment is fetched at call time and each call returns a new router.
    // DaggerCompaniesComponent's DoubleCheck wrapper limits this to one router per component.
    return new CompaniesRouter(fragmentProvider.get());
  }
}
