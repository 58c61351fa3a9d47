/*
 * Makes a SignupPasswordRouter from the fragment that the held provider supplies, building a new
 * router on each get call.
 */
package com.brilatix.modules.signup.password.v2.router;

import com.brilatix.modules.signup.password.v2.view.SignupPasswordFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SignupPasswordRouter_Factory implements Factory<SignupPasswordRouter> {
  public final Provider<SignupPasswordFragment> fragmentProvider;

  public SignupPasswordRouter_Factory(Factory<SignupPasswordFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SignupPasswordRouter get() {
    // Nothing is cached here; in DaggerSignupPasswordComponent this factory is wrapped in
    // DoubleCheck, so the component builds the router only once.
    return new SignupPasswordRouter(fragmentProvider.get());
  }
}
