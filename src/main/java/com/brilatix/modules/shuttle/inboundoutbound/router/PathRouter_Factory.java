/*
 * Builds a new PathRouter around the provided fragment on every get(). Since it caches nothing,
 * the path component's DoubleCheck wrapper is what limits it to one router per component.
 */
package com.brilatix.modules.shuttle.inboundoutbound.router;

import com.brilatix.modules.shuttle.inboundoutbound.view.BasePathFragment;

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
public final class PathRouter_Factory implements Factory<PathRouter> {
  public final Provider<BasePathFragment> fragmentProvider;

  // Takes a Factory and keeps it as its Provider supertype.
  public PathRouter_Factory(Factory<BasePathFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PathRouter get() {
    return new PathRouter(fragmentProvider.get());
  }
}
