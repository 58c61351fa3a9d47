/*
 * Supplies ForceDarklyListenerImpl objects through one shared factory object, kept in a lazily
 * loaded holder class; the factory is shared, but each get() still constructs a new listener.
 */
package com.brilatix.modules.forcedarklylistener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ForceDarklyListenerImpl_Factory implements Factory<ForceDarklyListenerImpl> {
  @Override
  public ForceDarklyListenerImpl get() {
    return new ForceDarklyListenerImpl();
  }

  public static ForceDarklyListenerImpl_Factory create() {
    // Every call returns the same factory instance.
    return InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder {
    /**
     * The JVM initializes this once, when create() first touches InstanceHolder.
     */
    public static final ForceDarklyListenerImpl_Factory INSTANCE = new ForceDarklyListenerImpl_Factory();

    private InstanceHolder() {
    }
  }
}
