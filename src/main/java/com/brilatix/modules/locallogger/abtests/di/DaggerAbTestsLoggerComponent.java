/*
 * Builds the dependency graph for the AbTestsLogger screen. newFactory() returns a Factory whose
 * create() null-checks the AppComponent and fragment and builds an AbTestsLoggerComponentImpl. The
 * constructor turns the fragment into a provider and caches a single router made from it. Each
 * inject() then builds a presenter from the haptic engine and that router, and copies the common
 * support objects onto the fragment.
 */
package com.brilatix.modules.locallogger.abtests.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.locallogger.abtests.contract.AbTestsLoggerContract;
import com.brilatix.modules.locallogger.abtests.presenter.AbTestsLoggerPresenter;
import com.brilatix.modules.locallogger.abtests.router.AbTestsLoggerRouter_Factory;
import com.brilatix.modules.locallogger.abtests.view.AbTestsLoggerFragment;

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
public final class DaggerAbTestsLoggerComponent {
  private DaggerAbTestsLoggerComponent() {
  }

  public static AbTestsLoggerComponent.Factory newFactory() {
    return new Factory();
  }

  public static final class Factory implements AbTestsLoggerComponent.Factory {
    @Override
    public AbTestsLoggerComponent create(AppComponent appComponent,
        AbTestsLoggerFragment fragment) {
      // Null inputs stop here with a NullPointerException rather than inside inject().
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new AbTestsLoggerComponentImpl(appComponent, fragment);
    }
  }

  public static final class AbTestsLoggerComponentImpl implements AbTestsLoggerComponent {
    public final AppComponent appComponent;

    public dagger.internal.Factory<AbTestsLoggerFragment> fragmentFactory;

    public Provider<AbTestsLoggerContract.Router> routerProvider;

    public AbTestsLoggerComponentImpl(AppComponent appComponent,
        AbTestsLoggerFragment fragmentParam) {
      this.appComponent = appComponent;

      this.fragmentFactory = InstanceFactory.create(fragmentParam);
      // The router is created lazily on the first get() and the same instance is returned
      // afterwards.
      this.routerProvider = DoubleCheck.provider((Provider) new AbTestsLoggerRouter_Factory(fragmentFactory));
    }

    @Override
    public void inject(AbTestsLoggerFragment fragment) {
      // Here the presenter takes the haptic engine first and the router second. The haptic engine
      // is null-checked against the AppComponent, and the router is the cached instance.
      fragment.presenter = new AbTestsLoggerPresenter(Preconditions.checkNotNullFromComponent(appComponent.getHapticEngine()),
          routerProvider.get());
      // These seven fields receive the same support set that the other screens' components assign,
      // each checked for null.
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
