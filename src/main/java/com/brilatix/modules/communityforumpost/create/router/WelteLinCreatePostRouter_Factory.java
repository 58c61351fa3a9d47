/*
 * Creates a WelteLinCreatePostRouter from whatever fragment fragmentProvider yields, and builds a
 * new router on every get() call.
 */
package com.brilatix.modules.communityforumpost.create.router;

import com.brilatix.modules.communityforumpost.create.view.WelteLinCreatePostFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WelteLinCreatePostRouter_Factory implements Factory<WelteLinCreatePostRouter> {
  public final Provider<WelteLinCreatePostFragment> fragmentProvider;

  public WelteLinCreatePostRouter_Factory(
      Factory<WelteLinCreatePostFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public WelteLinCreatePostRouter get() {
    // Nothing is cached here, so two get() calls give two routers. Callers that need one router
    // per screen must wrap this factory in a memoizing provider.
    return new WelteLinCreatePostRouter(fragmentProvider.get());
  }
}
