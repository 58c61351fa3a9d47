/*
 * Builds a SpotlightRouter around the fragment from fragmentProvider, making a new router on every
 * get(). DaggerSpotlightComponent wraps this factory in DoubleCheck, so each component keeps just
 * one.
 */
package com.brilatix.modules.spotlight.router;

import com.brilatix.modules.spotlight.view.SpotlightFragment;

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
public final class SpotlightRouter_Factory implements Factory {
  public final Provider<SpotlightFragment> fragmentProvider;

  public SpotlightRouter_Factory(Factory fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Object get() {
    return new SpotlightRouter(fragmentProvider.get());
  }
}
