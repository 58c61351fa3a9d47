/*
 * Builds a router around the fragment from the stored provider. Every get call constructs a new
 * router instance.
 */
package com.brilatix.modules.notificationssettings.v2.router;

import com.brilatix.modules.notificationssettings.v2.view.NotificationsSettingsV2Fragment;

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
public final class NotificationsSettingsV2Router_Factory implements Factory<NotificationsSettingsV2Router> {
  public final Provider<NotificationsSettingsV2Fragment> fragmentProvider;

  // Accepts a Factory, a subtype of Provider, and stores it in the Provider-typed field as is.
  public NotificationsSettingsV2Router_Factory(
      Factory<NotificationsSettingsV2Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public NotificationsSettingsV2Router get() {
    // No caching: the fragment is fetched and a router built on each call. The v2 component gets a
    // single router only because it wraps this factory in DoubleCheck.
    return new NotificationsSettingsV2Router(fragmentProvider.get());
  }
}
