/*
 * Assembles dependencies for the post-profile screen. The static factory() hands out a Factory
 * whose create() rejects null arguments and returns a WelteLinPostProfileComponentImpl holding the
 * AppComponent and the fragment. The constructor's initialize() step caches one
 * WelteLinPostProfileRouter per component via DoubleCheck. inject() then populates the fragment
 * with a new WelteLinPostProfilePresenter built on that router, plus UI helpers taken from the
 * AppComponent.
 */
package com.brilatix.modules.communityforumpost.profile.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.communityforumpost.profile.contract.WelteLinPostProfileContract;
import com.brilatix.modules.communityforumpost.profile.presenter.WelteLinPostProfilePresenter;
import com.brilatix.modules.communityforumpost.profile.router.WelteLinPostProfileRouter_Factory;
import com.brilatix.modules.communityforumpost.profile.view.WelteLinPostProfileFragment;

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
public final class DaggerWelteLinPostProfileComponent {
  private DaggerWelteLinPostProfileComponent() {
  }

  public static WelteLinPostProfileComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements WelteLinPostProfileComponent.Factory {
    private Factory() {
    }

    @Override
    public WelteLinPostProfileComponent create(AppComponent appComponent,
        WelteLinPostProfileFragment fragment) {
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new WelteLinPostProfileComponentImpl(appComponent, fragment);
    }
  }

  public static final class WelteLinPostProfileComponentImpl implements WelteLinPostProfileComponent {
    public final AppComponent appComponent;

    public dagger.internal.Factory<WelteLinPostProfileFragment> fragmentFactory;

    /**
     * DoubleCheck memoizes this provider, so repeated get() calls return one router instance for
     * the lifetime of this component.
     */
    public Provider<WelteLinPostProfileContract.Router> welteLinPostProfileRouterProvider;

    public WelteLinPostProfileComponentImpl(AppComponent appComponentParam,
        WelteLinPostProfileFragment fragmentParam) {
      this.appComponent = appComponentParam;
      initialize(appComponentParam, fragmentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(AppComponent appComponentParam,
        WelteLinPostProfileFragment fragmentParam) {
      // InstanceFactory adapts the fragment object passed to create() into a Factory, which is the
      // type the router factory's constructor asks for.
      fragmentFactory = InstanceFactory.create(fragmentParam);
      welteLinPostProfileRouterProvider = DoubleCheck.provider((Provider) new WelteLinPostProfileRouter_Factory(fragmentFactory));
    }

    @Override
    public void inject(WelteLinPostProfileFragment welteLinPostProfileFragment) {
      injectWelteLinPostProfileFragment(welteLinPostProfileFragment);
    }

    private WelteLinPostProfileFragment injectWelteLinPostProfileFragment(
        WelteLinPostProfileFragment instance) {
      // Unlike the details screen, this presenter takes only the router and the localized strings
      // provider. The strings provider is checked with checkNotNullFromComponent, which throws a
      // NullPointerException if the AppComponent returns null.
      instance.presenter = new WelteLinPostProfilePresenter(welteLinPostProfileRouterProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()));
      // The remaining fields are filled in this order from the AppComponent, each checked the same
      // way. A null from any getter stops injection partway, with the earlier fields already set.
      instance.darklyListener = Preconditions.checkNotNullFromComponent(appComponent.getForceDarklyListener());
      instance.brazeListener = Preconditions.checkNotNullFromComponent(appComponent.getBrazeListener());
      instance.primaryColorProvider = Preconditions.checkNotNullFromComponent(appComponent.getPrimaryColorProvider());
      instance.sharedPreferences = Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences());
      instance.fontsProvider = Preconditions.checkNotNullFromComponent(appComponent.getFontsProvider());
      instance.colorsProvider = Preconditions.checkNotNullFromComponent(appComponent.getColorsProvider());
      instance.connectionMonitor = Preconditions.checkNotNullFromComponent(appComponent.getConnectionMonitor());
      return instance;
    }
  }
}
