/*
 * Makes WelteLinPostProfileRouter instances, each built around the fragment that fragmentProvider
 * returns when get() runs.
 */
package com.brilatix.modules.communityforumpost.profile.router;

import com.brilatix.modules.communityforumpost.profile.view.WelteLinPostProfileFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WelteLinPostProfileRouter_Factory implements Factory<WelteLinPostProfileRouter> {
  public final Provider<WelteLinPostProfileFragment> fragmentProvider;

  public WelteLinPostProfileRouter_Factory(
      Factory<WelteLinPostProfileFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public WelteLinPostProfileRouter get() {
    // Every call builds a new router. DaggerWelteLinPostProfileComponent caches the result through
    // DoubleCheck, so one router serves each component.
    return new WelteLinPostProfileRouter(fragmentProvider.get());
  }
}
