/*
 * Dagger factory for LsMoshiAdapter: create returns one shared factory held in a nested holder
 * class, while get and newInstance each construct a fresh adapter with the no-argument
 * constructor.
 */
package com.dorralio.nxtenterprise;

import dagger.internal.Factory;

public final class LsMoshiAdapter_Factory implements Factory<LsMoshiAdapter> {
  @Override
  public LsMoshiAdapter get() {
    return newInstance();
  }

  public static LsMoshiAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LsMoshiAdapter newInstance() {
    return new LsMoshiAdapter();
  }

  public static final class InstanceHolder {
    private static final LsMoshiAdapter_Factory INSTANCE = new LsMoshiAdapter_Factory();

    private InstanceHolder() {
    }
  }
}
