/*
 * Builds the per-screen dependency graph for maintenance and fills a MaintenanceFragment's fields
 * from it. factory() returns a Factory whose create checks both arguments and constructs a
 * MaintenanceComponentImpl, which wires a router provider around the fragment given at creation.
 * inject then builds a presenter and copies app-wide services out of the AppComponent into the
 * fragment. create must come before inject, and each inject call invokes the AppComponent getters
 * again.
 */
package com.brilatix.modules.maintenance.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.maintenance.contract.MaintenanceContract;
import com.brilatix.modules.maintenance.presenter.MaintenancePresenter;
import com.brilatix.modules.maintenance.router.MaintenanceRouter_Factory;
import com.brilatix.modules.maintenance.view.MaintenanceFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerMaintenanceComponent {
  private DaggerMaintenanceComponent() {
  }

  public static MaintenanceComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements MaintenanceComponent.Factory {
    private Factory() {
    }

    @Override
    public MaintenanceComponent create(AppComponent appComponent, MaintenanceFragment fragment) {
      // Fails fast with a NullPointerException on a null argument, before any component state is
      // built.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new MaintenanceComponentImpl(appComponent, fragment);
    }
  }

  public static final class MaintenanceComponentImpl implements MaintenanceComponent {
    public final AppComponent appComponent;

    /**
     * Wrapped by DoubleCheck in initialize, so every inject on this component gets the same
     * router, built on first use from the fragment passed to create.
     */
    public Provider<MaintenanceContract.Router> routerProvider;

    public MaintenanceComponentImpl(AppComponent appComponentParam, MaintenanceFragment fragmentParam) {
      this.appComponent = appComponentParam;
      initialize(fragmentParam);

    }

    public dagger.internal.Factory<MaintenanceFragment> fragmentProvider;

    @SuppressWarnings("unchecked")
    private void initialize(final MaintenanceFragment fragmentParam) {
      // The router factory takes the fragment as a provider, so the create-time fragment is
      // wrapped in one that always returns it; this must run before routerProvider is built on the
      // next line.
      this.fragmentProvider = InstanceFactory.create(fragmentParam);
      this.routerProvider = DoubleCheck.provider((Provider) new MaintenanceRouter_Factory(fragmentProvider));
    }

    @Override
    public void inject(MaintenanceFragment fragment) {
      // The helper's return value is dropped; injection works only by setting fields on the passed
      // fragment.
      injectMaintenanceFragment(fragment);
    }

    private MaintenanceFragment injectMaintenanceFragment(MaintenanceFragment instance) {
      // A new presenter is built on every inject but receives the shared router; a null from any
      // AppComponent getter throws a NullPointerException here instead of failing later inside the
      // presenter.
      instance.presenter = new MaintenancePresenter(routerProvider.get(),
          Preconditions.checkNotNullFromComponent(appComponent.getBuildingsPublicRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.utilityButtonsRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getDefaultModuleCustomizationsProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences()),
          Preconditions.checkNotNullFromComponent(appComponent.getTrackRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()),
          Preconditions.checkNotNullFromComponent(appComponent.getDispatchersProvider()));
      instance.darklyListener = Preconditions.checkNotNullFromComponent(appComponent.getForceDarklyListener());
      instance.brazeListener = Preconditions.checkNotNullFromComponent(appComponent.getBrazeListener());
      instance.primaryColorProvider = Preconditions.checkNotNullFromComponent(appComponent.getPrimaryColorProvider());
      // getSharedPreferences is called a second time here: once for the presenter above and once
      // for this field.
      instance.sharedPreferences = Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences());
      instance.fontsProvider = Preconditions.checkNotNullFromComponent(appComponent.getFontsProvider());
      instance.colorsProvider = Preconditions.checkNotNullFromComponent(appComponent.getColorsProvider());
      instance.connectionMonitor = Preconditions.checkNotNullFromComponent(appComponent.getConnectionMonitor());
      return instance;
    }
  }
}
