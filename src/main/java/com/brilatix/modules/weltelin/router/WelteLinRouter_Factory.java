/*
 * Supplies WelteLinRouter instances, each built around the fragment that the stored provider
 * returns.
 */
package com.brilatix.modules.weltelin.router;

import com.brilatix.modules.weltelin.view.WelteLinFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WelteLinRouter_Factory implements Factory<WelteLinRouter> {
  public final Provider<WelteLinFragment> fragmentProvider;

  public WelteLinRouter_Factory(Factory<WelteLinFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public WelteLinRouter get() {
    // Makes a new router per call; the component's DoubleCheck wrapper turns this into one router
    // per component.
    return new WelteLinRouter(fragmentProvider.get());
  }
}
