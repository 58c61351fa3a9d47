/*
 * Builds the dependency graph for the version-one splash fragment from the app-wide AppComponent
 * and the fragment itself. A caller gets a Factory from factory(), passes both objects to create,
 * then calls inject on the returned component to fill the fragment's presenter and its listener,
 * provider, preference and coroutine fields. Only the router is built from the fragment; every
 * other value is read from AppComponent at injection time.
 */
package com.brilatix.modules.splash.v1.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.splash.v1.contract.SplashV1Contract;
import com.brilatix.modules.splash.v1.presenter.SplashV1Presenter;
import com.brilatix.modules.splash.v1.router.SplashV1Router_Factory;
import com.brilatix.modules.splash.v1.view.SplashV1Fragment;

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
public final class DaggerSplashV1Component {
  private DaggerSplashV1Component() {
  }

  // Returns a new stateless Factory on each call, so any instance works the same.
  public static SplashV1Component.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements SplashV1Component.Factory {
    private Factory() {
    }

    @Override
    public SplashV1Component create(AppComponent appComponent, SplashV1Fragment fragment) {
      // A null AppComponent or fragment fails here with a NullPointerException, before any
      // component is built.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new SplashV1ComponentImpl(appComponent, fragment);
    }
  }

  public static final class SplashV1ComponentImpl implements SplashV1Component {
    public final AppComponent appComponent;

    /**
     * Always returns the fragment given to create, and feeds the router factory.
     */
    public dagger.internal.Factory fragmentInstanceFactory;

    public Provider<SplashV1Contract.Router> splashV1RouterProvider;

    public SplashV1ComponentImpl(AppComponent appComponent, SplashV1Fragment fragmentParam) {
      this.appComponent = appComponent;
      // The constructor must call initialize, because inject reads splashV1RouterProvider, which
      // stays null until initialize sets it.
      initialize(appComponent, fragmentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponent,
        final SplashV1Fragment fragmentParam) {
      this.fragmentInstanceFactory = InstanceFactory.create(fragmentParam);
      // fragmentInstanceFactory has to be set first because the router factory takes it.
      // DoubleCheck keeps the first router it builds, so later get() calls return that same
      // router.
      this.splashV1RouterProvider = DoubleCheck.provider(new SplashV1Router_Factory(fragmentInstanceFactory));
    }

    @Override
    public void inject(SplashV1Fragment fragment) {
      // Each inject call builds a new presenter and reassigns every field, but the cached router
      // is reused. That router is tied to the fragment passed to create, even if a different
      // fragment is passed here.
      injectSplashV1Fragment(fragment);
    }

    private SplashV1Fragment injectSplashV1Fragment(SplashV1Fragment instance) {
      // Arguments are positional and must match the order of the SplashV1Presenter constructor.
      // checkNotNullFromComponent throws a NullPointerException when AppComponent returns null, so
      // a missing value stops injection before the presenter exists.
      instance.presenter = new SplashV1Presenter(splashV1RouterProvider.get(),
          Preconditions.checkNotNullFromComponent(appComponent.getAuthRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.themeRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getBuildingsPublicRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.utilityButtonsRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.provideHomeScreenContentRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences()),
          Preconditions.checkNotNullFromComponent(appComponent.getUserInfoRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getMacRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getDefaultModuleCustomizationsProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.context()),
          Preconditions.checkNotNullFromComponent(appComponent.getWhitelabelBaseUrlRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getCompaniesRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getFontsProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.providePromotedContentRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.provideHomeScreenConfigProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.getTokenProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.getTrackRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()),
          Preconditions.checkNotNullFromComponent(appComponent.getDispatchersProvider()));
      // The fragment fields are set after the presenter, one at a time. A null from any getter
      // throws partway through, and the fields assigned before it keep their values.
      instance.darklyListener = Preconditions.checkNotNullFromComponent(appComponent.getForceDarklyListener());
      instance.brazeListener = Preconditions.checkNotNullFromComponent(appComponent.getBrazeListener());
      instance.primaryColorProvider = Preconditions.checkNotNullFromComponent(appComponent.getPrimaryColorProvider());
      instance.sharedPreferences = Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences());
      instance.fontsProvider = Preconditions.checkNotNullFromComponent(appComponent.getFontsProvider());
      instance.colorsProvider = Preconditions.checkNotNullFromComponent(appComponent.getColorsProvider());
      instance.connectionMonitor = Preconditions.checkNotNullFromComponent(appComponent.getConnectionMonitor());
      instance.defaultCoroutinesScope = Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope());
      instance.defaultDispatchersProvider = Preconditions.checkNotNullFromComponent(appComponent.getDispatchersProvider());
      return instance;
    }
  }
}
