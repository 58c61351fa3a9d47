package com.brilatix.app.di;

import javax.inject.Provider;

/**
 * Every get() creates a separate factory from impl.appComponentImpl; nothing is cached between calls.
 */
class SaltoBootReceiverFactoryProvider implements Provider {
  public final DaggerAppComponent.AppComponentImpl impl;

  public SaltoBootReceiverFactoryProvider(DaggerAppComponent.AppComponentImpl impl) {
    this.impl = impl;
  }

  @Override
  public Object get() {
    return new DaggerAppComponent.SaltoBootReceiverSubcomponentFactory(impl.appComponentImpl);}
}
