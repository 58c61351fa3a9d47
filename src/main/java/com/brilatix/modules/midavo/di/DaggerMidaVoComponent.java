/*
 * Wires a MidaVoBottomSheet from the application-wide AppComponent. A caller gets a Factory from
 * factory(), calls create with the AppComponent and the sheet, then calls inject on the result.
 * inject builds a new MidaVoPresenter from the events, strings, tracking and buildings
 * repositories plus a coroutine scope and dispatchers, then sets the sheet's font and color
 * providers.
 */
package com.brilatix.modules.midavo.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.midavo.presenter.MidaVoPresenter;
import com.brilatix.modules.midavo.view.MidaVoBottomSheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMidaVoComponent {
  private DaggerMidaVoComponent() {
  }

  public static MidaVoComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements MidaVoComponent.Factory {
    private Factory() {
    }

    @Override
    public MidaVoComponent create(AppComponent appComponent, MidaVoBottomSheet fragment) {
      // Both arguments are required to be non-null. Only appComponent is carried into the
      // component; the sheet filled is the one later passed to inject.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new MidaVoComponentImpl(appComponent);
    }
  }

  public static final class MidaVoComponentImpl implements MidaVoComponent {
    public final AppComponent appComponent;

    public MidaVoComponentImpl(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(MidaVoBottomSheet fragment) {
      // A fresh presenter is built on each call. The six arguments must stay in the constructor's
      // order, and a null from any getter throws before presenter is assigned.
      fragment.presenter = new MidaVoPresenter(Preconditions.checkNotNullFromComponent(appComponent.provideEventsRepository()), Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.getTrackRepository()), Preconditions.checkNotNullFromComponent(appComponent.getBuildingsPublicRepository()), Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.getDispatchersProvider()));
      // Assigned after the presenter, so a null here leaves the sheet with a presenter but without
      // its font or color provider.
      fragment.fontsProvider = Preconditions.checkNotNullFromComponent(appComponent.getFontsProvider());
      fragment.colorsProvider = Preconditions.checkNotNullFromComponent(appComponent.getColorsProvider());
    }
  }
}
