/*
 * Wires a ForgotPasswordEnterCodeFragment for the enter-code step of password recovery. A caller
 * gets a Factory from factory(), calls create() with the AppComponent and the fragment, and then
 * calls inject(). The constructor wraps the fragment in an instance factory and builds a memoizing
 * router provider, so a single router is created on the first inject() and shared by later ones.
 * Each inject() builds a new presenter from that router and the password-recovery repository,
 * strings, tracking, coroutine scope and dispatchers, then fills the fragment's listener, color,
 * font, preference and connectivity fields from AppComponent.
 */
package com.brilatix.modules.forgotpassword.entercode.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.forgotpassword.entercode.contract.ForgotPasswordEnterCodeContract;
import com.brilatix.modules.forgotpassword.entercode.presenter.ForgotPasswordEnterCodePresenter;
import com.brilatix.modules.forgotpassword.entercode.router.ForgotPasswordEnterCodeRouter_Factory;
import com.brilatix.modules.forgotpassword.entercode.view.ForgotPasswordEnterCodeFragment;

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
public final class DaggerForgotPasswordEnterCodeComponent {
  private DaggerForgotPasswordEnterCodeComponent() {
  }

  public static ForgotPasswordEnterCodeComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements ForgotPasswordEnterCodeComponent.Factory {
    private Factory() {
    }

    @Override
    public ForgotPasswordEnterCodeComponent create(AppComponent appComponent,
        ForgotPasswordEnterCodeFragment fragment) {
      // Nulls are rejected here, before the component or its router factory is built, so a
      // NullPointerException points at the caller.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new ForgotPasswordEnterCodeComponentImpl(appComponent, fragment);
    }
  }

  public static final class ForgotPasswordEnterCodeComponentImpl implements ForgotPasswordEnterCodeComponent {
    public Provider<ForgotPasswordEnterCodeContract.Router> routerProvider;

    public final AppComponent appComponent;

    public dagger.internal.Factory<ForgotPasswordEnterCodeFragment> fragmentFactory;

    public ForgotPasswordEnterCodeComponentImpl(AppComponent appComponentParam,
        ForgotPasswordEnterCodeFragment fragmentParam) {
      this.appComponent = appComponentParam;

      // Wrapping the fragment lets it be handed to the router factory as a provider that always
      // returns this same fragment.
      this.fragmentFactory = InstanceFactory.create(fragmentParam);
      // With DoubleCheck, the router is built on the first routerProvider.get() and then reused.
      // The raw cast stores the router factory under the contract's Router type.
      this.routerProvider = DoubleCheck.provider((Provider) new ForgotPasswordEnterCodeRouter_Factory(fragmentFactory));
    }

    @Override
    public void inject(ForgotPasswordEnterCodeFragment forgotPasswordEnterCodeFragment) {
      // The router comes from the shared provider while the presenter is new, so every injection
      // gets its own presenter bound to the same router. Each AppComponent value is null-checked
      // and throws a NullPointerException if missing.
      forgotPasswordEnterCodeFragment.presenter = new ForgotPasswordEnterCodePresenter(routerProvider.get(),
          Preconditions.checkNotNullFromComponent(appComponent.getForgotPasswordRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.getTrackRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()),
          Preconditions.checkNotNullFromComponent(appComponent.getDispatchersProvider()));
      // These assignments follow the same pattern as the presenter arguments: each value is taken
      // fresh from AppComponent and must not be null, or injection stops with a
      // NullPointerException partway through.
      forgotPasswordEnterCodeFragment.darklyListener = Preconditions.checkNotNullFromComponent(appComponent.getForceDarklyListener());
      forgotPasswordEnterCodeFragment.brazeListener = Preconditions.checkNotNullFromComponent(appComponent.getBrazeListener());
      forgotPasswordEnterCodeFragment.primaryColorProvider = Preconditions.checkNotNullFromComponent(appComponent.getPrimaryColorProvider());
      forgotPasswordEnterCodeFragment.sharedPreferences = Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences());
      forgotPasswordEnterCodeFragment.fontsProvider = Preconditions.checkNotNullFromComponent(appComponent.getFontsProvider());
      forgotPasswordEnterCodeFragment.colorsProvider = Preconditions.checkNotNullFromComponent(appComponent.getColorsProvider());
      // The connection monitor is the last field set, so any earlier null failure leaves it
      // unassigned.
      forgotPasswordEnterCodeFragment.connectionMonitor = Preconditions.checkNotNullFromComponent(appComponent.getConnectionMonitor());
    }
  }
}
