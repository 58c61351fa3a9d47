/*
 * Builds a SplashV1Router around the fragment that fragmentProvider returns, making a new router
 * on every get(). DaggerSplashV1Component wraps this factory in DoubleCheck, so each component
 * keeps just one.
 */
package com.brilatix.modules.splash.v1.router;

import com.brilatix.modules.splash.v1.view.SplashV1Fragment;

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
public final class SplashV1Router_Factory implements Factory {
  public final Provider<SplashV1Fragment> fragmentProvider;

  public SplashV1Router_Factory(Factory fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Object get() {
    return new SplashV1Router(fragmentProvider.get());
  }
}
