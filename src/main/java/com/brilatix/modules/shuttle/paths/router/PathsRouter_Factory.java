/*
 * Produces a new PathsRouter from the provided fragment on each get(). Without a caching wrapper
 * such as the paths component's DoubleCheck, every call would yield a separate router.
 */
package com.brilatix.modules.shuttle.paths.router;

import com.brilatix.modules.shuttle.paths.view.PathsFragment;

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
public final class PathsRouter_Factory implements Factory<PathsRouter> {
  public final Provider<PathsFragment> fragmentProvider;

  // A Factory is accepted and kept as a Provider, its supertype.
  public PathsRouter_Factory(Factory<PathsFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PathsRouter get() {
    return new PathsRouter(fragmentProvider.get());
  }
}
