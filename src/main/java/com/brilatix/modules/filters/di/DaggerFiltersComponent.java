/*
 * Wires a FiltersFragment with its presenter and a set of UI and app-level collaborators. The
 * constructor wraps the fragment in a factory and builds a memoizing router provider on top of it,
 * so a single FiltersRouter is created lazily and reused for every inject() on this component.
 * inject() then creates a new FiltersPresenter from that router plus repositories, strings,
 * tracking, coroutine scope and dispatchers. It also fills the listener, color, font, preference
 * and connectivity fields, each fetched from AppComponent with a null check.
 */
package com.brilatix.modules.filters.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.filters.contract.FiltersContract;
import com.brilatix.modules.filters.presenter.FiltersPresenter;
import com.brilatix.modules.filters.router.FiltersRouter_Factory;
import com.brilatix.modules.filters.view.FiltersFragment;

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
public final class DaggerFiltersComponent {
  private DaggerFiltersComponent() {
  }

  public static FiltersComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements FiltersComponent.Factory {
    private Factory() {
    }

    @Override
    public FiltersComponent create(AppComponent appComponent, FiltersFragment fragment) {
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new FiltersComponentImpl(appComponent, fragment);
    }
  }

  public static final class FiltersComponentImpl implements FiltersComponent {
    public Provider<FiltersContract.Router> routerProvider;

    public final AppComponent appComponent;

    public dagger.internal.Factory<FiltersFragment> fragmentFactory;

    public FiltersComponentImpl(AppComponent appComponentParam, FiltersFragment fragmentParam) {
      this.appComponent = appComponentParam;

      // The InstanceFactory returns this same fragment on every get(), which lets the fragment
      // feed the router factory below.
      this.fragmentFactory = InstanceFactory.create(fragmentParam);
      // DoubleCheck makes the first get() build the router and every later get() return that same
      // instance. The raw Provider cast stores the FiltersRouter factory under the contract's
      // Router type, and the unchecked warning is suppressed at class level.
      this.routerProvider = DoubleCheck.provider((Provider) new FiltersRouter_Factory(fragmentFactory));
    }

    @Override
    public void inject(FiltersFragment filtersFragment) {
      // The presenter is new on each call but the router is shared, so injecting twice gives two
      // presenters that use one router.
      filtersFragment.presenter = new FiltersPresenter(routerProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.provideHomeScreenContentRepository()), Preconditions.checkNotNullFromComponent(appComponent.getBuildingsPublicRepository()), Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.getTrackRepository()), Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.getDispatchersProvider()));
      // Each of these assignments throws a NullPointerException if the matching AppComponent
      // getter returns null, so a fragment is never left partly injected with a null field.
      filtersFragment.darklyListener = Preconditions.checkNotNullFromComponent(appComponent.getForceDarklyListener());
      filtersFragment.brazeListener = Preconditions.checkNotNullFromComponent(appComponent.getBrazeListener());
      filtersFragment.primaryColorProvider = Preconditions.checkNotNullFromComponent(appComponent.getPrimaryColorProvider());
      filtersFragment.sharedPreferences = Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences());
      filtersFragment.fontsProvider = Preconditions.checkNotNullFromComponent(appComponent.getFontsProvider());
      filtersFragment.colorsProvider = Preconditions.checkNotNullFromComponent(appComponent.getColorsProvider());
      filtersFragment.connectionMonitor = Preconditions.checkNotNullFromComponent(appComponent.getConnectionMonitor());
    }
  }
}
