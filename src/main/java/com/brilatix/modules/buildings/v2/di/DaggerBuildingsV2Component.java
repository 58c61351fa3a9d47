/*
 * Wires the second buildings screen in the same way as the first. factory() returns a Factory
 * whose create null-checks the app component and fragment and builds the component. The
 * constructor calls initialize at once, wrapping the fragment for the router factory and memoizing
 * the router, so inject can rely on routerProvider. Every inject call builds a presenter from the
 * shared router and AppComponent dependencies, then sets listener, color, font, preference and
 * connection fields.
 */
package com.brilatix.modules.buildings.v2.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.buildings.v2.contract.BuildingsV2Contract;
import com.brilatix.modules.buildings.v2.presenter.BuildingsV2Presenter;
import com.brilatix.modules.buildings.v2.router.BuildingsV2Router_Factory;
import com.brilatix.modules.buildings.v2.view.BuildingsV2Fragment;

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
public final class DaggerBuildingsV2Component {
  private DaggerBuildingsV2Component() {
  }

  public static BuildingsV2Component.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements BuildingsV2Component.Factory {
    @Override
    public BuildingsV2Component create(AppComponent appComponent, BuildingsV2Fragment fragment) {
      // Either argument being null raises a NullPointerException here, so no component is half
      // built.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new BuildingsV2ComponentImpl(appComponent, fragment);
    }

    private Factory() {
    }
  }

  public static final class BuildingsV2ComponentImpl implements BuildingsV2Component {
    /**
     * Read during every injection; its getters are called each time rather than stored in this
     * component.
     */
    public final AppComponent appComponent;

    public BuildingsV2ComponentImpl(AppComponent appComponent, BuildingsV2Fragment fragmentParam) {
      this.appComponent = appComponent;

      initialize(fragmentParam);
    }

    /**
     * Bound to the fragment passed to create; the router built from it stays tied to that instance
     * even if inject receives a different fragment.
     */
    public dagger.internal.Factory<BuildingsV2Fragment> fragmentFactory;

    public Provider<BuildingsV2Contract.Router> routerProvider;

    @SuppressWarnings("unchecked")
    private void initialize(final BuildingsV2Fragment fragmentParam) {
      this.fragmentFactory = InstanceFactory.create(fragmentParam);

      // The router is created once per component and shared afterwards
      this.routerProvider = DoubleCheck.provider((Provider) new BuildingsV2Router_Factory(fragmentFactory));
    }

    @Override
    public void inject(BuildingsV2Fragment fragment) {
      injectBuildingsV2Fragment(fragment);
    }

    private BuildingsV2Fragment injectBuildingsV2Fragment(BuildingsV2Fragment instance) {
      // The presenter is new per call while routerProvider returns the same router each time. Any
      // null from AppComponent makes checkNotNullFromComponent throw, leaving the later fields
      // unassigned.
      instance.presenter = new BuildingsV2Presenter(routerProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.getBuildingsPublicRepository()), Preconditions.checkNotNullFromComponent(appComponent.themeRepository()), Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.getTrackRepository()), Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.getDispatchersProvider()));
      instance.darklyListener = Preconditions.checkNotNullFromComponent(appComponent.getForceDarklyListener());
      instance.brazeListener = Preconditions.checkNotNullFromComponent(appComponent.getBrazeListener());
      instance.primaryColorProvider = Preconditions.checkNotNullFromComponent(appComponent.getPrimaryColorProvider());
      // Preferences reach the fragment directly; this screen's presenter does not receive them.
      instance.sharedPreferences = Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences());
      instance.fontsProvider = Preconditions.checkNotNullFromComponent(appComponent.getFontsProvider());
      instance.colorsProvider = Preconditions.checkNotNullFromComponent(appComponent.getColorsProvider());
      instance.connectionMonitor = Preconditions.checkNotNullFromComponent(appComponent.getConnectionMonitor());
      return instance;
    }
  }
}
