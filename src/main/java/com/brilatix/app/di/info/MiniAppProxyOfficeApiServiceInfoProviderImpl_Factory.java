/*
 * Builds MiniAppProxyOfficeApiServiceInfoProviderImpl from four interceptors: base URL, auth
 * header, universal header and Chucker. get() resolves the four providers and forwards them in
 * constructor order; the binding is unscoped, so every call creates a new object.
 */
package com.brilatix.app.di.info;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.brilatix.app.interceptors.AuthHeaderInterceptor;
import com.brilatix.app.interceptors.BaseUrlInterceptor;
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MiniAppProxyOfficeApiServiceInfoProviderImpl_Factory implements Factory<MiniAppProxyOfficeApiServiceInfoProviderImpl> {
  // Interceptors are kept as providers, which defers their creation until get() and lets each call
  // see the provider's current result.
  public final Provider<BaseUrlInterceptor> baseUrlInterceptorProvider;

  public final Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider;

  public final Provider<HqoUniversalHeaderInterceptor> hqoUniversalHeaderInterceptorProvider;

  public final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  public MiniAppProxyOfficeApiServiceInfoProviderImpl_Factory(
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
  public MiniAppProxyOfficeApiServiceInfoProviderImpl get() {
    // Evaluation is left to right; if one interceptor provider throws, the remaining ones are not
    // requested and no instance is returned. Unlike the Liftoff factory, no empty-body interceptor
    // is passed here.
    return new MiniAppProxyOfficeApiServiceInfoProviderImpl(baseUrlInterceptorProvider.get(), authHeaderInterceptorProvider.get(), hqoUniversalHeaderInterceptorProvider.get(), chuckerInterceptorProvider.get());
  }
}
