/*
 * Backs injection of LiftoffRegistrationRouter. The factory keeps a LiftoffRegistrationFragment
 * provider, and get asks it for a fragment and forwards that to newInstance, which calls the
 * router constructor.
 */
package com.brilatix.liftoff.modules.registration.router;

import com.brilatix.liftoff.modules.registration.view.LiftoffRegistrationFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LiftoffRegistrationRouter_Factory implements Factory<LiftoffRegistrationRouter> {
  private final Provider<LiftoffRegistrationFragment> fragmentProvider;

  public LiftoffRegistrationRouter_Factory(Provider<LiftoffRegistrationFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * The fragment is fetched first and then used to build the router. Each call gives a new router,
   * with no reuse between calls.
   */
  @Override
  public LiftoffRegistrationRouter get() {
    return newInstance(fragmentProvider.get());
  }

  public static LiftoffRegistrationRouter_Factory create(
      Provider<LiftoffRegistrationFragment> fragmentProvider) {
    return new LiftoffRegistrationRouter_Factory(fragmentProvider);
  }

  public static LiftoffRegistrationRouter newInstance(LiftoffRegistrationFragment fragment) {
    return new LiftoffRegistrationRouter(fragment);
  }
}
