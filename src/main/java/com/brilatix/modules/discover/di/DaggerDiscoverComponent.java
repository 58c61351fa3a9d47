/*
 * Builds the object graph for a DiscoverFragment. create wraps the fragment in an InstanceFactory,
 * feeds it to a DiscoverRouter_Factory, and wraps that in DoubleCheck so a single router is made
 * lazily and then reused. inject builds a new DiscoverPresenter from that router and services
 * drawn from AppComponent. It then fills the fragment's listener, color, font, preferences and
 * connection fields.
 */
package com.brilatix.modules.discover.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.discover.contract.DiscoverContract;
import com.brilatix.modules.discover.presenter.DiscoverPresenter;
import com.brilatix.modules.discover.router.DiscoverRouter_Factory;
import com.brilatix.modules.discover.view.DiscoverFragment;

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
public final class DaggerDiscoverComponent {
  private DaggerDiscoverComponent() {
  }

  public static DiscoverComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements DiscoverComponent.Factory {
    private Factory() {
    }

    @Override
    public DiscoverComponent create(AppComponent appComponent, DiscoverFragment fragment) {
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new DiscoverComponentImpl(appComponent, fragment);
    }
  }

  public static final class DiscoverComponentImpl implements DiscoverComponent {
    public final AppComponent appComponent;

    /**
     * Holds the fragment given to create. The router is always built around this fragment, even if
     * inject later receives a different one.
     */
    public dagger.internal.Factory<DiscoverFragment> fragmentFactory;

    public Provider<DiscoverContract.Router> routerProvider;

    public DiscoverComponentImpl(AppComponent appComponent, DiscoverFragment fragmentParam) {
      this.appComponent = appComponent;
      this.fragmentFactory = InstanceFactory.create(fragmentParam);
      // DoubleCheck keeps the first router it makes. Calling inject twice on one component yields
      // two presenters that share one router. The cast lets the concrete router factory serve as a
      // provider of DiscoverContract.Router.
      this.routerProvider = DoubleCheck.provider((Provider) new DiscoverRouter_Factory(fragmentFactory));
    }

    @Override
    public void inject(DiscoverFragment fragment) {
      // The router is fetched before the AppComponent getters. If a getter returns null,
      // checkNotNullFromComponent throws before presenter is assigned.
      fragment.presenter = new DiscoverPresenter(routerProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.provideHomeScreenContentRepository()), Preconditions.checkNotNullFromComponent(appComponent.getBuildingsPublicRepository()), Preconditions.checkNotNullFromComponent(appComponent.getTrackRepository()), Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.getNavigationCommandHandler()), Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.getDispatchersProvider()));
      // These run after the presenter is set, so a null here leaves the presenter and earlier
      // fields assigned and later ones untouched.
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
