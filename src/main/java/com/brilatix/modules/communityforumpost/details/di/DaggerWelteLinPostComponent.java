/*
 * Wires the post-details screen. factory() returns a Factory whose create() checks both arguments
 * for null and builds a WelteLinPostComponentImpl bound to one AppComponent and one
 * WelteLinPostFragment. Construction runs initialize(), which turns the fragment into an
 * InstanceFactory and wraps a WelteLinPostRouter_Factory in DoubleCheck, so the router is built
 * once per component. inject() then fills the fragment's fields, creating a fresh
 * WelteLinPostPresenter from that shared router plus services read from the AppComponent.
 */
package com.brilatix.modules.communityforumpost.details.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.communityforumpost.details.contract.WelteLinPostContract;
import com.brilatix.modules.communityforumpost.details.presenter.WelteLinPostPresenter;
import com.brilatix.modules.communityforumpost.details.router.WelteLinPostRouter_Factory;
import com.brilatix.modules.communityforumpost.details.view.WelteLinPostFragment;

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
public final class DaggerWelteLinPostComponent {
  private DaggerWelteLinPostComponent() {
  }

  public static WelteLinPostComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements WelteLinPostComponent.Factory {
    private Factory() {
    }

    @Override
    public WelteLinPostComponent create(AppComponent appComponent,
        WelteLinPostFragment fragment) {
      // A null argument fails here with a NullPointerException, before any component state exists,
      // rather than later when inject() dereferences appComponent.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new WelteLinPostComponentImpl(appComponent, fragment);
    }
  }

  public static final class WelteLinPostComponentImpl implements WelteLinPostComponent {
    public final AppComponent appComponent;

    public dagger.internal.Factory<WelteLinPostFragment> fragmentFactory;

    public Provider<WelteLinPostContract.Router> welteLinPostRouterProvider;

    public WelteLinPostComponentImpl(AppComponent appComponentParam,
        WelteLinPostFragment fragmentParam) {
      this.appComponent = appComponentParam;
      // initialize() fills welteLinPostRouterProvider, which inject() reads, so running it in the
      // constructor guarantees the provider exists before any inject() call.
      initialize(appComponentParam, fragmentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(AppComponent appComponentParam, WelteLinPostFragment fragmentParam) {
      fragmentFactory = InstanceFactory.create(fragmentParam);
      // DoubleCheck memoizes: the first get() builds the router around fragmentParam, and later
      // calls return that same router however many times inject() runs.
      welteLinPostRouterProvider = DoubleCheck.provider((Provider) new WelteLinPostRouter_Factory(fragmentFactory));
    }

    @Override
    public void inject(WelteLinPostFragment welteLinPostFragment) {
      injectWelteLinPostFragment(welteLinPostFragment);
    }

    private WelteLinPostFragment injectWelteLinPostFragment(WelteLinPostFragment instance) {
      // Each inject() call makes a new presenter, but all of them share the single cached router.
      // Every AppComponent dependency passes checkNotNullFromComponent, which throws a
      // NullPointerException if the AppComponent hands back null.
      instance.presenter = new WelteLinPostPresenter(welteLinPostRouterProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.getUserInfoRepository()), Preconditions.checkNotNullFromComponent(appComponent.getWelteLinRepository()), Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.getTrackRepository()), Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.getDispatchersProvider()));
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
