/*
 * Holds one HomeFragment and a single router made lazily from it. When inject runs it builds a new
 * HomePresenter from that router and about two dozen services read from the AppComponent, then
 * sets eight app-wide fields on the fragment. Only the router outlives an inject call; the
 * presenter and each service are fetched anew on every injection. Any AppComponent getter that
 * returns null aborts injection with a NullPointerException.
 */
package com.brilatix.modules.home.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.home.contract.HomeContract;
import com.brilatix.modules.home.presenter.HomePresenter;
import com.brilatix.modules.home.router.HomeRouter_Factory;
import com.brilatix.modules.home.view.HomeFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the home screen for one HomeFragment. Build it with factory().create(appComponent,
 * fragment), and call inject(fragment) before the fragment uses its fields.
 */
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerHomeComponent {
    private DaggerHomeComponent() {
    }

    // Each call returns a new Factory with no state, so separate calls give independent
    // components.
    public static HomeComponent.Factory factory() {
        return new Factory();
    }

    public static final class Factory implements HomeComponent.Factory {
        @Override
        public HomeComponent create(AppComponent appComponent, HomeFragment fragment) {
            // Both arguments are checked before any provider exists, so a null fails with
            // NullPointerException at creation.
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(fragment);
            return new HomeComponentImpl(appComponent, fragment);
        }
    }

    public static final class HomeComponentImpl implements HomeComponent {
        public final AppComponent appComponent;

        /**
         * Set once in initialize() and read only by homePresenterProvider(). Every presenter built
         * by this component therefore shares the same router.
         */
        public Provider<HomeContract.Router> routerProvider;

        /**
         * Wraps the fragment given to create(). The fragment later passed to inject() is a
         * separate argument and is never compared with it, so the router keeps pointing at the
         * create-time fragment.
         */
        public dagger.internal.Factory<HomeFragment> fragmentProvider;

        public HomeComponentImpl(AppComponent appComponentParam, HomeFragment fragmentParam) {
            this.appComponent = appComponentParam;
            initialize(appComponentParam, fragmentParam);

        }

        private void initialize(AppComponent appComponentParam,
                final HomeFragment fragmentParam) {
            this.fragmentProvider = InstanceFactory.create(fragmentParam);
            // One router per component, made lazily on the first get(). The raw cast lets
            // HomeRouter stand for HomeContract.Router.
            this.routerProvider = DoubleCheck.provider((Provider) new HomeRouter_Factory(fragmentProvider));
        }

        @Override
        public void inject(HomeFragment fragment) {
            injectHomeFragment(fragment);
        }

        /**
         * The presenter is assigned first, so if building it fails, no field on the fragment is
         * set. A null from a later getter, such as getConnectionMonitor(), leaves the presenter
         * and the fields before it already assigned.
         */
        private HomeFragment injectHomeFragment(HomeFragment instance) {
            instance.presenter = homePresenterProvider();
            instance.darklyListener = Preconditions.checkNotNullFromComponent(appComponent.getForceDarklyListener());
            instance.brazeListener = Preconditions.checkNotNullFromComponent(appComponent.getBrazeListener());
            instance.primaryColorProvider = Preconditions.checkNotNullFromComponent(appComponent.getPrimaryColorProvider());
            instance.sharedPreferences = Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences());
            instance.fontsProvider = Preconditions.checkNotNullFromComponent(appComponent.getFontsProvider());
            instance.colorsProvider = Preconditions.checkNotNullFromComponent(appComponent.getColorsProvider());
            instance.connectionMonitor = Preconditions.checkNotNullFromComponent(appComponent.getConnectionMonitor());
            // This field is the one set here beyond the seven services that the two
            // forgot-password components also inject.
            instance.gecinaIconsProvider = Preconditions.checkNotNullFromComponent(appComponent.getGecinaIconsProvider());
            return instance;
        }

        /**
         * Arguments are evaluated left to right, and each is checked as it is fetched. If, say,
         * getMacManager() returns null, the exception is thrown after routerProvider.get() has
         * already created and cached the router, and HomePresenter is never constructed. Calling
         * inject twice gives two presenters that share one router. getSharedPreferences() is
         * called here and again in injectHomeFragment, so the two uses are separate getter calls.
         */
        private HomePresenter homePresenterProvider() {
            return new HomePresenter(Preconditions.checkNotNullFromComponent(appComponent.context()),
          routerProvider.get(),
          Preconditions.checkNotNullFromComponent(appComponent.provideHomeScreenContentRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.utilityButtonsRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getBuildingsPublicRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.themeRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getTokenProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences()),
          Preconditions.checkNotNullFromComponent(appComponent.getUserInfoRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getWelteLinRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getMacManager()),
          Preconditions.checkNotNullFromComponent(appComponent.getZalmeLiaSdk()),
          Preconditions.checkNotNullFromComponent(appComponent.getMacRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getBeaconSdkManager()),
          Preconditions.checkNotNullFromComponent(appComponent.getTrackRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.mobileAccessRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getDefaultModuleCustomizationsProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.getPaymentsRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getCompaniesRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getZendeskCredentialsProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.providePromotedContentRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.provideHomeScreenConfigProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.getNavigationCommandHandler()),
          Preconditions.checkNotNullFromComponent(appComponent.provideHqoService()),
          Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()),
          Preconditions.checkNotNullFromComponent(appComponent.getDispatchersProvider()));
        }
    }
}
