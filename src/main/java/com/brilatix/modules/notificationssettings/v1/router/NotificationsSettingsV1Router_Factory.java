/*
 * Builds a router around the fragment taken from the stored provider. Each get call creates a
 * fresh router.
 */
package com.brilatix.modules.notificationssettings.v1.router;

import com.brilatix.modules.notificationssettings.v1.view.NotificationsSettingsV1Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationsSettingsV1Router_Factory implements Factory<NotificationsSettingsV1Router> {
  public final Provider<NotificationsSettingsV1Fragment> fragmentProvider;

  // Takes a Factory, which is also a Provider, so it can be stored directly in the Provider-typed
  // field.
  public NotificationsSettingsV1Router_Factory(Factory<NotificationsSettingsV1Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public NotificationsSettingsV1Router get() {
    // Nothing is cached here. Each call asks the provider for the fragment again and constructs a
    // new router, so any sharing has to come from a wrapper such as DoubleCheck around this
    // factory.
    return new NotificationsSettingsV1Router(fragmentProvider.get());
  }
}
