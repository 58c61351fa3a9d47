/*
 * Builds an AmenityDetailsRouter around the fragment handed out by the stored provider, acting as
 * the injection factory for that router.
 */
package com.brilatix.modules.amenitydetails.router;

import com.brilatix.modules.amenitydetails.view.AmenityDetailsFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AmenityDetailsRouter_Factory implements Factory<AmenityDetailsRouter> {
  public final Provider<AmenityDetailsFragment> fragmentProvider;

  public AmenityDetailsRouter_Factory(Factory<AmenityDetailsFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public AmenityDetailsRouter get() {
    // Each call asks the provider again and builds a fresh router, so any reuse of one router has
    // to come from whatever wraps this factory.
    AmenityDetailsFragment fragment = fragmentProvider.get();
    return new AmenityDetailsRouter(fragment);
  }
}
