package com.brilatix.app.di;

import javax.inject.Provider;

/**
 * A raw Provider whose get() returns a new subcomponent factory built from impl.appComponentImpl.
 */
class DaggerAppComponent$AppComponentImpl$1 implements Provider {
  public final DaggerAppComponent.AppComponentImpl impl;

  public DaggerAppComponent$AppComponentImpl$1(DaggerAppComponent.AppComponentImpl impl) {
    this.impl = impl;
  }

  @Override
  public Object get() {
    return new DaggerAppComponent.SaltoRenewKeyReceiverSubcomponentFactory(impl.appComponentImpl);}
}
