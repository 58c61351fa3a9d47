/*
 * Supplies WelteLinPostCommentsRouter instances, each bound to the fragment that the stored
 * provider returns.
 */
package com.brilatix.modules.communityforumpost.comments.router;

import com.brilatix.modules.communityforumpost.comments.view.WelteLinPostCommentsFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WelteLinPostCommentsRouter_Factory implements Factory<WelteLinPostCommentsRouter> {
  public final Provider<WelteLinPostCommentsFragment> fragmentProvider;

  public WelteLinPostCommentsRouter_Factory(
      Factory<WelteLinPostCommentsFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public WelteLinPostCommentsRouter get() {
    // Nothing is cached here: each call makes a new router, so the component wraps this factory in
    // DoubleCheck to keep a single one.
    return new WelteLinPostCommentsRouter(fragmentProvider.get());
  }
}
