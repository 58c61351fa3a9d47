/*
 * Supplies WebViewConfigApiService to Dagger through
 * WebIdentityModule.Companion.provideWebViewConfigApiService. Unlike the module's
 * provideApiService factory, it takes only three interceptors: auth header, Hqo universal header
 * and Chucker. It uses no base URL or language parameter interceptor. The binding is marked
 * Singleton in ScopeMetadata, while the factory itself keeps no instance.
 */
package com.brilatix.app.data.webidentity.di;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.brilatix.app.data.webidentity.services.WebViewConfigApiService;
import com.brilatix.app.interceptors.AuthHeaderInterceptor;
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor;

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
public final class WebIdentityModule_Companion_ProvideWebViewConfigApiServiceFactory implements Factory<WebViewConfigApiService> {
  public final Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider;

  public final Provider<HqoUniversalHeaderInterceptor> hqoUniversalHeaderInterceptorProvider;

  public final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  public WebIdentityModule_Companion_ProvideWebViewConfigApiServiceFactory(
      Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider,
      Provider<HqoUniversalHeaderInterceptor> hqoUniversalHeaderInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    this.authHeaderInterceptorProvider = authHeaderInterceptorProvider;
    this.hqoUniversalHeaderInterceptorProvider = hqoUniversalHeaderInterceptorProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
  }

  @Override
  public final WebViewConfigApiService get() {
    // Calls get() on the auth, universal header and Chucker providers in that order, then builds
    // the service. A null return from the module method ends in a NullPointerException from
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(WebIdentityModule.Companion.provideWebViewConfigApiService(authHeaderInterceptorProvider.get(), hqoUniversalHeaderInterceptorProvider.get(), chuckerInterceptorProvider.get()));
  }
}
