/*
 * Builds the injection graph for one privacy and security fragment. A caller gets a Factory from
 * factory(), passes the app-level component and the fragment to create, then calls inject on the
 * result to fill the fragment's fields. The fragment is bound as a constant and the router
 * provider is memoized, so one router serves the whole component. Every other dependency is read
 * from the app component when inject runs, and a null from any of its getters makes injection
 * fail.
 */
package com.brilatix.modules.privacysecurity.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.privacysecurity.contract.PrivacySecurityContract;
import com.brilatix.modules.privacysecurity.presenter.PrivacySecurityPresenter;
import com.brilatix.modules.privacysecurity.router.PrivacySecurityRouter_Factory;
import com.brilatix.modules.privacysecurity.view.PrivacySecurityFragment;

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
public final class DaggerPrivacySecurityComponent {
  private DaggerPrivacySecurityComponent() {
  }

  public static PrivacySecurityComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements PrivacySecurityComponent.Factory {
    private Factory() {
    }

    @Override
    public final PrivacySecurityComponent create(AppComponent appComponent,
        PrivacySecurityFragment fragment) {
      // Both arguments are rejected with a NullPointerException before any component state is
      // built.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new PrivacySecurityComponentImpl(appComponent, fragment);
    }
  }

  public static final class PrivacySecurityComponentImpl implements PrivacySecurityComponent {
    /**
     * Assigned once in the constructor; after the first get() it keeps returning the same router.
     */
    public Provider<PrivacySecurityContract.Router> routerProvider;

    public dagger.internal.Factory<PrivacySecurityFragment> fragmentProvider;

    /**
     * Kept so that inject can read app-level dependencies at injection time rather than when the
     * component is built.
     */
    public final AppComponent appComponent;

    public PrivacySecurityComponentImpl(AppComponent appComponentParam,
        PrivacySecurityFragment fragmentParam) {
      this.appComponent = appComponentParam;
      // Wrapping the fragment lets the router factory receive it as a provider that always returns
      // this same instance. DoubleCheck then memoizes the router factory: the first get() builds
      // the router and every later call returns that router.
      this.fragmentProvider = InstanceFactory.create(fragmentParam);
      // The concrete router is exposed through its contract interface, hence the raw cast.
      this.routerProvider = DoubleCheck.provider((Provider) new PrivacySecurityRouter_Factory(fragmentProvider));
    }

    @Override
    public final void inject(PrivacySecurityFragment fragment) {
      // Each call builds a new presenter but reuses the memoized router, so two inject calls share
      // one router. The router is bound to the fragment passed to create, not necessarily the one
      // passed here. Each app-level value goes through checkNotNullFromComponent, which throws if
      // the getter returned null. The arguments must stay in the order the presenter constructor
      // declares.
      fragment.presenter = new PrivacySecurityPresenter(Preconditions.checkNotNullFromComponent(appComponent.context()), routerProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.getAuthRepository()), Preconditions.checkNotNullFromComponent(appComponent.getUserInfoRepository()), Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences()), Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.getMacManager()), Preconditions.checkNotNullFromComponent(appComponent.getTokenProvider()), Preconditions.checkNotNullFromComponent(appComponent.getDallanexSdk()), Preconditions.checkNotNullFromComponent(appComponent.getZalmeLiaSdk()), Preconditions.checkNotNullFromComponent(appComponent.getPrimaryColorProvider()), Preconditions.checkNotNullFromComponent(appComponent.getTrackRepository()), Preconditions.checkNotNullFromComponent(appComponent.provideHqoService()), Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.getDispatchersProvider()));
      // The fragment's own fields are set after the presenter. The primary color provider and
      // shared preferences getters are called again here, so the fragment and the presenter each
      // hold whatever their own call returned.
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
