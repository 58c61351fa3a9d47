/*
 * Builds the dependency graph for the local logger details screen without any provider or caching.
 * The ComponentImpl only stores the AppComponent and the fragment passed to create(). Each
 * inject() call constructs a new router, export helper and presenter in place, so two inject()
 * calls produce two routers rather than a shared one. create() rejects null arguments and must
 * precede inject().
 */
package com.brilatix.modules.locallogger.details.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.locallogger.details.presenter.LocalLoggerDetailsPresenter;
import com.brilatix.modules.locallogger.details.router.LocalLoggerDetailsRouter;
import com.brilatix.modules.locallogger.details.utils.ExportLogsHelper;
import com.brilatix.modules.locallogger.details.view.LocalLoggerDetailsFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerLocalLoggerDetailsComponent {
  private DaggerLocalLoggerDetailsComponent() {
  }

  public static LocalLoggerDetailsComponent.Factory newFactory() {
    return new Factory();
  }

  public static final class Factory implements LocalLoggerDetailsComponent.Factory {
    @Override
    public LocalLoggerDetailsComponent create(AppComponent appComponent,
        LocalLoggerDetailsFragment fragment) {
      // Checking here keeps a null fragment from reaching the router built in inject().
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new LocalLoggerDetailsComponentImpl(appComponent, fragment);
    }
  }

  public static final class LocalLoggerDetailsComponentImpl implements LocalLoggerDetailsComponent {
    public final AppComponent appComponent;

    /**
     * Stored directly rather than wrapped in a provider. The router is built around this fragment,
     * which may differ from the one passed to inject().
     */
    public final LocalLoggerDetailsFragment fragment;

    public LocalLoggerDetailsComponentImpl(AppComponent appComponent,
        LocalLoggerDetailsFragment fragmentParam) {
      this.appComponent = appComponent;
      this.fragment = fragmentParam;
    }

    @Override
    public void inject(LocalLoggerDetailsFragment fragment) {
      // The router wraps this.fragment, the create-time fragment, while the presenter is assigned
      // to the inject() parameter; they match only when the same fragment is used for both calls.
      // context() is fetched twice, once for the presenter and once for the new ExportLogsHelper.
      fragment.presenter = new LocalLoggerDetailsPresenter(Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()),
          Preconditions.checkNotNullFromComponent(appComponent.getLocalLoggerListener()),
          Preconditions.checkNotNullFromComponent(appComponent.context()),
          new ExportLogsHelper(Preconditions.checkNotNullFromComponent(appComponent.context())),
          new LocalLoggerDetailsRouter(this.fragment),
          Preconditions.checkNotNullFromComponent(appComponent.getDallanexSdk()));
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
