/*
 * Wires the open source licenses screen from an app-wide component. factory().create checks both
 * arguments, then stores the fragment in an instance factory and wraps a router factory in a
 * memoized provider. inject builds a new presenter around that one router and fills the fragment's
 * listener and provider fields from the app component. create must run before inject, and the
 * router always targets the fragment given to create.
 */
package com.brilatix.modules.opensourcelicenses.di;

import com.brilatix.modules.opensourcelicenses.contract.OpenSourceLicensesContract;
import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.opensourcelicenses.presenter.OpenSourceLicensesPresenter;
import com.brilatix.modules.opensourcelicenses.router.OpenSourceLicensesRouter_Factory;
import com.brilatix.modules.opensourcelicenses.view.OpenSourceLicensesFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerOpenSourceLicensesComponent {
  public static OpenSourceLicensesComponent.Factory factory() {
    return new Factory();
  }

  private DaggerOpenSourceLicensesComponent() {}

  public static final class Factory implements OpenSourceLicensesComponent.Factory {
    private Factory() {}

    @Override
    public OpenSourceLicensesComponent create(
        AppComponent appComponent, OpenSourceLicensesFragment fragment) {
      // A null for either argument throws NullPointerException here, before any wiring is done.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new OpenSourceLicensesComponentImpl(appComponent, fragment);
    }
  }

  public static final class OpenSourceLicensesComponentImpl implements OpenSourceLicensesComponent {
    public final AppComponent appComponent;

    /**
     * Holds only the fragment passed to create, and each get returns that same object.
     */
    public dagger.internal.Factory fragmentInstanceFactory;

    /**
     * DoubleCheck makes the first get build the router and every later get on this component
     * return that same router.
     */
    public Provider<OpenSourceLicensesContract.Router> routerProvider;

    public OpenSourceLicensesComponentImpl(
        AppComponent appComponentParam, OpenSourceLicensesFragment fragmentParam) {
      this.appComponent = appComponentParam;

      initialize(appComponentParam, fragmentParam);
    }

    /**
     * The raw fragment factory feeds a router factory that expects a typed provider, hence the
     * unchecked suppression.
     */
    @SuppressWarnings("unchecked")
    private void initialize(
        final AppComponent appComponentParam, final OpenSourceLicensesFragment fragmentParam) {
      this.fragmentInstanceFactory = InstanceFactory.create(fragmentParam);
      this.routerProvider =
          DoubleCheck.provider(new OpenSourceLicensesRouter_Factory(fragmentInstanceFactory));
    }

    @Override
    public void inject(OpenSourceLicensesFragment fragment) {
      // Fields are set on the fragment passed here, but the presenter's router still points at the
      // fragment given to create, which may be a different object.
      injectOpenSourceLicensesFragment2(fragment);
    }

    private OpenSourceLicensesFragment injectOpenSourceLicensesFragment2(
        OpenSourceLicensesFragment instance) {
      // The presenter is assigned first. If a later getter returns null, checkNotNullFromComponent
      // throws NullPointerException and the fields after that one stay unset.
      instance.presenter = openSourceLicensesPresenter();
      instance.darklyListener =
          Preconditions.checkNotNullFromComponent(appComponent.getForceDarklyListener());
      instance.brazeListener =
          Preconditions.checkNotNullFromComponent(appComponent.getBrazeListener());
      instance.primaryColorProvider =
          Preconditions.checkNotNullFromComponent(appComponent.getPrimaryColorProvider());
      instance.sharedPreferences =
          Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences());
      instance.fontsProvider =
          Preconditions.checkNotNullFromComponent(appComponent.getFontsProvider());
      instance.colorsProvider =
          Preconditions.checkNotNullFromComponent(appComponent.getColorsProvider());
      instance.connectionMonitor =
          Preconditions.checkNotNullFromComponent(appComponent.getConnectionMonitor());
      return instance;
    }

    /**
     * Each call makes a new presenter. Two inject calls therefore give two presenters that share
     * one router.
     */
    private OpenSourceLicensesPresenter openSourceLicensesPresenter() {
      return new OpenSourceLicensesPresenter(routerProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.getOpenSourceLicensesRepository()), Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.getTrackRepository()), Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.getDispatchersProvider()));
    }
  }
}
