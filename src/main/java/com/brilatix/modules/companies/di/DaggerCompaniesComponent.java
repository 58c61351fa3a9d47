/*
 * Supplies dependencies to the companies list screen. factory().create() null-checks an
 * AppComponent and a CompaniesFragment and returns a CompaniesComponentImpl. Its constructor runs
 * initialize(), which places the fragment in an InstanceFactory and caches one CompaniesRouter
 * behind DoubleCheck. Each inject() call then writes a new CompaniesPresenter and a set of UI
 * services into the fragment's fields.
 */
package com.brilatix.modules.companies.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.companies.contract.CompaniesContract;
import com.brilatix.modules.companies.presenter.CompaniesPresenter;
import com.brilatix.modules.companies.router.CompaniesRouter_Factory;
import com.brilatix.modules.companies.view.CompaniesFragment;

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
public final class DaggerCompaniesComponent {
  private DaggerCompaniesComponent() {
  }

  public static CompaniesComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements CompaniesComponent.Factory {
    private Factory() {
    }

    @Override
    public CompaniesComponent create(AppComponent appComponent, CompaniesFragment fragment) {
      // Both arguments are checked before construction, so a CompaniesComponentImpl never holds a
      // null appComponent or wraps a null fragment.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new CompaniesComponentImpl(appComponent, fragment);
    }
  }

  public static final class CompaniesComponentImpl implements CompaniesComponent {
    public final AppComponent appComponent;

    public dagger.internal.Factory<CompaniesFragment> fragmentFactory;

    /**
     * This is set once in initialize(). Its DoubleCheck wrapper means every get() after the first
     * returns the same CompaniesRouter.
     */
    public Provider<CompaniesContract.Router> companiesRouterProvider;

    public CompaniesComponentImpl(AppComponent appComponentParam, CompaniesFragment fragmentParam) {
      this.appComponent = appComponentParam;
      initialize(appComponentParam, fragmentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(AppComponent appComponentParam, CompaniesFragment fragmentParam) {
      fragmentFactory = InstanceFactory.create(fragmentParam);
      companiesRouterProvider = DoubleCheck.provider((Provider) new CompaniesRouter_Factory(fragmentFactory));
    }

    @Override
    public void inject(CompaniesFragment companiesFragment) {
      // The fragment passed here need not be the one given to create(). The router still wraps the
      // fragment captured at creation time.
      injectCompaniesFragment(companiesFragment);
    }

    private CompaniesFragment injectCompaniesFragment(CompaniesFragment instance) {
      // The presenter receives SharedPreferences from getSharedPreferences(), and the fragment
      // gets a second getSharedPreferences() result below; whether both are one object depends on
      // the AppComponent. A null from any getter raises a NullPointerException via
      // checkNotNullFromComponent.
      instance.presenter = new CompaniesPresenter(companiesRouterProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.getCompaniesRepository()), Preconditions.checkNotNullFromComponent(appComponent.getBuildingsPublicRepository()), Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences()), Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.getTrackRepository()), Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.getDispatchersProvider()));
      instance.darklyListener = Preconditions.checkNotNullFromComponent(appComponent.getForceDarklyListener());
      instance.brazeListener = Preconditions.checkNotNullFromComponent(appComponent.getBrazeListener());
      instance.primaryColorProvider = Preconditions.checkNotNullFromComponent(appComponent.getPrimaryColorProvider());
      instance.sharedPreferences = Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences());
      instance.fontsProvider = Preconditions.checkNotNullFromComponent(appComponent.getFontsProvider());
      instance.colorsProvider = Preconditions.checkNotNullFromComponent(appComponent.getColorsProvider());
      instance.connectionMonitor = Preconditions.checkNotNullFromComponent(appComponent.getConnectionMonitor());
      // inject() discards this return value, because the fragment is changed in place.
      return instance;
    }
  }
}
