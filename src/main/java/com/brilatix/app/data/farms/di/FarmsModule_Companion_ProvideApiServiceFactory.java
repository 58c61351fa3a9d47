/*
 * Builds the farms API service from four interceptors and passes them to the module's companion
 * provideApiService method. These are the base URL, AuthHeaderInterceptor,
 * HqoUniversalHeaderInterceptor and Chucker interceptors, resolved from their providers. Unlike
 * the companies service, no language parameter interceptor is passed, and the base URL provider
 * comes first rather than the auth header one. The constructor only stores the providers, so
 * nothing is resolved until get() runs.
 */
package com.brilatix.app.data.farms.di;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.brilatix.app.data.farms.services.FarmsApiService;
import com.brilatix.app.interceptors.AuthHeaderInterceptor;
import com.brilatix.app.interceptors.BaseUrlInterceptor;
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class FarmsModule_Companion_ProvideApiServiceFactory implements Factory<FarmsApiService> {
  public final Provider<BaseUrlInterceptor> baseUrlInterceptorProvider;

  public final Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider;

  public final Provider<HqoUniversalHeaderInterceptor> hqoUniversalHeaderInterceptorProvider;

  public final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  public FarmsModule_Companion_ProvideApiServiceFactory(
      Provider<BaseUrlInterceptor> baseUrlInterceptorProvider,
      Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider,
      Provider<HqoUniversalHeaderInterceptor> hqoUniversalHeaderInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    this.baseUrlInterceptorProvider = baseUrlInterceptorProvider;
    this.authHeaderInterceptorProvider = authHeaderInterceptorProvider;
    this.hqoUniversalHeaderInterceptorProvider = hqoUniversalHeaderInterceptorProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
  }

  @Override
  public FarmsApiService get() {
    // Argument positions must match the parameter order of provideApiService, and a null return
    // raises a NullPointerException. Nothing is cached in this class, so each call builds a new
    // service.
    return Preconditions.checkNotNullFromProvides(FarmsModule.Companion.provideApiService(baseUrlInterceptorProvider.get(), authHeaderInterceptorProvider.get(), hqoUniversalHeaderInterceptorProvider.get(), chuckerInterceptorProvider.get()));
  }
}
