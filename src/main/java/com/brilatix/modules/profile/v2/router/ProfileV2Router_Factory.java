/*
 * Builds a ProfileV2Router whenever get() is called, using the fragment from the stored provider.
 * It keeps no instance, so any reuse of one router has to come from a wrapper around this factory.
 */
package com.brilatix.modules.profile.v2.router;

import com.brilatix.modules.profile.v2.view.ProfileV2Fragment;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProfileV2Router_Factory implements Factory<ProfileV2Router> {
  public final Provider<ProfileV2Fragment> fragmentProvider;

  // The argument is typed as a Factory but stored as a Provider, which Factory extends.
  public ProfileV2Router_Factory(Factory<ProfileV2Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ProfileV2Router get() {
    return new ProfileV2Router(fragmentProvider.get());
  }
}
