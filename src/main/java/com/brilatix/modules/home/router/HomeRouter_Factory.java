/*
 * Supplies HomeRouter instances on demand: each get() pulls the current fragment from the held
 * provider and wraps it in a new router, so any caching is left to whoever holds this factory.
 */
package com.brilatix.modules.home.router;

import com.brilatix.modules.home.view.HomeFragment;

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
public final class HomeRouter_Factory implements Factory<HomeRouter> {
  // Read again on every get(), so each router receives whatever fragment this provider yields at
  // that moment.
  public final Provider<HomeFragment> fragmentProvider;

  public HomeRouter_Factory(Factory<HomeFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public HomeRouter get() {
    return new HomeRouter(fragmentProvider.get());
  }
}
