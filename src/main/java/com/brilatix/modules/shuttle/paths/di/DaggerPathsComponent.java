/*
 * Creates the paths screen's component from an application component and a PathsFragment, both
 * null-checked, and stores the fragment along with a memoized router. inject() gives the fragment
 * a new PathsPresenter built only from the shared router and localized strings, then sets the
 * remaining fields from the application component. The component must exist before inject(),
 * because it relies on providers assigned in the constructor.
 */
package com.brilatix.modules.shuttle.paths.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.shuttle.paths.contract.PathsContract;
import com.brilatix.modules.shuttle.paths.presenter.PathsPresenter;
import com.brilatix.modules.shuttle.paths.router.PathsRouter_Factory;
import com.brilatix.modules.shuttle.paths.view.PathsFragment;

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
public final class DaggerPathsComponent {
  private DaggerPathsComponent() {
  }

  // Each call returns a new stateless factory; components come only from its create().
  public static PathsComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements PathsComponent.Factory {
    @Override
    public PathsComponent create(AppComponent appComponent, PathsFragment fragment) {
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      // The checks above run first, so a null fragment never reaches InstanceFactory.
      return new PathsComponentImpl(appComponent, fragment);
    }

    private Factory() {
    }
  }

  public static final class PathsComponentImpl implements PathsComponent {
    public final AppComponent appComponent;

    public dagger.internal.Factory<PathsFragment> fragmentProvider;

    /**
     * Memoized: the first get() creates the router, and later calls return the same one.
     */
    public Provider<PathsContract.Router> pathsRouterProvider;

    public PathsComponentImpl(AppComponent appComponentParam, PathsFragment fragmentParam) {
      this.appComponent = appComponentParam;

      initialize(appComponentParam, fragmentParam);
    }

    private void initialize(final AppComponent appComponentParam,
        final PathsFragment fragmentParam) {
      // Must come before the router factory below, which reads this field when it is constructed.
      this.fragmentProvider = InstanceFactory.create(fragmentParam);
      // Raw cast: the factory yields the concrete router while the provider exposes the contract type
      this.pathsRouterProvider = DoubleCheck.provider((Provider) new PathsRouter_Factory(fragmentProvider));
    }

    @Override
    public void inject(PathsFragment fragment) {
      // Fields are set on the given instance; the returned reference is ignored.
      injectPathsFragment(fragment);
    }

    private PathsFragment injectPathsFragment(PathsFragment instance) {
      instance.presenter = getPathsPresenter();
      // Each lookup from the application component is null-checked and throws if the binding
      // yields null.
      instance.darklyListener = Preconditions.checkNotNullFromComponent(appComponent.getForceDarklyListener());
      instance.brazeListener = Preconditions.checkNotNullFromComponent(appComponent.getBrazeListener());
      instance.primaryColorProvider = Preconditions.checkNotNullFromComponent(appComponent.getPrimaryColorProvider());
      instance.sharedPreferences = Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences());
      instance.fontsProvider = Preconditions.checkNotNullFromComponent(appComponent.getFontsProvider());
      instance.colorsProvider = Preconditions.checkNotNullFromComponent(appComponent.getColorsProvider());
      instance.connectionMonitor = Preconditions.checkNotNullFromComponent(appComponent.getConnectionMonitor());
      return instance;
    }

    private PathsPresenter getPathsPresenter() {
      // Only two dependencies are used here: the shared router and the localized strings.
      return new PathsPresenter(pathsRouterProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()));
    }
  }
}
