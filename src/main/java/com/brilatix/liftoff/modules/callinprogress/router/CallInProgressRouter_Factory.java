/*
 * Supplies CallInProgressRouter objects for injection. The provider passed to create or to the
 * constructor is kept, and each get call pulls a CallInProgressFragment from it and passes that
 * fragment to newInstance.
 */
package com.brilatix.liftoff.modules.callinprogress.router;

import com.brilatix.liftoff.modules.callinprogress.view.CallInProgressFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CallInProgressRouter_Factory implements Factory<CallInProgressRouter> {
  private final Provider<CallInProgressFragment> fragmentProvider;

  public CallInProgressRouter_Factory(Provider<CallInProgressFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * Builds a fresh router on every call, since newInstance uses new. The fragment is resolved
   * here, not when the factory is made.
   */
  @Override
  public CallInProgressRouter get() {
    return newInstance(fragmentProvider.get());
  }

  public static CallInProgressRouter_Factory create(
      Provider<CallInProgressFragment> fragmentProvider) {
    return new CallInProgressRouter_Factory(fragmentProvider);
  }

  public static CallInProgressRouter newInstance(CallInProgressFragment fragment) {
    return new CallInProgressRouter(fragment);
  }
}
