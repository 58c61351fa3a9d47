/*
 * Wires the account verification screen. The factory from create checks the AppComponent and
 * fragment, then builds a component that holds the fragment and a cached router over it. Each
 * inject call creates a VerifyAccountPresenter from that router and app-wide services, then sets
 * the fragment's remaining fields from the AppComponent.
 */
package com.brilatix.modules.signup.verify.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.signup.verify.contract.VerifyAccountContract;
import com.brilatix.modules.signup.verify.presenter.VerifyAccountPresenter;
import com.brilatix.modules.signup.verify.router.VerifyAccountRouter_Factory;
import com.brilatix.modules.signup.verify.view.VerifyAccountFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerVerifyAccountComponent {
  private DaggerVerifyAccountComponent() {
  }

  public static VerifyAccountComponent.Factory create() {
    return new Factory();
  }

  public static final class Factory implements VerifyAccountComponent.Factory {
    @Override
    public VerifyAccountComponent create(AppComponent appComponent, VerifyAccountFragment view) {
      // A null AppComponent or fragment makes checkNotNull throw a NullPointerException here,
      // before any provider is set up.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(view);
      return new VerifyAccountComponentImpl(appComponent, view);
    }
  }

  public static final class VerifyAccountComponentImpl implements VerifyAccountComponent {
    public final AppComponent appComponent;

    public Provider<VerifyAccountContract.Router> provideRouterProvider;

    public dagger.internal.Factory<VerifyAccountFragment> fragmentProvider;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public VerifyAccountComponentImpl(AppComponent appComponent, VerifyAccountFragment fragment) {
      this.appComponent = appComponent;
      // Every get returns this same fragment, so the router is tied to the creation-time fragment
      // regardless of which fragment inject is given.
      this.fragmentProvider = InstanceFactory.create(fragment);
      // The router is built on the first get and cached by DoubleCheck, so one router serves all
      // inject calls on this component. The raw cast fits the concrete router factory into a field
      // typed by the contract's Router.
      this.provideRouterProvider = DoubleCheck.provider((Provider) new VerifyAccountRouter_Factory(fragmentProvider));
    }

    @Override
    public void inject(VerifyAccountFragment fragment) {
      // A new presenter is built per call, and the router comes first in its arguments.
      // checkNotNullFromComponent throws if any AppComponent getter yields null.
      fragment.presenter = new VerifyAccountPresenter(provideRouterProvider.get(),
          Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.getTokenProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences()),
          Preconditions.checkNotNullFromComponent(appComponent.getForgotPasswordRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getBuildingsPublicRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getTrackRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()),
          Preconditions.checkNotNullFromComponent(appComponent.getDispatchersProvider()));
      // These values are assigned only after the presenter; shared preferences are fetched again
      // here, apart from the copy given to the presenter.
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
