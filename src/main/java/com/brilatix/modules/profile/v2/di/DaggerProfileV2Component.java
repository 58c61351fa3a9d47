/*
 * Builds the injection graph for one version-two profile fragment. A caller takes a Factory from
 * factory(), calls create with the app component and the fragment, and then calls inject to fill
 * the fragment's fields. The fragment becomes a constant provider and the router provider is
 * memoized, so the component keeps a single router. Every other dependency is read from the app
 * component when inject runs, and any null from those getters stops injection with an exception.
 */
package com.brilatix.modules.profile.v2.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.profile.v2.contract.ProfileV2Contract;
import com.brilatix.modules.profile.v2.presenter.ProfileV2Presenter;
import com.brilatix.modules.profile.v2.router.ProfileV2Router_Factory;
import com.brilatix.modules.profile.v2.view.ProfileV2Fragment;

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
public final class DaggerProfileV2Component {
  private DaggerProfileV2Component() {
  }

  public static ProfileV2Component.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements ProfileV2Component.Factory {
    private Factory() {
    }

    @Override
    public final ProfileV2Component create(AppComponent appComponent, ProfileV2Fragment fragment) {
      // Null arguments are refused with a NullPointerException before the component is
      // constructed.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new ProfileV2ComponentImpl(appComponent, fragment);
    }
  }

  public static final class ProfileV2ComponentImpl implements ProfileV2Component {
    /**
     * Assigned once in the constructor; its memoized value is shared by every presenter this
     * component builds.
     */
    public Provider<ProfileV2Contract.Router> routerProvider;

    public dagger.internal.Factory<ProfileV2Fragment> fragmentProvider;

    /**
     * Retained so that inject can fetch app-level dependencies on demand.
     */
    public final AppComponent appComponent;

    public ProfileV2ComponentImpl(AppComponent appComponentParam,
        ProfileV2Fragment fragmentParam) {
      this.appComponent = appComponentParam;
      // The fragment from create becomes a provider that always yields that instance. DoubleCheck
      // builds the router on the first get() and returns the same object on each later call.
      this.fragmentProvider = InstanceFactory.create(fragmentParam);
      // The concrete router is exposed through its contract interface, hence the raw cast.
      this.routerProvider = DoubleCheck.provider((Provider) new ProfileV2Router_Factory(fragmentProvider));
    }

    @Override
    public final void inject(ProfileV2Fragment fragment) {
      // Each inject call creates a new presenter but passes in the shared router, which stays
      // bound to the fragment given to create. Every app-level dependency is null-checked, so a
      // null getter result throws. Unlike the version-one graph, this presenter also receives
      // shared preferences and the WelteLin repository. The arguments must keep the order of the
      // presenter constructor.
      fragment.presenter = new ProfileV2Presenter(Preconditions.checkNotNullFromComponent(appComponent.context()), routerProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.themeRepository()), Preconditions.checkNotNullFromComponent(appComponent.getBuildingsPublicRepository()), Preconditions.checkNotNullFromComponent(appComponent.getAuthRepository()), Preconditions.checkNotNullFromComponent(appComponent.getUserInfoRepository()), Preconditions.checkNotNullFromComponent(appComponent.getCompaniesRepository()), Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.getMacManager()), Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences()), Preconditions.checkNotNullFromComponent(appComponent.getTrackRepository()), Preconditions.checkNotNullFromComponent(appComponent.getPaymentsRepository()), Preconditions.checkNotNullFromComponent(appComponent.getWelteLinRepository()), Preconditions.checkNotNullFromComponent(appComponent.provideHqoService()), Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.getDispatchersProvider()));
      // The fragment's fields are set after the presenter. The primary color provider and shared
      // preferences getters are called again here, separately from the presenter's arguments.
      fragment.darklyListener = Preconditions.checkNotNullFromComponent(appComponent.getForceDarklyListener());
      fragment.brazeListener = Preconditions.checkNotNullFromComponent(appComponent.getBrazeListener());
      fragment.primaryColorProvider = Preconditions.checkNotNullFromComponent(appComponent.getPrimaryColorProvider());
      fragment.sharedPreferences = Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences());
      fragment.fontsProvider = Preconditions.checkNotNullFromComponent(appComponent.getFontsProvider());
      fragment.colorsProvider = Preconditions.checkNotNullFromComponent(appComponent.getColorsProvider());
      fragment.connectionMonitor = Preconditions.checkNotNullFromComponent(appComponent.getConnectionMonitor());
    }
  }
}
