/*
 * Wires the signup password screen. The factory from create checks the AppComponent and fragment,
 * then builds a component that holds the fragment and a cached router over it. Each inject call
 * builds a new SignupPasswordPresenter from that router and app-wide services taken from the
 * AppComponent, then fills the fragment's other fields from the same source.
 */
package com.brilatix.modules.signup.password.v2.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.signup.password.v2.contract.SignupPasswordContract;
import com.brilatix.modules.signup.password.v2.presenter.SignupPasswordPresenter;
import com.brilatix.modules.signup.password.v2.router.SignupPasswordRouter_Factory;
import com.brilatix.modules.signup.password.v2.view.SignupPasswordFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerSignupPasswordComponent {
  private DaggerSignupPasswordComponent() {
  }

  public static SignupPasswordComponent.Factory create() {
    return new Factory();
  }

  public static final class Factory implements SignupPasswordComponent.Factory {
    @Override
    public SignupPasswordComponent create(AppComponent appComponent, SignupPasswordFragment view) {
      // checkNotNull throws a NullPointerException here, so a null argument fails when the
      // component is made, not later inside inject.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(view);
      return new SignupPasswordComponentImpl(appComponent, view);
    }
  }

  public static final class SignupPasswordComponentImpl implements SignupPasswordComponent {
    public final AppComponent appComponent;

    public Provider<SignupPasswordContract.Router> provideRouterProvider;

    public dagger.internal.Factory<SignupPasswordFragment> fragmentProvider;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public SignupPasswordComponentImpl(AppComponent appComponent, SignupPasswordFragment fragment) {
      this.appComponent = appComponent;
      // InstanceFactory returns this same fragment on every get, so the router is bound to the
      // fragment given at creation even if inject is later called with another one.
      this.fragmentProvider = InstanceFactory.create(fragment);
      // DoubleCheck builds the router on the first get and returns that instance afterwards, so
      // every inject on this component shares one router. The raw cast lets the concrete router
      // factory fill a field typed by the contract's Router.
      this.provideRouterProvider = DoubleCheck.provider((Provider) new SignupPasswordRouter_Factory(fragmentProvider));
    }

    @Override
    public void inject(SignupPasswordFragment fragment) {
      // A new presenter is made on each call. checkNotNullFromComponent throws if an AppComponent
      // getter returns null, so a missing app-wide service fails here.
      fragment.presenter = new SignupPasswordPresenter(provideRouterProvider.get(),
          Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences()),
          Preconditions.checkNotNullFromComponent(appComponent.getTokenProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.getAuthRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getBuildingsPublicRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.getForgotPasswordRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getTrackRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()),
          Preconditions.checkNotNullFromComponent(appComponent.getDispatchersProvider()));
      // These fields are set after the presenter is built. Shared preferences are fetched twice,
      // once for the presenter and once for the fragment.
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
