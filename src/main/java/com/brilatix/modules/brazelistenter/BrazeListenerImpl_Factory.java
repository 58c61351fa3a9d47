/*
 * Injection factory for BrazeListenerImpl that needs no inputs: create() hands out one shared
 * factory instance, while get() constructs a new listener each time.
 */
package com.brilatix.modules.brazelistenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BrazeListenerImpl_Factory implements Factory<BrazeListenerImpl> {
  @Override
  public BrazeListenerImpl get() {
    return new BrazeListenerImpl();
  }

  public static BrazeListenerImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The holder defers building INSTANCE until create() first touches it; JVM class initialization
   * runs that construction once, even with concurrent callers.
   */
  public static final class InstanceHolder {
    public static final BrazeListenerImpl_Factory INSTANCE = new BrazeListenerImpl_Factory();

    private InstanceHolder() {
    }
  }
}
