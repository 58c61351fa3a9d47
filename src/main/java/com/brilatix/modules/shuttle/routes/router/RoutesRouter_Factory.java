/*
 * Supplies a new RoutesRouter for each get call, built around whatever fragment the wrapped
 * provider returns; it keeps no instance itself, so any reuse comes from a wrapper such as the
 * DoubleCheck in the routes component.
 */
package com.brilatix.modules.shuttle.routes.router;

import com.brilatix.modules.shuttle.routes.view.RoutesFragment;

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
public final class RoutesRouter_Factory implements Factory {
  public final Provider<RoutesFragment> fragmentProvider;

  public RoutesRouter_Factory(Factory fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public final Object get() {
    return new RoutesRouter(fragmentProvider.get());
  }
}
