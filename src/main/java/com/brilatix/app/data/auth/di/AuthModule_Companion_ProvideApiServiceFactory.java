/*
 * Supplies the AuthApiService by reading four interceptor providers (base URL, universal header,
 * language parameter and Chucker) and passing their instances to
 * AuthModule.Companion.provideApiService. The constructor only stores the providers, so nothing is
 * resolved until get runs, and each get call resolves all four again and calls the module method
 * afresh.
 */
package com.brilatix.app.data.auth.di;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.brilatix.app.data.auth.services.AuthApiService;
import com.brilatix.app.interceptors.BaseUrlInterceptor;
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor;
import com.brilatix.app.interceptors.LanguageParameterInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class AuthModule_Companion_ProvideApiServiceFactory implements Factory<AuthApiService> {
  public final Provider<BaseUrlInterceptor> baseUrlInterceptorProvider;

  public final Provider<HqoUniversalHeaderInterceptor> headerInterceptorProvider;

  public final Provider<LanguageParameterInterceptor> languageInterceptorProvider;

  public final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  public AuthModule_Companion_ProvideApiServiceFactory(
      Provider<BaseUrlInterceptor> baseUrlInterceptorProvider,
      Provider<HqoUniversalHeaderInterceptor> headerInterceptorProvider,
      Provider<LanguageParameterInterceptor> languageInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    this.baseUrlInterceptorProvider = baseUrlInterceptorProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.languageInterceptorProvider = languageInterceptorProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
  }

  @Override
  public AuthApiService get() {
    // The module method's result goes through checkNotNullFromProvides, so a null service fails
    // here with an exception instead of reaching the code that injected it; the interceptors are
    // fetched in the same order as the method's parameters.
    return Preconditions.checkNotNullFromProvides(AuthModule.Companion.provideApiService(baseUrlInterceptorProvider.get(), headerInterceptorProvider.get(), languageInterceptorProvider.get(), chuckerInterceptorProvider.get()));
  }
}
