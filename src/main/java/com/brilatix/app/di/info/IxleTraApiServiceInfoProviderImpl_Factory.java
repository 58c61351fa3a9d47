/*
 * Supplies IxleTraApiServiceInfoProviderImpl instances to the dependency graph. It keeps one
 * provider per interceptor, and on each request it pulls one value from each provider and passes
 * them to the constructor. The four providers are fixed at construction and read only inside
 * get(), so the factory holds no other state.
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

/**
 * Unscoped factory: each get() call constructs a new IxleTraApiServiceInfoProviderImpl. This
 * class does no caching, so sharing one instance is up to whoever calls it.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IxleTraApiServiceInfoProviderImpl_Factory implements Factory<IxleTraApiServiceInfoProviderImpl> {
  /**
   * There is one provider per constructor argument, in the order the built class takes them. The
   * fields are public and final, so other code can read them but can never swap them after
   * construction.
   */
  public final Provider<BaseUrlInterceptor> baseUrlInterceptorProvider;

  public final Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider;

  public final Provider<HqoUniversalHeaderInterceptor> hqoUniversalHeaderInterceptorProvider;

  public final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  public IxleTraApiServiceInfoProviderImpl_Factory(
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
  public IxleTraApiServiceInfoProviderImpl get() {
    // Each provider is asked once per call, left to right in argument order. That provider decides
    // whether the interceptor it hands back is fresh or shared.
    return new IxleTraApiServiceInfoProviderImpl(baseUrlInterceptorProvider.get(), authHeaderInterceptorProvider.get(), hqoUniversalHeaderInterceptorProvider.get(), chuckerInterceptorProvider.get());
  }
}
