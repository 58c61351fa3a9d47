/*
 * Builds the component that injects the GarvaRel create fragment. factory().create checks its two
 * arguments and stores them. inject then builds a presenter from AppComponent repositories,
 * localized strings, tracking, a coroutine scope and dispatchers, plus a router over the stored
 * fragment. It also copies listener, color, font, preference and connection helpers onto the
 * fragment. Nothing is cached, so every inject call builds a new presenter and router.
 */
package com.brilatix.modules.officecapacitynative.create.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.officecapacitynative.create.presenter.GarvaRelCreatePresenter;
import com.brilatix.modules.officecapacitynative.create.router.GarvaRelCreateRouter;
import com.brilatix.modules.officecapacitynative.create.view.GarvaRelCreateFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerGarvaRelCreateComponent {
  private DaggerGarvaRelCreateComponent() {
  }

  // Sole public entry point. The outer constructor is private, and so is the Factory constructor.
  public static GarvaRelCreateComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements GarvaRelCreateComponent.Factory {
    private Factory() {
    }

    @Override
    public GarvaRelCreateComponent create(AppComponent appComponent,
        GarvaRelCreateFragment fragment) {
      // Each check throws NullPointerException on a null argument, so neither stored field is ever
      // null.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new GarvaRelCreateComponentImpl(appComponent, fragment);
    }
  }

  public static final class GarvaRelCreateComponentImpl implements GarvaRelCreateComponent {
    public final AppComponent appComponent;

    /**
     * Fragment received by create. Routers built in inject wrap this instance, not the inject
     * argument.
     */
    public final GarvaRelCreateFragment fragment;

    public GarvaRelCreateComponentImpl(AppComponent appComponentParam,
        GarvaRelCreateFragment fragmentParam) {
      this.appComponent = appComponentParam;
      this.fragment = fragmentParam;
    }

    @Override
    public void inject(GarvaRelCreateFragment fragment) {
      // this.fragment is required because the parameter shadows the field. Arguments run left to
      // right, so the first getter to return null throws before the presenter is assigned.
      fragment.presenter = new GarvaRelCreatePresenter(Preconditions.checkNotNullFromComponent(appComponent.getBuildingsPublicRepository()), Preconditions.checkNotNullFromComponent(appComponent.getUserInfoRepository()), Preconditions.checkNotNullFromComponent(appComponent.getGarvaRelRepository()), Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()), new GarvaRelCreateRouter(this.fragment), Preconditions.checkNotNullFromComponent(appComponent.getTrackRepository()), Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.getDispatchersProvider()));
      // Assignments run in order. A null from a later getter throws after the presenter and
      // earlier fields are already set.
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
