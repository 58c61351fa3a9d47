/*
 * Wires a RoutesFragment from an AppComponent plus the fragment itself. create hands the fragment
 * to the component, which wraps it in an instance provider and builds a RoutesRouter from it
 * through RoutesRouter_Factory behind a DoubleCheck. inject then creates a new RoutesPresenter
 * around that router and app-level dependencies, and fills seven more fragment fields.
 */
package com.brilatix.modules.shuttle.routes.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.shuttle.routes.contract.RoutesContract;
import com.brilatix.modules.shuttle.routes.presenter.RoutesPresenter;
import com.brilatix.modules.shuttle.routes.router.RoutesRouter_Factory;
import com.brilatix.modules.shuttle.routes.view.RoutesFragment;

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
public final class DaggerRoutesComponent {
  private DaggerRoutesComponent() {
  }

  public static RoutesComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements RoutesComponent.Factory {
    private Factory() {
    }

    @Override
    public final RoutesComponent create(AppComponent appComponent, RoutesFragment fragment) {
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new RoutesComponentImpl(appComponent, fragment);
    }
  }

  public static final class RoutesComponentImpl implements RoutesComponent {
    public final AppComponent appComponent;

    /**
     * Always returns the fragment given to create; it is the only source RoutesRouter_Factory has
     * for its fragment.
     */
    public dagger.internal.Factory fragmentProvider;

    public Provider<RoutesContract.Router> routerProvider;

    public RoutesComponentImpl(AppComponent appComponent, RoutesFragment fragmentParam) {
      this.appComponent = appComponent;
      this.fragmentProvider = InstanceFactory.create(fragmentParam);
      // DoubleCheck makes the router a single instance per component: the first get builds one
      // RoutesRouter, and later gets, including those from repeated inject calls, return that same
      // object.
      this.routerProvider = DoubleCheck.provider(new RoutesRouter_Factory(fragmentProvider));
    }

    @Override
    public final void inject(RoutesFragment fragment) {
      // The router is bound to the fragment passed to create, not to this method's argument, so
      // injecting a different fragment gives it a router tied to the first one; the presenter is
      // new on each call while the router is shared.
      fragment.presenter = new RoutesPresenter(routerProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.getShuttleRepository()), Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.getTrackRepository()), Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.getDispatchersProvider()));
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
