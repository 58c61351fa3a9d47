/*
 * Assembles the objects for the congratulations screen from an AppComponent and the
 * CongratsFragment being shown. The static factory checks both inputs and builds
 * CongratsComponentImpl. Its constructor runs initialize, which wires the fragment and shared
 * preferences into a memoized router provider before any injection can happen. Calling inject then
 * sets the fragment's presenter and UI helpers, taking most of them straight from the AppComponent
 * on each call.
 */
package com.brilatix.modules.signup.congrats.di;

import android.content.SharedPreferences;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.signup.congrats.contract.CongratsContract;
import com.brilatix.modules.signup.congrats.presenter.CongratsPresenter;
import com.brilatix.modules.signup.congrats.router.CongratsRouter_Factory;
import com.brilatix.modules.signup.congrats.view.CongratsFragment;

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
public final class DaggerCongratsComponent {
  private DaggerCongratsComponent() {
  }

  // Returns a new, stateless Factory on each call; callers then pass both arguments to create.
  public static CongratsComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements CongratsComponent.Factory {
    private Factory() {
    }

    @Override
    public CongratsComponent create(AppComponent appComponent, CongratsFragment fragment) {
      // A null app component or fragment fails here with a NullPointerException before any wiring,
      // so the component is never half built.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new CongratsComponentImpl(appComponent, fragment);
    }
  }

  public static final class CongratsComponentImpl implements CongratsComponent {
    public final AppComponent appComponent;

    /**
     * Wraps the fragment given to create, so the router always targets that fragment even if
     * inject is later called with another instance.
     */
    public dagger.internal.Factory<CongratsFragment> fragmentInstanceFactory;

    public Provider<SharedPreferences> sharedPreferencesProvider;

    public Provider<CongratsContract.Router> congratsRouterProvider;

    public CongratsComponentImpl(AppComponent appComponentParam, CongratsFragment fragmentParam) {
      this.appComponent = appComponentParam;
      initialize(appComponentParam, fragmentParam);
    }

    private void initialize(final AppComponent appComponentParam,
        final CongratsFragment fragmentParam) {
      this.fragmentInstanceFactory = InstanceFactory.create(fragmentParam);
      // Defers reading SharedPreferences from the AppComponent until the router factory first asks
      // for it.
      this.sharedPreferencesProvider = new SharedPreferencesProvider(appComponentParam);
      // The router factory is exposed under the contract's Router type
      this.congratsRouterProvider = DoubleCheck.provider((Provider) new CongratsRouter_Factory(fragmentInstanceFactory, sharedPreferencesProvider));
    }

    /**
     * Builds a new presenter on every call, while the router inside it comes from the memoized
     * provider and is shared across calls.
     */
    @Override
    public void inject(CongratsFragment congratsFragment) {
      injectCongratsFragment(congratsFragment);
    }

    private CongratsFragment injectCongratsFragment(CongratsFragment instance) {
      instance.presenter = new CongratsPresenter(congratsRouterProvider.get(),
          Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences()),
          Preconditions.checkNotNullFromComponent(appComponent.getTokenProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.getUserInfoRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.themeRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getBuildingsPublicRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getTrackRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()),
          Preconditions.checkNotNullFromComponent(appComponent.getDispatchersProvider()));
      // Each helper is fetched from the AppComponent at injection time; a null from any getter
      // makes checkNotNullFromComponent throw, and the presenter and fields assigned before it
      // stay assigned.
      instance.darklyListener = Preconditions.checkNotNullFromComponent(appComponent.getForceDarklyListener());
      instance.brazeListener = Preconditions.checkNotNullFromComponent(appComponent.getBrazeListener());
      instance.primaryColorProvider = Preconditions.checkNotNullFromComponent(appComponent.getPrimaryColorProvider());
      instance.sharedPreferences = Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences());
      instance.fontsProvider = Preconditions.checkNotNullFromComponent(appComponent.getFontsProvider());
      instance.colorsProvider = Preconditions.checkNotNullFromComponent(appComponent.getColorsProvider());
      instance.connectionMonitor = Preconditions.checkNotNullFromComponent(appComponent.getConnectionMonitor());
      return instance;
    }

    public static final class SharedPreferencesProvider implements Provider<SharedPreferences> {
      public final AppComponent appComponent;

      public SharedPreferencesProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SharedPreferences get() {
        // Reads the value afresh on every call rather than caching it; a null from the
        // AppComponent raises an exception here instead of reaching the router.
        return Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences());
      }
    }
  }
}
