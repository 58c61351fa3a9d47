/*
 * Wires the version-one notifications settings screen. A component created from the AppComponent
 * and a NotificationsSettingsV1Fragment builds a cached router around that fragment, and inject
 * fills the fragment with a new presenter and seven app-wide services read from the AppComponent.
 * Calls go in the same order as the other per-screen components: factory(), then create, then
 * inject on the resulting component.
 */
package com.brilatix.modules.notificationssettings.v1.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.notificationssettings.v1.contract.NotificationsSettingsV1Contract;
import com.brilatix.modules.notificationssettings.v1.presenter.NotificationsSettingsV1Presenter;
import com.brilatix.modules.notificationssettings.v1.router.NotificationsSettingsV1Router_Factory;
import com.brilatix.modules.notificationssettings.v1.view.NotificationsSettingsV1Fragment;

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
public final class DaggerNotificationsSettingsV1Component {
  private DaggerNotificationsSettingsV1Component() {
  }

  public static NotificationsSettingsV1Component.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements NotificationsSettingsV1Component.Factory {
    private Factory() {
    }

    @Override
    public NotificationsSettingsV1Component create(AppComponent appComponent,
        NotificationsSettingsV1Fragment notificationsSettingsV1Fragment) {
      // Both arguments are checked here, so a null fails at creation rather than when inject runs.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(notificationsSettingsV1Fragment);
      return new NotificationsSettingsV1ComponentImpl(appComponent, notificationsSettingsV1Fragment);
    }
  }

  public static final class NotificationsSettingsV1ComponentImpl implements NotificationsSettingsV1Component {
    public final AppComponent appComponent;

    /**
     * Becomes a DoubleCheck provider in initialize, making router creation lazy and one per
     * component; it is null until the constructor's initialize call has run.
     */
    public Provider<NotificationsSettingsV1Contract.Router> routerProvider;

    public NotificationsSettingsV1ComponentImpl(AppComponent appComponentParam,
        NotificationsSettingsV1Fragment notificationsSettingsV1FragmentParam) {
      this.appComponent = appComponentParam;
      initialize(notificationsSettingsV1FragmentParam);

    }

    public dagger.internal.Factory<NotificationsSettingsV1Fragment> notificationsSettingsV1FragmentProvider;

    @SuppressWarnings("unchecked")
    private void initialize(
        final NotificationsSettingsV1Fragment notificationsSettingsV1FragmentParam) {
      // Wraps the create-time fragment so the router factory can take it as a provider; the router
      // therefore targets this fragment, not whichever one is later passed to inject.
      this.notificationsSettingsV1FragmentProvider = InstanceFactory.create(notificationsSettingsV1FragmentParam);
      this.routerProvider = DoubleCheck.provider((Provider) new NotificationsSettingsV1Router_Factory(notificationsSettingsV1FragmentProvider));
    }

    @Override
    public void inject(NotificationsSettingsV1Fragment fragment) {
      injectNotificationsSettingsV1Fragment(fragment);
    }

    private NotificationsSettingsV1Fragment injectNotificationsSettingsV1Fragment(
        NotificationsSettingsV1Fragment instance) {
      // The presenter receives only the cached router and the localized strings; every inject
      // replaces the fragment's presenter with a new one.
      instance.presenter = new NotificationsSettingsV1Presenter(routerProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()));
      // Each getter here is called and null-checked on every inject, so a null from any of them
      // stops injection with a NullPointerException partway through, leaving the fields assigned
      // before it already set.
      instance.darklyListener = Preconditions.checkNotNullFromComponent(appComponent.getForceDarklyListener());
      instance.brazeListener = Preconditions.checkNotNullFromComponent(appComponent.getBrazeListener());
      instance.primaryColorProvider = Preconditions.checkNotNullFromComponent(appComponent.getPrimaryColorProvider());
      instance.sharedPreferences = Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences());
      instance.fontsProvider = Preconditions.checkNotNullFromComponent(appComponent.getFontsProvider());
      instance.colorsProvider = Preconditions.checkNotNullFromComponent(appComponent.getColorsProvider());
      instance.connectionMonitor = Preconditions.checkNotNullFromComponent(appComponent.getConnectionMonitor());
      return instance;
    }
  }
}
