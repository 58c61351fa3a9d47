/*
 * Wires a RouteInfoFragment from an AppComponent: factory() yields a Factory, whose create checks
 * both arguments and returns a component that holds only the AppComponent, and inject then fills
 * the fragment's presenter and seven other fields. Nothing is cached, so each inject call builds a
 * fresh RouteInfoPresenter and asks the AppComponent again for every dependency.
 */
package com.brilatix.modules.shuttle.routeinfo.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.shuttle.routeinfo.presenter.RouteInfoPresenter;
import com.brilatix.modules.shuttle.routeinfo.view.RouteInfoFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerRouteInfoComponent {
  private DaggerRouteInfoComponent() {
  }

  // Returns a new Factory on every call; the Factory holds no state, so any instance works the
  // same.
  public static RouteInfoComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements RouteInfoComponent.Factory {
    private Factory() {
    }

    @Override
    public final RouteInfoComponent create(AppComponent appComponent, RouteInfoFragment fragment) {
      // Both checks throw NullPointerException on null before any component is built; the fragment
      // is then dropped, since inject receives its target as an argument.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new RouteInfoComponentImpl(appComponent);
    }
  }

  public static final class RouteInfoComponentImpl implements RouteInfoComponent {
    public final AppComponent appComponent;

    public RouteInfoComponentImpl(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public final void inject(RouteInfoFragment target) {
      // Each getter result passes through checkNotNullFromComponent, which throws
      // NullPointerException if that provision method returned null, so a missing binding fails
      // here rather than inside the presenter; fields are set in order, so a failure further down
      // leaves the fragment partly injected.
      target.presenter = new RouteInfoPresenter(Preconditions.checkNotNullFromComponent(appComponent.getShuttleRepository()), Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.getTrackRepository()), Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.getDispatchersProvider()));
      target.darklyListener = Preconditions.checkNotNullFromComponent(appComponent.getForceDarklyListener());
      target.brazeListener = Preconditions.checkNotNullFromComponent(appComponent.getBrazeListener());
      target.primaryColorProvider = Preconditions.checkNotNullFromComponent(appComponent.getPrimaryColorProvider());
      target.sharedPreferences = Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences());
      target.fontsProvider = Preconditions.checkNotNullFromComponent(appComponent.getFontsProvider());
      target.colorsProvider = Preconditions.checkNotNullFromComponent(appComponent.getColorsProvider());
      target.connectionMonitor = Preconditions.checkNotNullFromComponent(appComponent.getConnectionMonitor());
    }
  }
}
