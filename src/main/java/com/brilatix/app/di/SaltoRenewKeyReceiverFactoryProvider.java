package com.brilatix.app.di;

import javax.inject.Provider;

/**
 * A raw Provider whose get() returns a new subcomponent factory built from impl.appComponentImpl.
 */
class SaltoRenewKeyReceiverFactoryProvider implements Provider {
  public final DaggerAppComponent.AppComponentImpl impl;

  public SaltoRenewKeyReceiverFactoryProvider(DaggerAppComponent.AppComponentImpl impl) {
    this.impl = impl;
  }

  @Override
  public Object get() {
    return new DaggerAppComponent.SaltoRenewKeyReceiverSubcomponentFactory(impl.appComponentImpl);}
}
