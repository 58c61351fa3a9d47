/*
 * Produces a WelteLinPostRouter for the post-details screen, reading the fragment from
 * fragmentProvider at each get() call.
 */
package com.brilatix.modules.communityforumpost.details.router;

import com.brilatix.modules.communityforumpost.details.view.WelteLinPostFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WelteLinPostRouter_Factory implements Factory<WelteLinPostRouter> {
  public final Provider<WelteLinPostFragment> fragmentProvider;

  public WelteLinPostRouter_Factory(
      Factory<WelteLinPostFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public WelteLinPostRouter get() {
    // Returns a distinct router per call. DaggerWelteLinPostComponent wraps this factory in
    // DoubleCheck, so one component keeps a single router.
    return new WelteLinPostRouter(fragmentProvider.get());
  }
}
