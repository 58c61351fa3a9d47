/*
 * Makes a PoliciesRouter from the fragment that the held provider supplies, building a new router
 * on each get.
 */
package com.brilatix.modules.signup.policies.router;

import com.brilatix.modules.signup.policies.view.PoliciesFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PoliciesRouter_Factory implements Factory<PoliciesRouter> {
  public final Provider<PoliciesFragment> fragmentProvider;

  public PoliciesRouter_Factory(Factory<PoliciesFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PoliciesRouter get() {
    // Nothing is cached here; DaggerPoliciesComponent wraps this factory in DoubleCheck so that
    // one router is reused.
    return new PoliciesRouter(fragmentProvider.get());
  }
}
