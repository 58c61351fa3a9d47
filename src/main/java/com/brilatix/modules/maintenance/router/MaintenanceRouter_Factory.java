/*
 * Creates a MaintenanceRouter around the fragment its provider returns. Nothing is cached: each
 * get() resolves the fragment and returns a new router, so the one-router-per-component behaviour
 * comes from the DoubleCheck wrapper in the maintenance component.
 */
package com.brilatix.modules.maintenance.router;

import com.brilatix.modules.maintenance.view.MaintenanceFragment;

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
public final class MaintenanceRouter_Factory implements Factory<MaintenanceRouter> {
  public final Provider<MaintenanceFragment> fragmentProvider;

  // Accepts a Factory but stores it in a Provider field, which Factory's subtype relation allows.
  public MaintenanceRouter_Factory(Factory<MaintenanceFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public MaintenanceRouter get() {
    return new MaintenanceRouter(fragmentProvider.get());
  }
}
