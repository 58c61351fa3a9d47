/*
 * Produces MobileAccessApiServiceInfoProviderImpl from the base URL, auth header, universal header
 * and Chucker interceptors, each reached through its own provider. The factory is unscoped: get()
 * resolves the four providers anew and constructs a fresh instance every time.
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
public final class MobileAccessApiServiceInfoProviderImpl_Factory implements Factory<MobileAccessApiServiceInfoProviderImpl> {
  public final Provider<BaseUrlInterceptor> baseUrlInterceptorProvider;

  public final Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider;

  public final Provider<HqoUniversalHeaderInterceptor> hqoUniversalHeaderInterceptorProvider;

  public final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  // Construction only records the four providers; none of them is invoked until get().
  public MobileAccessApiServiceInfoProviderImpl_Factory(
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
  public MobileAccessApiServiceInfoProviderImpl get() {
    // Providers are called left to right and their results passed by position; a throwing provider
    // ends the call before any instance exists. The same four interceptor types feed the mini-app
    // proxy office factory.
    return new MobileAccessApiServiceInfoProviderImpl(baseUrlInterceptorProvider.get(), authHeaderInterceptorProvider.get(), hqoUniversalHeaderInterceptorProvider.get(), chuckerInterceptorProvider.get());
  }
}
