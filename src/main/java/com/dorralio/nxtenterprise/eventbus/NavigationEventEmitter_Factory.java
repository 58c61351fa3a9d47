/*
 * Dagger Factory for NavigationEventEmitter with no dependencies. One shared factory object serves
 * every caller, while each get() builds a fresh emitter.
 */
package com.dorralio.nxtenterprise.eventbus;

import dagger.internal.Factory;

public final class NavigationEventEmitter_Factory implements Factory<NavigationEventEmitter> {
  @Override
  public NavigationEventEmitter get() {
    return newInstance();
  }

  public static NavigationEventEmitter_Factory create() {
    // The factory holds no state, so every caller gets the single instance created when
    // InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static NavigationEventEmitter newInstance() {
    return new NavigationEventEmitter();
  }

  public static final class InstanceHolder {
    private static final NavigationEventEmitter_Factory INSTANCE = new NavigationEventEmitter_Factory();

    private InstanceHolder() {}
  }
}
