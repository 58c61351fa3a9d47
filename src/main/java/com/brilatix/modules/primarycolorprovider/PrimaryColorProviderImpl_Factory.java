/*
 * Supplies PrimaryColorProviderImpl instances for injection: create() returns one shared factory,
 * and each get() on it builds a new instance with no arguments.
 */
package com.brilatix.modules.primarycolorprovider;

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
public final class PrimaryColorProviderImpl_Factory implements Factory<PrimaryColorProviderImpl> {
  @Override
  public final PrimaryColorProviderImpl get() {
    return new PrimaryColorProviderImpl();
  }

  public static PrimaryColorProviderImpl_Factory create() {
    // The holder class is initialized on first access, so the shared factory is built once, under
    // the JVM's class-initialization locking.
    return InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final PrimaryColorProviderImpl_Factory INSTANCE = new PrimaryColorProviderImpl_Factory();

    private InstanceHolder() {
    }
  }
}
