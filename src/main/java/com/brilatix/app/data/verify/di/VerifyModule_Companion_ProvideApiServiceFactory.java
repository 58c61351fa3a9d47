/*
 * Supplies VerifyApiService to Dagger by passing five interceptors to
 * VerifyModule.Companion.provideApiService: base URL, auth header, Hqo universal header, language
 * parameter and Chucker. The providers are stored when the factory is built and are only queried
 * inside get(), so wiring the factory neither creates nor looks up any interceptor. The empty
 * ScopeMetadata marks this binding as unscoped.
 */
package com.brilatix.app.data.verify.di;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.brilatix.app.data.verify.services.VerifyApiService;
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

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VerifyModule_Companion_ProvideApiServiceFactory implements Factory<VerifyApiService> {
  public final Provider<BaseUrlInterceptor> baseUrlInterceptorProvider;

  public final Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider;

  public final Provider<HqoUniversalHeaderInterceptor> hqoUniversalHeaderInterceptorProvider;

  public final Provider<LanguageParameterInterceptor> languageParameterInterceptorProvider;

  public final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  // Takes the providers in the same order that get() passes their values to provideApiService.
  public VerifyModule_Companion_ProvideApiServiceFactory(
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
  public final VerifyApiService get() {
    // Resolves the five providers from left to right, builds the service through the module method
    // and rejects a null result. checkNotNullFromProvides throws NullPointerException rather than
    // letting null reach an injection site. The factory does no caching, so each call asks the
    // module for a service again.
    return Preconditions.checkNotNullFromProvides(VerifyModule.Companion.provideApiService(baseUrlInterceptorProvider.get(), authHeaderInterceptorProvider.get(), hqoUniversalHeaderInterceptorProvider.get(), languageParameterInterceptorProvider.get(), chuckerInterceptorProvider.get()));
  }
}
