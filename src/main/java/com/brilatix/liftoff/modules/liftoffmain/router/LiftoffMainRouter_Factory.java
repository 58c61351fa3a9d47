/*
 * Supplies LiftoffMainRouter objects, reading a LiftoffMainFragment from the held provider each
 * time get runs and wrapping it in a new router.
 */
package com.brilatix.liftoff.modules.liftoffmain.router;

import com.brilatix.liftoff.modules.liftoffmain.view.LiftoffMainFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LiftoffMainRouter_Factory implements Factory<LiftoffMainRouter> {
  /**
   * Set once in the constructor and never reassigned. get is its only reader, so the provider is
   * not called until a router is requested.
   */
  private final Provider<LiftoffMainFragment> fragmentProvider;

  public LiftoffMainRouter_Factory(Provider<LiftoffMainFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LiftoffMainRouter get() {
    return newInstance(fragmentProvider.get());
  }

  public static LiftoffMainRouter_Factory create(Provider<LiftoffMainFragment> fragmentProvider) {
    return new LiftoffMainRouter_Factory(fragmentProvider);
  }

  public static LiftoffMainRouter newInstance(LiftoffMainFragment fragment) {
    return new LiftoffMainRouter(fragment);
  }
}
