/*
 * Builds LiftoffApiServiceInfoProviderImpl from five interceptors (base URL, auth header,
 * universal header, Chucker and empty body), each obtained through its own provider. The
 * constructor only stores the providers, and get() resolves all five and passes them positionally
 * to the implementation's constructor. Because the binding is unscoped, every get() yields a fresh
 * object, though the interceptors themselves may be shared if their own bindings are scoped.
 */
package com.brilatix.app.di.info;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.brilatix.app.interceptors.AuthHeaderInterceptor;
import com.brilatix.app.interceptors.BaseUrlInterceptor;
import com.brilatix.app.interceptors.EmptyBodyInterceptor;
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
public final class LiftoffApiServiceInfoProviderImpl_Factory implements Factory<LiftoffApiServiceInfoProviderImpl> {
  public final Provider<BaseUrlInterceptor> baseUrlInterceptorProvider;

  public final Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider;

  public final Provider<HqoUniversalHeaderInterceptor> hqoUniversalHeaderInterceptorProvider;

  public final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  public final Provider<EmptyBodyInterceptor> emptyBodyInterceptorProvider;

  // No interceptor is created here; building the factory does nothing beyond keeping the five
  // references.
  public LiftoffApiServiceInfoProviderImpl_Factory(
      Provider<BaseUrlInterceptor> baseUrlInterceptorProvider,
      Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider,
      Provider<HqoUniversalHeaderInterceptor> hqoUniversalHeaderInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider,
      Provider<EmptyBodyInterceptor> emptyBodyInterceptorProvider) {
    this.baseUrlInterceptorProvider = baseUrlInterceptorProvider;
    this.authHeaderInterceptorProvider = authHeaderInterceptorProvider;
    this.hqoUniversalHeaderInterceptorProvider = hqoUniversalHeaderInterceptorProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
    this.emptyBodyInterceptorProvider = emptyBodyInterceptorProvider;
  }

  @Override
  public LiftoffApiServiceInfoProviderImpl get() {
    // Arguments are passed by position, so this order has to track the
    // LiftoffApiServiceInfoProviderImpl constructor; they are evaluated left to right, and a
    // throwing provider stops the rest.
    return new LiftoffApiServiceInfoProviderImpl(baseUrlInterceptorProvider.get(), authHeaderInterceptorProvider.get(), hqoUniversalHeaderInterceptorProvider.get(), chuckerInterceptorProvider.get(), emptyBodyInterceptorProvider.get());
  }
}
