/*
 * Wires the path screen. The factory null-checks an application component and a BasePathFragment,
 * then builds a component that holds that fragment and a memoized router. inject() assigns a new
 * PathPresenter built on the shared router plus five dependencies read from the application
 * component, then sets the fragment's remaining fields. The router is always built around the
 * fragment given to create(), not the one passed to inject().
 */
package com.brilatix.modules.shuttle.inboundoutbound.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.shuttle.inboundoutbound.contract.PathContract;
import com.brilatix.modules.shuttle.inboundoutbound.presenter.PathPresenter;
import com.brilatix.modules.shuttle.inboundoutbound.router.PathRouter_Factory;
import com.brilatix.modules.shuttle.inboundoutbound.view.BasePathFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class DaggerPathComponent {
  private DaggerPathComponent() {
  }

  public static PathComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements PathComponent.Factory {
    @Override
    public PathComponent create(AppComponent appComponent, BasePathFragment fragment) {
      Preconditions.checkNotNull(appComponent);
      // Null arguments fail here with a NullPointerException, before any provider is built.
      Preconditions.checkNotNull(fragment);
      return new PathComponentImpl(appComponent, fragment);
    }

    private Factory() {
    }
  }

  public static final class PathComponentImpl implements PathComponent {
    public final AppComponent appComponent;

    /**
     * Returns the fragment given to create(); the router is constructed around it.
     */
    public dagger.internal.Factory<BasePathFragment> fragmentProvider;

    /**
     * Wrapped in DoubleCheck, so the router is created on first request and then reused for the
     * lifetime of this component.
     */
    public Provider<PathContract.Router> pathRouterProvider;

    public PathComponentImpl(AppComponent appComponentParam,
        BasePathFragment fragmentParam) {
      this.appComponent = appComponentParam;

      initialize(appComponentParam, fragmentParam);
    }

    private void initialize(final AppComponent appComponentParam,
        final BasePathFragment fragmentParam) {
      // Assigned before the router factory is constructed, since that factory captures this
      // field's current value.
      this.fragmentProvider = InstanceFactory.create(fragmentParam);
      // Raw cast: the factory yields the concrete router while the provider exposes the contract type
      this.pathRouterProvider = DoubleCheck.provider((Provider) new PathRouter_Factory(fragmentProvider));
    }

    @Override
    public void inject(BasePathFragment fragment) {
      injectBasePathFragment(fragment);
    }

    private BasePathFragment injectBasePathFragment(BasePathFragment instance) {
      // Each injection gets a new presenter, while the router inside it is shared.
      instance.presenter = getPathPresenter();
      instance.darklyListener = Preconditions.checkNotNullFromComponent(appComponent.getForceDarklyListener());
      instance.brazeListener = Preconditions.checkNotNullFromComponent(appComponent.getBrazeListener());
      instance.primaryColorProvider = Preconditions.checkNotNullFromComponent(appComponent.getPrimaryColorProvider());
      instance.sharedPreferences = Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences());
      instance.fontsProvider = Preconditions.checkNotNullFromComponent(appComponent.getFontsProvider());
      instance.colorsProvider = Preconditions.checkNotNullFromComponent(appComponent.getColorsProvider());
      instance.connectionMonitor = Preconditions.checkNotNullFromComponent(appComponent.getConnectionMonitor());
      return instance;
    }

    private PathPresenter getPathPresenter() {
      // The router comes from the memoized provider, while the other five arguments are queried
      // from the application component on every call and each is null-checked.
      return new PathPresenter(pathRouterProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.getShuttleRepository()), Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.getTrackRepository()), Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.getDispatchersProvider()));
    }
  }
}
