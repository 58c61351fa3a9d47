/*
 * Supplies the coroutine dispatchers object to Dagger. get() asks CoroutinesModule.Companion for
 * it on every call and passes the result through Preconditions, which turns a null into a
 * NullPointerException. create() always returns one shared factory held by InstanceHolder.
 */
package com.brilatix.core.data.repository.coroutines;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class CoroutinesModule_Companion_ProvideCoroutineDispatchersFactory implements Factory {
  @Override
  public final Object get() {
    return Preconditions.checkNotNullFromProvides(CoroutinesModule.Companion.provideCoroutineDispatchers());
  }

  public static CoroutinesModule_Companion_ProvideCoroutineDispatchersFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final CoroutinesModule_Companion_ProvideCoroutineDispatchersFactory INSTANCE = new CoroutinesModule_Companion_ProvideCoroutineDispatchersFactory();

    private InstanceHolder() {}
  }
}
