/*
 * Builds a BuildingsV2Router from a fragment supplier: the constructor keeps the supplier, and
 * each get call asks it for the fragment and wraps that in a new router.
 */
package com.brilatix.modules.buildings.v2.router;

import com.brilatix.modules.buildings.v2.view.BuildingsV2Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BuildingsV2Router_Factory implements Factory<BuildingsV2Router> {
  public final Provider<BuildingsV2Fragment> fragmentProvider;

  /**
   * A Dagger Factory is also a Provider, so it fits the field type as is.
   */
  public BuildingsV2Router_Factory(Factory<BuildingsV2Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public BuildingsV2Router get() {
    return new BuildingsV2Router(fragmentProvider.get());
  }
}
