/*
 * Builds the haptic samples screen's dependencies from an AppComponent and the fragment being
 * shown, then fills that fragment's fields. Callers get a Factory from factory(), call create with
 * both objects, then call inject on the returned component. The fragment given to create feeds a
 * router that is cached per component, while every other value is read from the AppComponent each
 * time inject runs.
 */
package com.brilatix.modules.locallogger.haptic.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.locallogger.haptic.contract.HapticSamplesContract;
import com.brilatix.modules.locallogger.haptic.presenter.HapticSamplesPresenter;
import com.brilatix.modules.locallogger.haptic.router.HapticSamplesRouter_Factory;
import com.brilatix.modules.locallogger.haptic.view.HapticSamplesFragment;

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
    "KotlinInternalInJava"
})
public final class DaggerHapticSamplesComponent {
  private DaggerHapticSamplesComponent() {
  }

  // Returns a new stateless Factory on each call; only the objects passed to create carry state.
  public static HapticSamplesComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements HapticSamplesComponent.Factory {
    private Factory() {
    }

    @Override
    public HapticSamplesComponent create(AppComponent appComponent,
        HapticSamplesFragment hapticSamplesFragment) {
      // Both arguments are checked before anything is built, so a null fails here with a
      // NullPointerException rather than later inside inject.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(hapticSamplesFragment);
      return new HapticSamplesComponentImpl(appComponent, hapticSamplesFragment);
    }
  }

  public static final class HapticSamplesComponentImpl implements HapticSamplesComponent {
    public final AppComponent appComponent;

    public dagger.internal.Factory<HapticSamplesFragment> fragmentProvider;

    public Provider<HapticSamplesContract.Router> routerProvider;

    public HapticSamplesComponentImpl(AppComponent appComponentParam,
        HapticSamplesFragment hapticSamplesFragmentParam) {
      this.appComponent = appComponentParam;
      // The router is tied to this create-time fragment, not to the one later passed to inject.
      this.fragmentProvider = InstanceFactory.create(hapticSamplesFragmentParam);
      // DoubleCheck makes the first get() build the router and every later get() on this component
      // return that same instance, so repeated inject calls share one router.
      this.routerProvider = DoubleCheck.provider(new HapticSamplesRouter_Factory(fragmentProvider));
    }

    @Override
    public void inject(HapticSamplesFragment hapticSamplesFragment) {
      // A new presenter is built on every inject call, and each AppComponent getter is checked for
      // null. A null result throws a NullPointerException and leaves the fields after it
      // unassigned.
      hapticSamplesFragment.presenter = new HapticSamplesPresenter(routerProvider.get(),
          Preconditions.checkNotNullFromComponent(appComponent.getHapticEngine()),
          Preconditions.checkNotNullFromComponent(appComponent.getTrackRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getCoroutineScope()),
          Preconditions.checkNotNullFromComponent(appComponent.getDispatchersProvider()));
      hapticSamplesFragment.darklyListener = Preconditions.checkNotNullFromComponent(appComponent.getForceDarklyListener());
      hapticSamplesFragment.brazeListener = Preconditions.checkNotNullFromComponent(appComponent.getBrazeListener());
      hapticSamplesFragment.primaryColorProvider = Preconditions.checkNotNullFromComponent(appComponent.getPrimaryColorProvider());
      hapticSamplesFragment.sharedPreferences = Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences());
      hapticSamplesFragment.fontsProvider = Preconditions.checkNotNullFromComponent(appComponent.getFontsProvider());
      hapticSamplesFragment.colorsProvider = Preconditions.checkNotNullFromComponent(appComponent.getColorsProvider());
      hapticSamplesFragment.connectionMonitor = Preconditions.checkNotNullFromComponent(appComponent.getConnectionMonitor());
    }
  }
}
