/*
 * Builds the dependency graph for the LanguagesV2 screen. newFactory() hands out a Factory whose
 * create() checks both arguments and returns a LanguagesV2ComponentImpl. That object wraps the
 * create-time fragment and caches one router built from it. inject() then assembles a presenter
 * from that router and several AppComponent dependencies, and fills the fragment's support fields.
 * create() has to run before any inject() call.
 */
package com.brilatix.modules.languagepicker.v2.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.languagepicker.v2.contract.LanguagesV2Contract;
import com.brilatix.modules.languagepicker.v2.presenter.LanguagesV2Presenter;
import com.brilatix.modules.languagepicker.v2.router.LanguagesV2Router_Factory;
import com.brilatix.modules.languagepicker.v2.view.LanguagesV2Fragment;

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
public final class DaggerLanguagesV2Component {
  private DaggerLanguagesV2Component() {
  }

  public static LanguagesV2Component.Factory newFactory() {
    return new Factory();
  }

  public static final class Factory implements LanguagesV2Component.Factory {
    @Override
    public LanguagesV2Component create(AppComponent appComponent, LanguagesV2Fragment fragment) {
      // Rejects null here, so inject() can rely on both stored references being set.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new LanguagesV2ComponentImpl(appComponent, fragment);
    }
  }

  public static final class LanguagesV2ComponentImpl implements LanguagesV2Component {
    public final AppComponent appComponent;

    public dagger.internal.Factory<LanguagesV2Fragment> fragmentFactory;

    public Provider<LanguagesV2Contract.Router> routerProvider;

    public LanguagesV2ComponentImpl(AppComponent appComponent,
        LanguagesV2Fragment fragmentParam) {
      this.appComponent = appComponent;

      // The fragment becomes a fixed-value provider that the router factory reads on demand.
      this.fragmentFactory = InstanceFactory.create(fragmentParam);
      // With DoubleCheck, the router is built once on first use and reused for every later get()
      // on this component.
      this.routerProvider = DoubleCheck.provider((Provider) new LanguagesV2Router_Factory(fragmentFactory));
    }

    @Override
    public void inject(LanguagesV2Fragment fragment) {
      // Beyond the router, shared preferences and localized strings, this presenter also takes the
      // track repository, coroutine scope and dispatchers provider, each null-checked. A fresh
      // presenter is made per inject() while the router stays shared.
      fragment.presenter = new LanguagesV2Presenter(routerProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences()), Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()), Preconditions.checkNotNullFromComponent(appComponent.getTrackRepository()), Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()), Preconditions.checkNotNullFromComponent(appComponent.getDispatchersProvider()));
      fragment.darklyListener = Preconditions.checkNotNullFromComponent(appComponent.getForceDarklyListener());
      fragment.brazeListener = Preconditions.checkNotNullFromComponent(appComponent.getBrazeListener());
      fragment.primaryColorProvider = Preconditions.checkNotNullFromComponent(appComponent.getPrimaryColorProvider());
      // The shared preferences getter is called again for the fragment's own field. Whether both
      // calls return one object depends on the AppComponent.
      fragment.sharedPreferences = Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences());
      fragment.fontsProvider = Preconditions.checkNotNullFromComponent(appComponent.getFontsProvider());
      fragment.colorsProvider = Preconditions.checkNotNullFromComponent(appComponent.getColorsProvider());
      fragment.connectionMonitor = Preconditions.checkNotNullFromComponent(appComponent.getConnectionMonitor());
    }
  }
}
