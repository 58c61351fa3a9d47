/*
 * Builds the component that injects the GarvaRel fragment. create rejects null arguments and keeps
 * both. inject creates a presenter from AppComponent repositories, localized strings, tracking, a
 * coroutine scope and dispatchers, plus a router around the kept fragment, then copies the shared
 * UI and connection helpers onto the fragment. No instance is cached, so a second inject call
 * yields a new presenter and router.
 */
package com.brilatix.modules.officecapacitynative.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.officecapacitynative.presenter.GarvaRelPresenter;
import com.brilatix.modules.officecapacitynative.router.GarvaRelRouter;
import com.brilatix.modules.officecapacitynative.view.GarvaRelFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerGarvaRelComponent {
  private DaggerGarvaRelComponent() {
  }

  // Only way to obtain a Factory, since the Factory constructor is private.
  public static GarvaRelComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements GarvaRelComponent.Factory {
    private Factory() {
    }

    @Override
    public GarvaRelComponent create(AppComponent appComponent,
        GarvaRelFragment fragment) {
      // NullPointerException here stops construction, so the component fields always hold non-null
      // values.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new GarvaRelComponentImpl(appComponent, fragment);
    }
  }

  public static final class GarvaRelComponentImpl implements GarvaRelComponent {
    public final AppComponent appComponent;

    /**
     * Create-time fragment. It may differ from the instance later passed to inject.
     */
    public final GarvaRelFragment fragment;

    public GarvaRelComponentImpl(AppComponent appComponentParam,
        GarvaRelFragment fragmentParam) {
      this.appComponent = appComponentParam;
      this.fragment = fragmentParam;
    }

    @Override
    public void inject(GarvaRelFragment fragment) {
      // The router wraps the field set in create, because the inject parameter hides it. If any
      // getter yields null, checkNotNullFromComponent throws and the presenter stays unassigned.
      fragment.presenter = new GarvaRelPresenter(Preconditions.checkNotNullFromComponent(appComponent.getBuildingsPublicRepository()), Preconditions.checkNotNullFromComponent(appComponent.getUserInfoRepository()), Preconditions.checkNotNullFromComponent(appComponent.getGarvaRelRepository()), Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()), new GarvaRelRouter(this.fragment), Preconditions.checkNotNullFromComponent(appComponent.getTrackRepository()), Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.getDispatchersProvider()));
      // Set sequentially. A failure on one getter leaves earlier fields assigned and later ones
      // untouched.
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
