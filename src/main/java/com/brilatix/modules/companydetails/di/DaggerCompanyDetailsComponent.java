/*
 * Builds the object graph for the company-details screen. Callers obtain a Factory from factory(),
 * whose create() null-checks the AppComponent and the CompanyDetailsFragment before constructing a
 * CompanyDetailsComponentImpl. That constructor's initialize() caches a single
 * CompanyDetailsRouter per component through DoubleCheck. inject() afterwards sets the fragment's
 * presenter and services, pulling each one from the AppComponent.
 */
package com.brilatix.modules.companydetails.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.companydetails.contract.CompanyDetailsContract;
import com.brilatix.modules.companydetails.presenter.CompanyDetailsPresenter;
import com.brilatix.modules.companydetails.router.CompanyDetailsRouter_Factory;
import com.brilatix.modules.companydetails.view.CompanyDetailsFragment;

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
public final class DaggerCompanyDetailsComponent {
  private DaggerCompanyDetailsComponent() {
  }

  public static CompanyDetailsComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements CompanyDetailsComponent.Factory {
    private Factory() {
    }

    @Override
    public CompanyDetailsComponent create(AppComponent appComponent,
        CompanyDetailsFragment fragment) {
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new CompanyDetailsComponentImpl(appComponent, fragment);
    }
  }

  public static final class CompanyDetailsComponentImpl implements CompanyDetailsComponent {
    public final AppComponent appComponent;

    public dagger.internal.Factory<CompanyDetailsFragment> fragmentFactory;

    /**
     * Holds the memoized router: the first get() constructs it from fragmentFactory, and later
     * calls reuse it.
     */
    public Provider<CompanyDetailsContract.Router> companyDetailsRouterProvider;

    public CompanyDetailsComponentImpl(AppComponent appComponentParam,
        CompanyDetailsFragment fragmentParam) {
      this.appComponent = appComponentParam;
      initialize(appComponentParam, fragmentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(AppComponent appComponentParam, CompanyDetailsFragment fragmentParam) {
      // Captures the fragment given to create(). The router is always built around this instance,
      // even if inject() later receives a different fragment.
      fragmentFactory = InstanceFactory.create(fragmentParam);
      companyDetailsRouterProvider = DoubleCheck.provider((Provider) new CompanyDetailsRouter_Factory(fragmentFactory));
    }

    @Override
    public void inject(CompanyDetailsFragment companyDetailsFragment) {
      injectCompanyDetailsFragment(companyDetailsFragment);
    }

    private CompanyDetailsFragment injectCompanyDetailsFragment(CompanyDetailsFragment instance) {
      // The argument order differs from the other screens, with the companies repository first and
      // the router second. A new presenter is made on every inject() call.
      instance.presenter = new CompanyDetailsPresenter(Preconditions.checkNotNullFromComponent(appComponent.getCompaniesRepository()), companyDetailsRouterProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.getTrackRepository()), Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.getDispatchersProvider()));
      // Every getter result below passes checkNotNullFromComponent, which throws a
      // NullPointerException on null and leaves the earlier fields already assigned.
      instance.darklyListener = Preconditions.checkNotNullFromComponent(appComponent.getForceDarklyListener());
      instance.brazeListener = Preconditions.checkNotNullFromComponent(appComponent.getBrazeListener());
      instance.primaryColorProvider = Preconditions.checkNotNullFromComponent(appComponent.getPrimaryColorProvider());
      instance.sharedPreferences = Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences());
      instance.fontsProvider = Preconditions.checkNotNullFromComponent(appComponent.getFontsProvider());
      instance.colorsProvider = Preconditions.checkNotNullFromComponent(appComponent.getColorsProvider());
      instance.connectionMonitor = Preconditions.checkNotNullFromComponent(appComponent.getConnectionMonitor());
      // Besides the shared UI services, this fragment also gets coroutineScope and
      // dispatchersProvider directly, on top of passing them to the presenter. Each getter is
      // called again, so whether they are one shared object depends on the AppComponent.
      instance.coroutineScope = Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope());
      instance.dispatchersProvider = Preconditions.checkNotNullFromComponent(appComponent.getDispatchersProvider());
      return instance;
    }
  }
}
