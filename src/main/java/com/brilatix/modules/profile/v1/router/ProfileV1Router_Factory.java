/*
 * Builds ProfileV1Router objects for a fragment. Each get() asks the stored provider for the
 * fragment and returns a new router; only a memoizing wrapper around this factory makes routers
 * shared.
 */
package com.brilatix.modules.profile.v1.router;

import com.brilatix.modules.profile.v1.view.ProfileV1Fragment;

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
public final class ProfileV1Router_Factory implements Factory<ProfileV1Router> {
  public final Provider<ProfileV1Fragment> fragmentProvider;

  // The Factory argument is kept as a Provider, its supertype, so get() can call it directly.
  public ProfileV1Router_Factory(Factory<ProfileV1Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public final ProfileV1Router get() {
    return new ProfileV1Router(fragmentProvider.get());
  }
}
