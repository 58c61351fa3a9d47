/*
 * Supplies EmptyBodyInterceptor from ApplicationModule.Companion.provideEmptyBodyInterceptor,
 * which takes no arguments, so the factory carries no state.
 */
package com.brilatix.app.di;

import com.brilatix.app.interceptors.EmptyBodyInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_Companion_ProvideEmptyBodyInterceptorFactory implements Factory<EmptyBodyInterceptor> {
  @Override
  public final EmptyBodyInterceptor get() {
    // Each call invokes the module method again. checkNotNullFromProvides turns a null return into
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.provideEmptyBodyInterceptor());
  }

  // Shared factory object, built once when this holder class is first initialized.
  public static final class InstanceHolder {
    public static final ApplicationModule_Companion_ProvideEmptyBodyInterceptorFactory INSTANCE = new ApplicationModule_Companion_ProvideEmptyBodyInterceptorFactory();

    private InstanceHolder() {}
  }
}
