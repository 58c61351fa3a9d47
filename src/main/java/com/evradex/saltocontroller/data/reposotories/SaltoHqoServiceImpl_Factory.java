/*
 * Dagger factory for SaltoHqoServiceImpl: each get() call builds a new instance with no arguments,
 * while create() returns one shared factory object kept in a nested holder class.
 */
package com.evradex.saltocontroller.data.reposotories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SaltoHqoServiceImpl_Factory implements Factory<SaltoHqoServiceImpl> {
  @Override
  public SaltoHqoServiceImpl get() {
    return new SaltoHqoServiceImpl();
  }

  public static SaltoHqoServiceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder {
    /**
     * The JVM creates this instance only when InstanceHolder is first touched, so every create()
     * call returns the same factory object without any locking.
     */
    public static final SaltoHqoServiceImpl_Factory INSTANCE = new SaltoHqoServiceImpl_Factory();

    private InstanceHolder() {}
  }
}
