/*
 * Assembles the objects for the enter-code screen from an AppComponent and its EnterCodeFragment.
 * The factory checks both inputs and builds EnterCodeComponentImpl, whose constructor wires the
 * fragment into a memoized router provider through initialize before inject can be used. inject
 * then builds the presenter from that router plus repositories and helpers from the AppComponent,
 * and sets the fragment's UI helpers.
 */
package com.brilatix.modules.signup.entercode.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.signup.entercode.contract.EnterCodeContract;
import com.brilatix.modules.signup.entercode.presenter.EnterCodePresenter;
import com.brilatix.modules.signup.entercode.router.EnterCodeRouter_Factory;
import com.brilatix.modules.signup.entercode.view.EnterCodeFragment;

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
public final class DaggerEnterCodeComponent {
  private DaggerEnterCodeComponent() {
  }

  // Each call returns a new, stateless Factory; the component itself is then obtained through its
  // create method.
  public static EnterCodeComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements EnterCodeComponent.Factory {
    private Factory() {
    }

    @Override
    public EnterCodeComponent create(AppComponent appComponent, EnterCodeFragment fragment) {
      // A null argument raises a NullPointerException here, before any provider is set up.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new EnterCodeComponentImpl(appComponent, fragment);
    }
  }

  public static final class EnterCodeComponentImpl implements EnterCodeComponent {
    public final AppComponent appComponent;

    /**
     * Holds the fragment passed to create, so the router is built for that fragment regardless of
     * which instance inject later receives.
     */
    public dagger.internal.Factory<EnterCodeFragment> fragmentInstanceFactory;

    /**
     * Set once in initialize through DoubleCheck, so the first get builds the router and later
     * calls return the same one.
     */
    public Provider<EnterCodeContract.Router> enterCodeRouterProvider;

    public EnterCodeComponentImpl(AppComponent appComponentParam,
        EnterCodeFragment fragmentParam) {
      this.appComponent = appComponentParam;
      initialize(appComponentParam, fragmentParam);
    }

    private void initialize(final AppComponent appComponentParam,
        final EnterCodeFragment fragmentParam) {
      // Must be set before the router provider, because the router factory keeps this field when
      // it is constructed.
      this.fragmentInstanceFactory = InstanceFactory.create(fragmentParam);
      // The router factory is exposed under the contract's Router type
      this.enterCodeRouterProvider = DoubleCheck.provider((Provider) new EnterCodeRouter_Factory(fragmentInstanceFactory));
    }

    /**
     * Each call builds a new EnterCodePresenter but reuses the single router from the memoized
     * provider.
     */
    @Override
    public void inject(EnterCodeFragment enterCodeFragment) {
      injectEnterCodeFragment(enterCodeFragment);
    }

    private EnterCodeFragment injectEnterCodeFragment(EnterCodeFragment instance) {
      instance.presenter = new EnterCodePresenter(enterCodeRouterProvider.get(),
          Preconditions.checkNotNullFromComponent(appComponent.verifyRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getForgotPasswordRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.getBuildingsPublicRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getTokenProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences()),
          Preconditions.checkNotNullFromComponent(appComponent.getTrackRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()),
          Preconditions.checkNotNullFromComponent(appComponent.getDispatchersProvider()));
      // Helpers are requested from the AppComponent on every inject; if any getter returns null,
      // checkNotNullFromComponent throws and the presenter already assigned above stays in place.
      instance.darklyListener = Preconditions.checkNotNullFromComponent(appComponent.getForceDarklyListener());
      instance.brazeListener = Preconditions.checkNotNullFromComponent(appComponent.getBrazeListener());
      instance.primaryColorProvider = Preconditions.checkNotNullFromComponent(appComponent.getPrimaryColorProvider());
      instance.sharedPreferences = Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences());
      instance.fontsProvider = Preconditions.checkNotNullFromComponent(appComponent.getFontsProvider());
      instance.colorsProvider = Preconditions.checkNotNullFromComponent(appComponent.getColorsProvider());
      instance.connectionMonitor = Preconditions.checkNotNullFromComponent(appComponent.getConnectionMonitor());
      return instance;
    }
  }
}
