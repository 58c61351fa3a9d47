/*
 * Supplies WebIdentityApiService to Dagger by passing five interceptors to
 * WebIdentityModule.Companion.provideApiService: base URL, auth header, Hqo universal header,
 * language parameter and Chucker. Each of the five providers is stored at construction and asked
 * for its value only when get() runs. ScopeMetadata records the binding as javax.inject.Singleton,
 * but this class holds no instance itself. Reuse of a single service therefore depends on whatever
 * wraps the factory.
 */
package com.brilatix.app.data.webidentity.di;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.brilatix.app.data.webidentity.services.WebIdentityApiService;
import com.brilatix.app.interceptors.AuthHeaderInterceptor;
import com.brilatix.app.interceptors.BaseUrlInterceptor;
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor;
import com.brilatix.app.interceptors.LanguageParameterInterceptor;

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
public final class WebIdentityModule_Companion_ProvideApiServiceFactory implements Factory<WebIdentityApiService> {
  public final Provider<BaseUrlInterceptor> baseUrlInterceptorProvider;

  public final Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider;

  public final Provider<HqoUniversalHeaderInterceptor> hqoUniversalHeaderInterceptorProvider;

  public final Provider<LanguageParameterInterceptor> languageParameterInterceptorProvider;

  public final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  // Parameter order mirrors the argument order used in get().
  public WebIdentityModule_Companion_ProvideApiServiceFactory(
      Provider<BaseUrlInterceptor> baseUrlInterceptorProvider,
      Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider,
      Provider<HqoUniversalHeaderInterceptor> hqoUniversalHeaderInterceptorProvider,
      Provider<LanguageParameterInterceptor> languageParameterInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    this.baseUrlInterceptorProvider = baseUrlInterceptorProvider;
    this.authHeaderInterceptorProvider = authHeaderInterceptorProvider;
    this.hqoUniversalHeaderInterceptorProvider = hqoUniversalHeaderInterceptorProvider;
    this.languageParameterInterceptorProvider = languageParameterInterceptorProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
  }

  @Override
  public final WebIdentityApiService get() {
    // Java evaluates arguments left to right, so the base URL interceptor is resolved first and
    // the Chucker interceptor last. If the module method returns null, checkNotNullFromProvides
    // throws NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(WebIdentityModule.Companion.provideApiService(baseUrlInterceptorProvider.get(), authHeaderInterceptorProvider.get(), hqoUniversalHeaderInterceptorProvider.get(), languageParameterInterceptorProvider.get(), chuckerInterceptorProvider.get()));
  }
}
