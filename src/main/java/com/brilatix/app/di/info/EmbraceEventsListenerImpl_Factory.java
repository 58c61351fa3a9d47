/*
 * Supplies EmbraceEventsListenerImpl, which has no dependencies; create() hands out one shared
 * factory, while get() still constructs a new listener each time.
 */
package com.brilatix.app.di.info;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EmbraceEventsListenerImpl_Factory implements Factory<EmbraceEventsListenerImpl> {
  @Override
  public EmbraceEventsListenerImpl get() {
    return new EmbraceEventsListenerImpl();
  }

  public static EmbraceEventsListenerImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  // The JVM initialises this nested holder on first access to INSTANCE, so the shared factory is
  // created lazily and only once, even under concurrent calls to create().
  public static final class InstanceHolder {
    public static final EmbraceEventsListenerImpl_Factory INSTANCE = new EmbraceEventsListenerImpl_Factory();

    private InstanceHolder() {
    }
  }
}
