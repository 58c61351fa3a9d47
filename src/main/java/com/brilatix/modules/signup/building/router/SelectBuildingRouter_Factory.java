/*
 * Builds a SelectBuildingRouter for injection by taking a SelectBuildingFragment from the supplied
 * provider only when get is called.
 */
package com.brilatix.modules.signup.building.router;

import com.brilatix.modules.signup.building.view.SelectBuildingFragment;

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
public final class SelectBuildingRouter_Factory implements Factory<SelectBuildingRouter> {
  public final Provider<SelectBuildingFragment> fragmentProvider;

  public SelectBuildingRouter_Factory(Factory<SelectBuildingFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SelectBuildingRouter get() {
    // Each call builds a new router and asks the provider for the fragment again; keeping one
    // router comes from wrapping this factory, for example in DoubleCheck.
    return new SelectBuildingRouter(fragmentProvider.get());
  }
}
