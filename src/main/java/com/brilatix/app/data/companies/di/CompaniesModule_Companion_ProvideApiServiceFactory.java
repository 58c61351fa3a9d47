/*
 * Builds the companies API service for dependency injection by taking one instance from each of
 * five interceptor providers and handing them to the module's companion provideApiService method.
 * The constructor only stores the providers, so no interceptor is created until get() runs. Each
 * get() call resolves all five providers again and calls the module method again. The Singleton
 * scope appears only in the metadata annotation and nothing in this class enforces it.
 */
package com.brilatix.app.data.companies.di;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.brilatix.app.data.companies.services.CompaniesApiService;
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

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class CompaniesModule_Companion_ProvideApiServiceFactory implements Factory<CompaniesApiService> {
  public final Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider;

  public final Provider<BaseUrlInterceptor> baseUrlInterceptorProvider;

  public final Provider<HqoUniversalHeaderInterceptor> hqoUniversalHeaderInterceptorProvider;

  public final Provider<LanguageParameterInterceptor> languageParameterInterceptorProvider;

  public final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  public CompaniesModule_Companion_ProvideApiServiceFactory(
      Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider,
      Provider<BaseUrlInterceptor> baseUrlInterceptorProvider,
      Provider<HqoUniversalHeaderInterceptor> hqoUniversalHeaderInterceptorProvider,
      Provider<LanguageParameterInterceptor> languageParameterInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    this.authHeaderInterceptorProvider = authHeaderInterceptorProvider;
    this.baseUrlInterceptorProvider = baseUrlInterceptorProvider;
    this.hqoUniversalHeaderInterceptorProvider = hqoUniversalHeaderInterceptorProvider;
    this.languageParameterInterceptorProvider = languageParameterInterceptorProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
  }

  @Override
  public CompaniesApiService get() {
    // Java evaluates the arguments left to right, and their positions must match the parameter
    // order of provideApiService. If that method returns null, checkNotNullFromProvides throws a
    // NullPointerException instead of letting null be injected.
    return Preconditions.checkNotNullFromProvides(CompaniesModule.Companion.provideApiService(authHeaderInterceptorProvider.get(), baseUrlInterceptorProvider.get(), hqoUniversalHeaderInterceptorProvider.get(), languageParameterInterceptorProvider.get(), chuckerInterceptorProvider.get()));
  }
}
