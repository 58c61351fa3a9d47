/*
 * Wires the version-two splash fragment in the same way as version one: factory(), then create
 * with AppComponent and the fragment, then inject. The SplashV2Presenter takes fewer repositories
 * than its version-one counterpart. It receives the router plus fifteen AppComponent values. The
 * fragment fields match those of version one.
 */
package com.brilatix.modules.splash.v2.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.splash.v2.contract.SplashV2Contract;
import com.brilatix.modules.splash.v2.presenter.SplashV2Presenter;
import com.brilatix.modules.splash.v2.router.SplashV2Router_Factory;
import com.brilatix.modules.splash.v2.view.SplashV2Fragment;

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
public final class DaggerSplashV2Component {
  private DaggerSplashV2Component() {
  }

  // Each call returns a new Factory, which holds no state.
  public static SplashV2Component.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements SplashV2Component.Factory {
    private Factory() {
    }

    @Override
    public SplashV2Component create(AppComponent appComponent, SplashV2Fragment fragment) {
      // Nulls are rejected here with a NullPointerException, so the component never holds a null
      // AppComponent or fragment.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new SplashV2ComponentImpl(appComponent, fragment);
    }
  }

  public static final class SplashV2ComponentImpl implements SplashV2Component {
    public final AppComponent appComponent;

    /**
     * Returns the fragment given to create each time; the router factory reads the fragment
     * through it.
     */
    public dagger.internal.Factory fragmentInstanceFactory;

    public Provider<SplashV2Contract.Router> splashV2RouterProvider;

    public SplashV2ComponentImpl(AppComponent appComponent, SplashV2Fragment fragmentParam) {
      this.appComponent = appComponent;
      // The router provider is assigned inside initialize, so inject works only after this
      // constructor call.
      initialize(appComponent, fragmentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponent,
        final SplashV2Fragment fragmentParam) {
      this.fragmentInstanceFactory = InstanceFactory.create(fragmentParam);
      // The order matters because SplashV2Router_Factory needs fragmentInstanceFactory already
      // set. Through DoubleCheck, the router is built on the first get() and reused afterwards.
      this.splashV2RouterProvider = DoubleCheck.provider(new SplashV2Router_Factory(fragmentInstanceFactory));
    }

    @Override
    public void inject(SplashV2Fragment fragment) {
      // Repeated calls give the fragment a new presenter but the same cached router. That router
      // wraps the fragment passed to create, not necessarily this one.
      injectSplashV2Fragment(fragment);
    }

    private SplashV2Fragment injectSplashV2Fragment(SplashV2Fragment instance) {
      // The argument order must follow the SplashV2Presenter constructor. Each AppComponent value
      // must be non-null, or checkNotNullFromComponent throws and no presenter is assigned.
      instance.presenter = new SplashV2Presenter(splashV2RouterProvider.get(),
          Preconditions.checkNotNullFromComponent(appComponent.getAuthRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.themeRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getBuildingsPublicRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences()),
          Preconditions.checkNotNullFromComponent(appComponent.getUserInfoRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getMacRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getDefaultModuleCustomizationsProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.context()),
          Preconditions.checkNotNullFromComponent(appComponent.getWhitelabelBaseUrlRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getFontsProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.getTokenProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.getTrackRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()),
          Preconditions.checkNotNullFromComponent(appComponent.getDispatchersProvider()));
      // A null here throws after the presenter is already set, which leaves the fragment partly
      // injected.
      instance.darklyListener = Preconditions.checkNotNullFromComponent(appComponent.getForceDarklyListener());
      instance.brazeListener = Preconditions.checkNotNullFromComponent(appComponent.getBrazeListener());
      instance.primaryColorProvider = Preconditions.checkNotNullFromComponent(appComponent.getPrimaryColorProvider());
      instance.sharedPreferences = Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences());
      instance.fontsProvider = Preconditions.checkNotNullFromComponent(appComponent.getFontsProvider());
      instance.colorsProvider = Preconditions.checkNotNullFromComponent(appComponent.getColorsProvider());
      instance.connectionMonitor = Preconditions.checkNotNullFromComponent(appComponent.getConnectionMonitor());
      // The fragment's fields are defaultCoroutinesScope and defaultDispatchersProvider, filled
      // from AppComponent's coroutine scope and dispatchers.
      instance.defaultCoroutinesScope = Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope());
      instance.defaultDispatchersProvider = Preconditions.checkNotNullFromComponent(appComponent.getDispatchersProvider());
      return instance;
    }
  }
}
