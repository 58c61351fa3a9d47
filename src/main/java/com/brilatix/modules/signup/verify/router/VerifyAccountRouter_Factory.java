/*
 * Makes a VerifyAccountRouter from the fragment that the held provider supplies, building a new
 * router on each get call.
 */
package com.brilatix.modules.signup.verify.router;

import com.brilatix.modules.signup.verify.view.VerifyAccountFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VerifyAccountRouter_Factory implements Factory<VerifyAccountRouter> {
  public final Provider<VerifyAccountFragment> fragmentProvider;

  public VerifyAccountRouter_Factory(Factory<VerifyAccountFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public VerifyAccountRouter get() {
    // The fragment is read from fragmentProvider on every call, and nothing is cached here, so two
    // calls give two separate routers.
    return new VerifyAccountRouter(fragmentProvider.get());
  }
}
