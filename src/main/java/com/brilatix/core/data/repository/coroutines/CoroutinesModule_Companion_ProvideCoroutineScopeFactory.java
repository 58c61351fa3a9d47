/*
 * Supplies a CoroutineScope to Dagger from CoroutinesModule.Companion and null-checks it through
 * Preconditions. get() routes through the static provideCoroutineScope(), so code that calls that
 * method directly gets the same check without needing a factory instance. create() returns one
 * shared instance.
 */
package com.brilatix.core.data.repository.coroutines;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
public final class CoroutinesModule_Companion_ProvideCoroutineScopeFactory implements Factory {
  @Override
  public final Object get() {
    return provideCoroutineScope();
  }

  public static CoroutinesModule_Companion_ProvideCoroutineScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope provideCoroutineScope() {
    return Preconditions.checkNotNullFromProvides(CoroutinesModule.Companion.provideCoroutineScope());
  }

  public static final class InstanceHolder {
    public static final CoroutinesModule_Companion_ProvideCoroutineScopeFactory INSTANCE = new CoroutinesModule_Companion_ProvideCoroutineScopeFactory();

    private InstanceHolder() {}
  }
}
