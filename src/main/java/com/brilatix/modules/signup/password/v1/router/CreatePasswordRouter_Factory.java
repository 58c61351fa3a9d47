/*
 * Makes a CreatePasswordRouter from the fragment that the held provider supplies, building a new
 * router on each get call.
 */
package com.brilatix.modules.signup.password.v1.router;

import com.brilatix.modules.signup.password.v1.view.CreatePasswordFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreatePasswordRouter_Factory implements Factory<CreatePasswordRouter> {
  public final Provider<CreatePasswordFragment> fragmentProvider;

  public CreatePasswordRouter_Factory(Factory<CreatePasswordFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CreatePasswordRouter get() {
    // The fragment is read from fragmentProvider on every call, and nothing is cached here, so two
    // calls give two routers.
    return new CreatePasswordRouter(fragmentProvider.get());
  }
}
