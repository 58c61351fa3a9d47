/*
 * Produces a BuildingsV1Router around the fragment supplied by the stored provider; the buildings
 * component memoizes it so one router is shared per component.
 */
package com.brilatix.modules.buildings.v1.router;

import com.brilatix.modules.buildings.v1.view.BuildingsV1Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BuildingsV1Router_Factory implements Factory<BuildingsV1Router> {
  public final Provider<BuildingsV1Fragment> fragmentProvider;

  public BuildingsV1Router_Factory(Factory<BuildingsV1Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public BuildingsV1Router get() {
    // Each get() reads the provider and constructs a new router; sharing one router depends on the
    // caller's wrapping.
    BuildingsV1Fragment fragment = fragmentProvider.get();
    return new BuildingsV1Router(fragment);
  }
}
