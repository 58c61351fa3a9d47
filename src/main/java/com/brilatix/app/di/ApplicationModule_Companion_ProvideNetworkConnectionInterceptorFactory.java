/*
 * Supplies the NetworkConnectionInterceptor binding by handing the Context from contextProvider to
 * ApplicationModule.Companion.provideNetworkConnectionInterceptor. The class records Singleton
 * scope, but get() keeps no instance and calls the provides method on every invocation.
 */
package com.brilatix.app.di;

import android.content.Context;

import com.brilatix.core.interceptors.NetworkConnectionInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApplicationModule_Companion_ProvideNetworkConnectionInterceptorFactory implements Factory<NetworkConnectionInterceptor> {
  public final Provider<Context> contextProvider;

  public ApplicationModule_Companion_ProvideNetworkConnectionInterceptorFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkConnectionInterceptor get() {
    // The Context is resolved first and then the provides method runs; a null result raises
    // NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.provideNetworkConnectionInterceptor(contextProvider.get()));
  }
}
