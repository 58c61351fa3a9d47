/*
 * Builds the forgot-password API service from the base URL, HqoUniversalHeaderInterceptor,
 * language parameter and Chucker interceptors, which are passed to the module's companion
 * provideApiService method. Unlike the companies and farms services, no AuthHeaderInterceptor is
 * supplied. The scope metadata is empty, so this binding is unscoped and each get() resolves the
 * four providers and builds a separate service.
 */
package com.brilatix.app.data.forgotpassword.di;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.brilatix.app.data.forgotpassword.services.ForgotPasswordApiService;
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
@ScopeMetadata
public final class ForgotPasswordModule_Companion_ProvideApiServiceFactory implements Factory<ForgotPasswordApiService> {
  /**
   * Only the providers are held, and no interceptor instance is created until get() asks for one.
   */
  public final Provider<BaseUrlInterceptor> baseUrlInterceptorProvider;

  public final Provider<HqoUniversalHeaderInterceptor> hqoUniversalHeaderInterceptorProvider;

  public final Provider<LanguageParameterInterceptor> languageParameterInterceptorProvider;

  public final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  public ForgotPasswordModule_Companion_ProvideApiServiceFactory(
      Provider<BaseUrlInterceptor> baseUrlInterceptorProvider,
      Provider<HqoUniversalHeaderInterceptor> hqoUniversalHeaderInterceptorProvider,
      Provider<LanguageParameterInterceptor> languageParameterInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    this.baseUrlInterceptorProvider = baseUrlInterceptorProvider;
    this.hqoUniversalHeaderInterceptorProvider = hqoUniversalHeaderInterceptorProvider;
    this.languageParameterInterceptorProvider = languageParameterInterceptorProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
  }

  @Override
  public ForgotPasswordApiService get() {
    // Parameter order must line up with provideApiService. checkNotNullFromProvides turns a null
    // return into a NullPointerException before it can be injected.
    return Preconditions.checkNotNullFromProvides(ForgotPasswordModule.Companion.provideApiService(baseUrlInterceptorProvider.get(), hqoUniversalHeaderInterceptorProvider.get(), languageParameterInterceptorProvider.get(), chuckerInterceptorProvider.get()));
  }
}
