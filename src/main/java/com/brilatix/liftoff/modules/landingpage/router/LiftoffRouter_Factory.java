/*
 * Turns a Provider of LiftoffLandFragment into LiftoffRouter objects, making one new router per
 * get call around the fragment the provider returns then.
 */
package com.brilatix.liftoff.modules.landingpage.router;

import com.brilatix.liftoff.modules.landingpage.view.LiftoffLandFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LiftoffRouter_Factory implements Factory<LiftoffRouter> {
  private final Provider<LiftoffLandFragment> fragmentProvider;

  public LiftoffRouter_Factory(Provider<LiftoffLandFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LiftoffRouter get() {
    return newInstance(fragmentProvider.get());
  }

  /**
   * Static entry point that matches the public constructor. It stores the provider without calling
   * it, so no fragment is needed yet.
   */
  public static LiftoffRouter_Factory create(Provider<LiftoffLandFragment> fragmentProvider) {
    return new LiftoffRouter_Factory(fragmentProvider);
  }

  public static LiftoffRouter newInstance(LiftoffLandFragment fragment) {
    return new LiftoffRouter(fragment);
  }
}
