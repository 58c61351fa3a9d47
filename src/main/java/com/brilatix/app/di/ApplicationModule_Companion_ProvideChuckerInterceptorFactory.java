/*
 * Supplies ChuckerInterceptor to Dagger by passing a Context and a ChuckerCollector to
 * ApplicationModule.Companion.provideChuckerInterceptor. The collector arrives through its own
 * provider, so this factory needs a ChuckerCollector binding in the graph.
 */
package com.brilatix.app.di;

import android.content.Context;

import com.chuckerteam.chucker.api.ChuckerCollector;
import com.chuckerteam.chucker.api.ChuckerInterceptor;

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
    "rawtypes"
})
public final class ApplicationModule_Companion_ProvideChuckerInterceptorFactory implements Factory<ChuckerInterceptor> {
  public final Provider<Context> contextProvider;

  public final Provider<ChuckerCollector> chuckerCollectorProvider;

  public ApplicationModule_Companion_ProvideChuckerInterceptorFactory(
      Provider<Context> contextProvider, Provider<ChuckerCollector> chuckerCollectorProvider) {
    this.contextProvider = contextProvider;
    this.chuckerCollectorProvider = chuckerCollectorProvider;
  }

  @Override
  public final ChuckerInterceptor get() {
    // The Context is resolved before the collector. A null result from the module method ends in
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.provideChuckerInterceptor(contextProvider.get(), chuckerCollectorProvider.get()));
  }
}
