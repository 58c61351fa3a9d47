/*
 * Hands out LiftoffSettingsRouter instances on demand, each built from the LiftoffSettingsFragment
 * that the stored provider gives when get is called.
 */
package com.brilatix.liftoff.modules.settings.router;

import com.brilatix.liftoff.modules.settings.view.LiftoffSettingsFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LiftoffSettingsRouter_Factory implements Factory<LiftoffSettingsRouter> {
  private final Provider<LiftoffSettingsFragment> fragmentProvider;

  public LiftoffSettingsRouter_Factory(Provider<LiftoffSettingsFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LiftoffSettingsRouter get() {
    return newInstance(fragmentProvider.get());
  }

  /**
   * Same as calling the constructor directly. No fragment is fetched here, only when get runs, so
   * building the factory never touches the fragment.
   */
  public static LiftoffSettingsRouter_Factory create(
      Provider<LiftoffSettingsFragment> fragmentProvider) {
    return new LiftoffSettingsRouter_Factory(fragmentProvider);
  }

  public static LiftoffSettingsRouter newInstance(LiftoffSettingsFragment fragment) {
    return new LiftoffSettingsRouter(fragment);
  }
}
