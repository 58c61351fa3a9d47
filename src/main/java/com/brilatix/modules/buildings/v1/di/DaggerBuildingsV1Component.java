/*
 * Wires the first buildings screen. factory() gives a Factory whose create rejects null arguments
 * and builds a component holding the app component and the fragment. Construction calls initialize
 * immediately, so the router provider is ready before inject runs. Each inject builds a presenter
 * around the single per-component router plus repositories, theme, strings, tracking, coroutine
 * scope and dispatchers from AppComponent, then sets the fragment's UI support fields.
 */
package com.brilatix.modules.buildings.v1.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.buildings.v1.contract.BuildingsV1Contract;
import com.brilatix.modules.buildings.v1.presenter.BuildingsV1Presenter;
import com.brilatix.modules.buildings.v1.router.BuildingsV1Router_Factory;
import com.brilatix.modules.buildings.v1.view.BuildingsV1Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerBuildingsV1Component {
  private DaggerBuildingsV1Component() {
  }

  public static BuildingsV1Component.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements BuildingsV1Component.Factory {
    @Override
    public BuildingsV1Component create(AppComponent appComponent, BuildingsV1Fragment fragment) {
      // Null arguments fail here with a NullPointerException, before any provider is created.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new BuildingsV1ComponentImpl(appComponent, fragment);
    }

    private Factory() {
    }
  }

  public static final class BuildingsV1ComponentImpl implements BuildingsV1Component {
    /**
     * Kept for the whole component lifetime; every dependency except the router is fetched from it
     * on each injection.
     */
    public final AppComponent appComponent;

    public BuildingsV1ComponentImpl(AppComponent appComponent, BuildingsV1Fragment fragmentParam) {
      this.appComponent = appComponent;

      initialize(fragmentParam);
    }

    /**
     * Always returns the fragment given to create; a fragment passed later to inject does not
     * replace the one the router sees.
     */
    public dagger.internal.Factory<BuildingsV1Fragment> fragmentFactory;

    public Provider<BuildingsV1Contract.Router> routerProvider;

    @SuppressWarnings("unchecked")
    private void initialize(final BuildingsV1Fragment fragmentParam) {
      this.fragmentFactory = InstanceFactory.create(fragmentParam);

      // The router is created once per component and shared afterwards
      this.routerProvider = DoubleCheck.provider((Provider) new BuildingsV1Router_Factory(fragmentFactory));
    }

    @Override
    public void inject(BuildingsV1Fragment fragment) {
      injectBuildingsV1Fragment(fragment);
    }

    private BuildingsV1Fragment injectBuildingsV1Fragment(BuildingsV1Fragment instance) {
      // A new presenter is made per inject call while the router is reused through DoubleCheck. A
      // null from any AppComponent getter makes checkNotNullFromComponent throw and stops the
      // assignments below.
      instance.presenter = new BuildingsV1Presenter(routerProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.getBuildingsPublicRepository()), Preconditions.checkNotNullFromComponent(appComponent.themeRepository()), Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.getTrackRepository()), Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.getDispatchersProvider()));
      instance.darklyListener = Preconditions.checkNotNullFromComponent(appComponent.getForceDarklyListener());
      instance.brazeListener = Preconditions.checkNotNullFromComponent(appComponent.getBrazeListener());
      instance.primaryColorProvider = Preconditions.checkNotNullFromComponent(appComponent.getPrimaryColorProvider());
      // The fragment gets its own reference from getSharedPreferences; the presenter above does
      // not take preferences in this screen.
      instance.sharedPreferences = Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences());
      instance.fontsProvider = Preconditions.checkNotNullFromComponent(appComponent.getFontsProvider());
      instance.colorsProvider = Preconditions.checkNotNullFromComponent(appComponent.getColorsProvider());
      instance.connectionMonitor = Preconditions.checkNotNullFromComponent(appComponent.getConnectionMonitor());
      return instance;
    }
  }
}
