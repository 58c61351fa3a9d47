/*
 * Builds the injection graph for one version-one profile fragment. A caller obtains a Factory
 * through factory(), calls create with the app component and the fragment, and then calls inject
 * to populate the fragment. The fragment is held as a constant provider, and the router factory is
 * memoized so that one router lives for the life of the component. All other values come from the
 * app component at injection time, each checked for null.
 */
package com.brilatix.modules.profile.v1.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.profile.v1.contract.ProfileV1Contract;
import com.brilatix.modules.profile.v1.presenter.ProfileV1Presenter;
import com.brilatix.modules.profile.v1.router.ProfileV1Router_Factory;
import com.brilatix.modules.profile.v1.view.ProfileV1Fragment;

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
public final class DaggerProfileV1Component {
  private DaggerProfileV1Component() {
  }

  public static ProfileV1Component.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements ProfileV1Component.Factory {
    private Factory() {
    }

    @Override
    public final ProfileV1Component create(AppComponent appComponent, ProfileV1Fragment fragment) {
      // A null app component or fragment fails here with a NullPointerException, before the
      // component exists.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new ProfileV1ComponentImpl(appComponent, fragment);
    }
  }

  public static final class ProfileV1ComponentImpl implements ProfileV1Component {
    /**
     * Set once in the constructor and memoized, so every presenter built by this component gets
     * the same router.
     */
    public Provider<ProfileV1Contract.Router> routerProvider;

    public dagger.internal.Factory<ProfileV1Fragment> fragmentProvider;

    public final AppComponent appComponent;

    public ProfileV1ComponentImpl(AppComponent appComponentParam,
        ProfileV1Fragment fragmentParam) {
      this.appComponent = appComponentParam;
      // The fragment from create is wrapped as a constant provider for the router factory.
      // DoubleCheck makes the router lazy and single: it is built on the first get() and returned
      // again on each later call.
      this.fragmentProvider = InstanceFactory.create(fragmentParam);
      // The concrete router is exposed through its contract interface, hence the raw cast.
      this.routerProvider = DoubleCheck.provider((Provider) new ProfileV1Router_Factory(fragmentProvider));
    }

    @Override
    public final void inject(ProfileV1Fragment fragment) {
      // A fresh presenter is created on every inject call, while the router comes from the
      // memoized provider and is tied to the fragment given to create. Each repository or service
      // read from the app component throws if it is null. The argument order must match the
      // presenter constructor, which here takes payments before companies.
      fragment.presenter = new ProfileV1Presenter(Preconditions.checkNotNullFromComponent(appComponent.context()), routerProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.themeRepository()), Preconditions.checkNotNullFromComponent(appComponent.getBuildingsPublicRepository()), Preconditions.checkNotNullFromComponent(appComponent.getAuthRepository()), Preconditions.checkNotNullFromComponent(appComponent.getUserInfoRepository()), Preconditions.checkNotNullFromComponent(appComponent.getPaymentsRepository()), Preconditions.checkNotNullFromComponent(appComponent.getCompaniesRepository()), Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.getMacManager()), Preconditions.checkNotNullFromComponent(appComponent.getTrackRepository()), Preconditions.checkNotNullFromComponent(appComponent.provideHqoService()), Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.getDispatchersProvider()));
      // Fragment fields are filled after the presenter. Some getters, such as the primary color
      // provider and shared preferences, are called here independently of the presenter's
      // arguments.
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
