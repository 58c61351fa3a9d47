/*
 * Supplies a haptic samples router built around the fragment taken from the given provider.
 */
package com.brilatix.modules.locallogger.haptic.router;

import com.brilatix.modules.locallogger.haptic.view.HapticSamplesFragment;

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
public final class HapticSamplesRouter_Factory implements Factory {
  public final Provider<HapticSamplesFragment> fragmentProvider;

  public HapticSamplesRouter_Factory(Factory<HapticSamplesFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Object get() {
    // Each call creates a new router; the component gets a single shared instance only by wrapping
    // this factory in DoubleCheck.
    return new HapticSamplesRouter(fragmentProvider.get());
  }
}
