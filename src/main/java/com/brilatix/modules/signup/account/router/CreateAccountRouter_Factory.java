/*
 * Builds a new CreateAccountRouter on every get call from the fragment its provider returns; the
 * raw Factory argument is stored as a Provider of CreateAccountFragment, and the class holds no
 * instance, so reuse depends on a wrapper such as DoubleCheck.
 */
package com.brilatix.modules.signup.account.router;

import com.brilatix.modules.signup.account.view.CreateAccountFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateAccountRouter_Factory implements Factory {
  public final Provider<CreateAccountFragment> fragmentProvider;

  public CreateAccountRouter_Factory(Factory fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public final Object get() {
    return new CreateAccountRouter(fragmentProvider.get());
  }
}
