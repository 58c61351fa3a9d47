/*
 * Builds a SplashV2Router around the fragment from fragmentProvider, making a new router on every
 * get(). DaggerSplashV2Component wraps this factory in DoubleCheck, so each component keeps just
 * one.
 */
package com.brilatix.modules.splash.v2.router;

import com.brilatix.modules.splash.v2.view.SplashV2Fragment;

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
    "KotlinInternalInJava",
    "cast"
})
public final class SplashV2Router_Factory implements Factory {
  public final Provider<SplashV2Fragment> fragmentProvider;

  public SplashV2Router_Factory(Factory fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Object get() {
    return new SplashV2Router(fragmentProvider.get());
  }
}
