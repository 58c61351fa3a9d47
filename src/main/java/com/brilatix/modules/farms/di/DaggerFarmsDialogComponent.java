/*
 * Wires a FarmsDialogFragment with a presenter and a fonts provider. create() keeps both the
 * AppComponent and the fragment it receives. inject() wraps that stored fragment in a
 * FarmsDialogRouter and passes the router, together with app-level services, to a new presenter.
 * Because the router uses the fragment captured in create(), create() and inject() are expected to
 * receive the same fragment.
 */
package com.brilatix.modules.farms.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.farms.presenter.FarmsDialogPresenter;
import com.brilatix.modules.farms.router.FarmsDialogRouter;
import com.brilatix.modules.farms.view.FarmsDialogFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerFarmsDialogComponent {
  private DaggerFarmsDialogComponent() {
  }

  public static FarmsDialogComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements FarmsDialogComponent.Factory {
    private Factory() {
    }

    @Override
    public FarmsDialogComponent create(AppComponent appComponent, FarmsDialogFragment fragment) {
      // Nulls are rejected up front, so the impl never holds a null AppComponent or fragment.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new FarmsDialogComponentImpl(appComponent, fragment);
    }
  }

  public static final class FarmsDialogComponentImpl implements FarmsDialogComponent {
    public final AppComponent appComponent;

    public final FarmsDialogFragment fragment;

    public FarmsDialogComponentImpl(AppComponent appComponentParam,
        FarmsDialogFragment fragmentParam) {
      this.appComponent = appComponentParam;

      this.fragment = fragmentParam;
    }

    @Override
    public void inject(FarmsDialogFragment farmsDialogFragment) {
      // The router is built directly rather than through a memoizing provider, so every inject()
      // call creates a new router and a new presenter.
      farmsDialogFragment.presenter = new FarmsDialogPresenter(new FarmsDialogRouter(fragment),
          Preconditions.checkNotNullFromComponent(appComponent.getFarmsRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences()),
          Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.getTrackRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()),
          Preconditions.checkNotNullFromComponent(appComponent.getDispatchersProvider()));
      // This throws a NullPointerException if the app component has no fonts provider to give.
      farmsDialogFragment.fontsProvider = Preconditions.checkNotNullFromComponent(appComponent.getFontsProvider());
    }
  }
}
