/*
 * Supplies EnterCodeRouter instances, each built around a fragment taken from the given provider
 * at the moment get is called.
 */
package com.brilatix.modules.signup.entercode.router;

import com.brilatix.modules.signup.entercode.view.EnterCodeFragment;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EnterCodeRouter_Factory implements Factory<EnterCodeRouter> {
  public final Provider<EnterCodeFragment> fragmentProvider;

  public EnterCodeRouter_Factory(Factory<EnterCodeFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public EnterCodeRouter get() {
    // Creates a new router per call; keeping one router comes from wrapping this factory, as in
    // DoubleCheck.
    return new EnterCodeRouter(fragmentProvider.get());
  }
}
