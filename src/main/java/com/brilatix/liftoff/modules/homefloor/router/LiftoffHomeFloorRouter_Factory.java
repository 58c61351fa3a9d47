/*
 * Produces LiftoffHomeFloorRouter instances for injection. create wraps a fragment provider in a
 * factory, get resolves the fragment, and newInstance runs the router constructor with it.
 */
package com.brilatix.liftoff.modules.homefloor.router;

import com.brilatix.liftoff.modules.homefloor.view.LiftoffHomeFloorFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LiftoffHomeFloorRouter_Factory implements Factory<LiftoffHomeFloorRouter> {
  private final Provider<LiftoffHomeFloorFragment> fragmentProvider;

  public LiftoffHomeFloorRouter_Factory(Provider<LiftoffHomeFloorFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LiftoffHomeFloorRouter get() {
    return newInstance(fragmentProvider.get());
  }

  public static LiftoffHomeFloorRouter_Factory create(
      Provider<LiftoffHomeFloorFragment> fragmentProvider) {
    return new LiftoffHomeFloorRouter_Factory(fragmentProvider);
  }

  /**
   * Usable without a provider when a LiftoffHomeFloorFragment is already at hand. get delegates
   * here, so both paths construct the router the same way.
   */
  public static LiftoffHomeFloorRouter newInstance(LiftoffHomeFloorFragment fragment) {
    return new LiftoffHomeFloorRouter(fragment);
  }
}
