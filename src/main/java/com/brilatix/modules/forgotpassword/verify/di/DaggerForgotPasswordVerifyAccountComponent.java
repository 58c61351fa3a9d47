/*
 * Wires the verify-account step of password recovery for one ForgotPasswordVerifyAccountFragment.
 * The nested Factory checks its arguments and builds a component that keeps the fragment inside an
 * InstanceFactory and a lazily made, cached router around it. Calling inject(fragment) gives the
 * fragment a new presenter built from that router and the app's localized strings, plus seven
 * services read straight from the AppComponent.
 */
package com.brilatix.modules.forgotpassword.verify.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.forgotpassword.verify.contract.ForgotPasswordVerifyAccountContract;
import com.brilatix.modules.forgotpassword.verify.presenter.ForgotPasswordVerifyAccountPresenter;
import com.brilatix.modules.forgotpassword.verify.router.ForgotPasswordVerifyAccountRouter_Factory;
import com.brilatix.modules.forgotpassword.verify.view.ForgotPasswordVerifyAccountFragment;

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
public final class DaggerForgotPasswordVerifyAccountComponent {
  private DaggerForgotPasswordVerifyAccountComponent() {
  }

  // Returns a new Factory on every call. Factories hold no state, so any of them builds
  // equivalent, independent components.
  public static ForgotPasswordVerifyAccountComponent.Factory createFactory() {
    return new Factory();
  }

  public static final class Factory implements ForgotPasswordVerifyAccountComponent.Factory {
    @Override
    public ForgotPasswordVerifyAccountComponent create(AppComponent appComponent,
        ForgotPasswordVerifyAccountFragment fragment) {
      // A null appComponent or fragment throws NullPointerException here, before any provider is
      // built.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new ForgotPasswordVerifyAccountComponentImpl(appComponent, fragment);
    }
  }

  public static final class ForgotPasswordVerifyAccountComponentImpl implements ForgotPasswordVerifyAccountComponent {
    public final AppComponent appComponent;

    /**
     * Holds the DoubleCheck wrapper, so at most one router exists per component. It is created on
     * the first get() and reused on every later call.
     */
    public Provider<ForgotPasswordVerifyAccountContract.Router> routerProvider;

    public dagger.internal.Factory<ForgotPasswordVerifyAccountFragment> fragmentProvider;

    public ForgotPasswordVerifyAccountComponentImpl(AppComponent appComponentParam,
        ForgotPasswordVerifyAccountFragment fragmentParam) {
      this.appComponent = appComponentParam;
      initialize(appComponentParam, fragmentParam);

    }

    private void initialize(AppComponent appComponentParam,
        final ForgotPasswordVerifyAccountFragment fragmentParam) {
      // This must come before the router factory, which captures fragmentProvider at construction.
      // In the other order the factory would keep null and throw when first asked for a router.
      this.fragmentProvider = InstanceFactory.create(fragmentParam);
      this.routerProvider = DoubleCheck.provider(
              (Provider) new ForgotPasswordVerifyAccountRouter_Factory(fragmentProvider));
    }

    @Override
    public void inject(ForgotPasswordVerifyAccountFragment fragment) {
      injectForgotPasswordVerifyAccountFragment(fragment);
    }

    /**
     * The router always wraps the fragment passed to create(), not the instance injected here.
     * Injecting a different fragment would therefore leave its presenter routing through the
     * create-time fragment.
     */
    private ForgotPasswordVerifyAccountFragment injectForgotPasswordVerifyAccountFragment(
        ForgotPasswordVerifyAccountFragment instance) {
      instance.presenter = forgotPasswordVerifyAccountPresenterProvider();
      instance.darklyListener = Preconditions.checkNotNullFromComponent(appComponent.getForceDarklyListener());
      instance.brazeListener = Preconditions.checkNotNullFromComponent(appComponent.getBrazeListener());
      instance.primaryColorProvider = Preconditions.checkNotNullFromComponent(appComponent.getPrimaryColorProvider());
      instance.sharedPreferences = Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences());
      instance.fontsProvider = Preconditions.checkNotNullFromComponent(appComponent.getFontsProvider());
      instance.colorsProvider = Preconditions.checkNotNullFromComponent(appComponent.getColorsProvider());
      instance.connectionMonitor = Preconditions.checkNotNullFromComponent(appComponent.getConnectionMonitor());
      return instance;
    }

    /**
     * A new presenter is built on each call from the cached router and the strings provider. A
     * null strings provider throws NullPointerException after the router has already been created.
     */
    private ForgotPasswordVerifyAccountPresenter forgotPasswordVerifyAccountPresenterProvider() {
      return new ForgotPasswordVerifyAccountPresenter(routerProvider.get(),
          Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()));
    }
  }
}
