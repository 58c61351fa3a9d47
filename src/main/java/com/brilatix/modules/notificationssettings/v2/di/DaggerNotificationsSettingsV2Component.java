/*
 * Wires the notifications settings v2 fragment. factory() returns a Factory whose create checks
 * both arguments and builds a component holding the AppComponent and a provider chain for the
 * router. The fragment is wrapped in an InstanceFactory and fed to the router factory, and that
 * factory is wrapped in DoubleCheck, so one router is built lazily and then reused. inject hands
 * the fragment a new presenter built on that router, plus several helpers pulled from the
 * AppComponent.
 */
package com.brilatix.modules.notificationssettings.v2.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.modules.notificationssettings.v2.contract.NotificationsSettingsV2Contract;
import com.brilatix.modules.notificationssettings.v2.presenter.NotificationsSettingsV2Presenter;
import com.brilatix.modules.notificationssettings.v2.router.NotificationsSettingsV2Router_Factory;
import com.brilatix.modules.notificationssettings.v2.view.NotificationsSettingsV2Fragment;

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
public final class DaggerNotificationsSettingsV2Component {
  // Private, because the class only holds the static factory() entry point and the nested types.
  private DaggerNotificationsSettingsV2Component() {
  }

  public static NotificationsSettingsV2Component.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements NotificationsSettingsV2Component.Factory {
    /**
     * Private, so instances are only obtained through factory().
     */
    private Factory() {
    }

    @Override
    public NotificationsSettingsV2Component create(AppComponent appComponent,
        NotificationsSettingsV2Fragment fragment) {
      // Both checks throw NullPointerException before anything is built, so the component never
      // stores a null AppComponent or fragment.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new NotificationsSettingsV2ComponentImpl(appComponent, fragment);
    }
  }

  public static final class NotificationsSettingsV2ComponentImpl implements NotificationsSettingsV2Component {
    public final AppComponent appComponent;

    public dagger.internal.Factory<NotificationsSettingsV2Fragment> fragmentProvider;

    /**
     * Scoped to this component: the first get builds the router, and every later get returns that
     * same instance, including gets from repeated inject calls.
     */
    public Provider<NotificationsSettingsV2Contract.Router> routerProvider;

    public NotificationsSettingsV2ComponentImpl(AppComponent appComponentParam,
        NotificationsSettingsV2Fragment fragmentParam) {
      this.appComponent = appComponentParam;
      // InstanceFactory returns the same fragment on every get, so the router always wraps the
      // fragment passed to create.
      this.fragmentProvider = InstanceFactory.create(fragmentParam);
      // The router is bound to its contract interface, hence the raw provider
      this.routerProvider = DoubleCheck.provider((Provider) new NotificationsSettingsV2Router_Factory(fragmentProvider));
    }

    @Override
    public void inject(NotificationsSettingsV2Fragment fragment) {
      // Each inject makes a new presenter, but all of them share the one router, and that router
      // holds the create-time fragment rather than necessarily this argument.
      // checkNotNullFromComponent throws if the AppComponent returns null.
      fragment.presenter = new NotificationsSettingsV2Presenter(routerProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.getLocalizedStringsProvider()));
      // Fields are assigned one by one. A null from a later getter throws after the presenter and
      // earlier fields are already set, leaving the rest unassigned.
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
