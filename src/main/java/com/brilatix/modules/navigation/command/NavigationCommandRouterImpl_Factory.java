/*
 * Supplies NavigationCommandRouterImpl instances, which need no dependencies. create() returns one
 * shared factory held in a nested holder class, but get() still builds a new router on every call,
 * so sharing the factory does not share routers.
 */
package com.brilatix.modules.navigation.command;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NavigationCommandRouterImpl_Factory implements Factory<NavigationCommandRouterImpl> {
  public NavigationCommandRouterImpl_Factory() {
  }

  @Override
  public NavigationCommandRouterImpl get() {
    return new NavigationCommandRouterImpl();
  }

  public static NavigationCommandRouterImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  // Holds the single shared factory instance, created on first use.
  public static final class InstanceHolder {
    /**
     * Set when InstanceHolder is first accessed; JVM class initialization runs this once, even
     * under concurrent calls to create().
     */
    public static final NavigationCommandRouterImpl_Factory INSTANCE = new NavigationCommandRouterImpl_Factory();

    private InstanceHolder() {
    }
  }
}
