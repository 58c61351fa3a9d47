/*
 * Injects a NavigationEventEmitter into the navigationBus field of an existing
 * LsActivityWrapper.InjectionReceiver. injectMembers fetches the emitter from its provider and
 * delegates to the static injectNavigationBus, which can also be called with an emitter already in
 * hand.
 */
package com.dorralio.nxtenterprise.utils;

import com.dorralio.nxtenterprise.eventbus.NavigationEventEmitter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LsActivityWrapper_InjectionReceiver_MembersInjector implements MembersInjector<LsActivityWrapper.InjectionReceiver> {
  private final Provider<NavigationEventEmitter> navigationBusProvider;

  public LsActivityWrapper_InjectionReceiver_MembersInjector(
      Provider<NavigationEventEmitter> navigationBusProvider) {
    this.navigationBusProvider = navigationBusProvider;
  }

  public static MembersInjector<LsActivityWrapper.InjectionReceiver> create(
      Provider<NavigationEventEmitter> navigationBusProvider) {
    return new LsActivityWrapper_InjectionReceiver_MembersInjector(navigationBusProvider);
  }

  @Override
  public void injectMembers(LsActivityWrapper.InjectionReceiver instance) {
    // The provider is queried on each injection. Receivers share one bus only if that provider
    // returns the same emitter each time.
    injectNavigationBus(instance, navigationBusProvider.get());
  }

  @InjectedFieldSignature("com.dorralio.nxtenterprise.utils.LsActivityWrapper.InjectionReceiver.navigationBus")
  public static void injectNavigationBus(LsActivityWrapper.InjectionReceiver instance,
      NavigationEventEmitter navigationBus) {
    // Plain field assignment, so navigationBus must remain reachable from this package and is set
    // only after the receiver has been constructed.
    instance.navigationBus = navigationBus;
  }
}
