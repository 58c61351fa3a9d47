package com.brilatix.app.di;

import javax.inject.Provider;

/**
 * Every get() creates a separate factory from impl.appComponentImpl; nothing is cached between calls.
 */
class DaggerAppComponent$AppComponentImpl$2 implements Provider {
  public final DaggerAppComponent.AppComponentImpl impl;

  public DaggerAppComponent$AppComponentImpl$2(DaggerAppComponent.AppComponentImpl impl) {
    this.impl = impl;
  }

  @Override
  public Object get() {
    return new DaggerAppComponent.SaltoBootReceiverSubcomponentFactory(impl.appComponentImpl);}
}
