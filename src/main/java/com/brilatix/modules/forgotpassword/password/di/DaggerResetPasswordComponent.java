/*
 * Wires the reset-password screen for one ResetPasswordFragment.
 * createFactory().create(appComponent, fragment) checks both arguments and builds a component that
 * keeps the fragment and a router made lazily around it. inject(fragment) then fills the
 * fragment's presenter and its app-wide services. The router is the only object cached per
 * component; the presenter and all other values are fetched from AppComponent getters each time
 * inject runs.
 */
package com.brilatix.modules.forgotpassword.password.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.forgotpassword.password.contract.ResetPasswordContract;
import com.brilatix.modules.forgotpassword.password.presenter.ResetPasswordPresenter;
import com.brilatix.modules.forgotpassword.password.router.ResetPasswordRouter_Factory;
import com.brilatix.modules.forgotpassword.password.view.ResetPasswordFragment;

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
public final class DaggerResetPasswordComponent {
  private DaggerResetPasswordComponent() {
  }

  // Each call returns a new Factory with no state of its own, so components built from separate
  // factories share nothing.
  public static ResetPasswordComponent.Factory createFactory() {
    return new Factory();
  }

  public static final class Factory implements ResetPasswordComponent.Factory {
    @Override
    public ResetPasswordComponent create(AppComponent appComponent,
        ResetPasswordFragment fragment) {
      // checkNotNull throws NullPointerException on null, so a missing argument fails here at
      // creation rather than later during injection.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new ResetPasswordComponentImpl(appComponent, fragment);
    }
  }

  public static final class ResetPasswordComponentImpl implements ResetPasswordComponent {
    public final AppComponent appComponent;

    /**
     * Assigned once in initialize(). DoubleCheck creates the router on the first get() and returns
     * that same instance on every later call.
     */
    public Provider<ResetPasswordContract.Router> routerProvider;

    public dagger.internal.Factory<ResetPasswordFragment> fragmentProvider;

    public ResetPasswordComponentImpl(AppComponent appComponentParam,
        ResetPasswordFragment fragmentParam) {
      this.appComponent = appComponentParam;
      initialize(appComponentParam, fragmentParam);

    }

    private void initialize(AppComponent appComponentParam, final ResetPasswordFragment fragmentParam) {
      this.fragmentProvider = InstanceFactory.create(fragmentParam);
      // fragmentProvider must be assigned first because the router factory captures it when it is
      // constructed. If these two lines were swapped, the factory would hold null and its get()
      // would throw.
      this.routerProvider = DoubleCheck.provider(
              (Provider) new ResetPasswordRouter_Factory(fragmentProvider));
    }

    @Override
    public void inject(ResetPasswordFragment fragment) {
      injectResetPasswordFragment(fragment);
    }

    /**
     * Fields are assigned directly, so they must be public, since the fragment sits in another
     * package. Each checkNotNullFromComponent throws NullPointerException if its AppComponent
     * getter returns null, which stops injection partway with the earlier fields already set.
     */
    private ResetPasswordFragment injectResetPasswordFragment(ResetPasswordFragment instance) {
      instance.presenter = resetPasswordPresenterProvideResetPasswordPresenter();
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
     * Arguments are evaluated left to right, so the router is created and cached even if a later
     * getter returns null and the constructor never runs. Injecting twice gives two presenters
     * that hold the same router.
     */
    private ResetPasswordPresenter resetPasswordPresenterProvideResetPasswordPresenter() {
      return new ResetPasswordPresenter(Preconditions.checkNotNullFromComponent(appComponent.context()),
          routerProvider.get(),
          Preconditions.checkNotNullFromComponent(appComponent.getForgotPasswordRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.getTrackRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()),
          Preconditions.checkNotNullFromComponent(appComponent.getDispatchersProvider()));
    }
  }
}
