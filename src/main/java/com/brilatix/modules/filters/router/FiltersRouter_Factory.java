/*
 * Builds a FiltersRouter on demand by pulling a FiltersFragment from the given provider at the
 * moment get() is called; callers that want a single router must wrap this factory in a memoizing
 * provider.
 */
package com.brilatix.modules.filters.router;

import com.brilatix.modules.filters.view.FiltersFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class FiltersRouter_Factory implements Factory<FiltersRouter> {
  public final Provider<FiltersFragment> fragmentProvider;

  public FiltersRouter_Factory(Factory<FiltersFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FiltersRouter get() {
    // A new router is created on every call; no instance is kept.
    return new FiltersRouter(fragmentProvider.get());
  }
}
