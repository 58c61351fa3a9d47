/*
 * Builds the dependency graph for the LanguagesV1 screen. The static newFactory() returns a
 * Factory whose create() checks both arguments and builds a LanguagesV1ComponentImpl. That object
 * keeps the AppComponent and a single cached router provider tied to the fragment given at
 * creation. A later inject() call fills a fragment's presenter and support fields from the
 * AppComponent, so create() must come before inject().
 */
package com.brilatix.modules.languagepicker.v1.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.languagepicker.v1.contract.LanguagesV1Contract;
import com.brilatix.modules.languagepicker.v1.presenter.LanguagesV1Presenter;
import com.brilatix.modules.languagepicker.v1.router.LanguagesV1Router_Factory;
import com.brilatix.modules.languagepicker.v1.view.LanguagesV1Fragment;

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
    "cast"
})
public final class DaggerLanguagesV1Component {
  private DaggerLanguagesV1Component() {
  }

  public static LanguagesV1Component.Factory newFactory() {
    return new Factory();
  }

  public static final class Factory implements LanguagesV1Component.Factory {
    @Override
    public LanguagesV1Component create(AppComponent appComponent, LanguagesV1Fragment fragment) {
      // A null argument fails here with a NullPointerException instead of surfacing later inside
      // inject().
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new LanguagesV1ComponentImpl(appComponent, fragment);
    }
  }

  public static final class LanguagesV1ComponentImpl implements LanguagesV1Component {
    public final AppComponent appComponent;

    public dagger.internal.Factory<LanguagesV1Fragment> fragmentFactory;

    public Provider<LanguagesV1Contract.Router> routerProvider;

    public LanguagesV1ComponentImpl(AppComponent appComponent,
        LanguagesV1Fragment fragmentParam) {
      this.appComponent = appComponent;

      // Wraps the create-time fragment so the router factory can take it as a provider.
      this.fragmentFactory = InstanceFactory.create(fragmentParam);
      // DoubleCheck caches the router: the first get() builds it, and each later get() on this
      // component returns that same instance.
      this.routerProvider = DoubleCheck.provider((Provider) new LanguagesV1Router_Factory(fragmentFactory));
    }

    @Override
    public void inject(LanguagesV1Fragment fragment) {
      // Each inject() builds a new presenter, yet every presenter shares the one cached router.
      // checkNotNullFromComponent throws if the AppComponent returns null for any dependency.
      fragment.presenter = new LanguagesV1Presenter(routerProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences()), Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()));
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
