/*
 * Builds the SsoApiService by handing five interceptors to SsoModule.Companion.provideApiService
 * and returning its result. The providers are stored at construction and only read in get(), so no
 * interceptor is created until a service is asked for. The Singleton scope is recorded in
 * ScopeMetadata, but get() itself keeps nothing and calls the module method again on each call.
 */
package com.brilatix.app.data.sso.di;

import com.brilatix.app.data.sso.services.SsoApiService;
import com.brilatix.app.interceptors.AuthHeaderInterceptor;
import com.brilatix.app.interceptors.BaseUrlInterceptor;
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor;
import com.brilatix.app.interceptors.LanguageParameterInterceptor;
import com.chuckerteam.chucker.api.ChuckerInterceptor;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger factory, written by hand in the shape Dagger gives (the first commit lacks it).
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings({"unchecked", "rawtypes"})
public final class SsoModule_Companion_ProvideApiServiceFactory implements Factory<SsoApiService> {
  // One provider per interceptor type. They are passed to provideApiService in declaration order,
  // which must follow that method's parameter list.
  public final Provider<BaseUrlInterceptor> baseUrlInterceptorProvider;
  public final Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider;
  public final Provider<HqoUniversalHeaderInterceptor> universalHeaderInterceptorProvider;
  public final Provider<LanguageParameterInterceptor> languageParameterInterceptorProvider;
  public final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  public SsoModule_Companion_ProvideApiServiceFactory(Provider<BaseUrlInterceptor> baseUrlInterceptorProvider, Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider, Provider<HqoUniversalHeaderInterceptor> universalHeaderInterceptorProvider, Provider<LanguageParameterInterceptor> languageParameterInterceptorProvider, Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    this.baseUrlInterceptorProvider = baseUrlInterceptorProvider;
    this.authHeaderInterceptorProvider = authHeaderInterceptorProvider;
    this.universalHeaderInterceptorProvider = universalHeaderInterceptorProvider;
    this.languageParameterInterceptorProvider = languageParameterInterceptorProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
  }

  @Override
  public SsoApiService get() {
    // checkNotNullFromProvides throws if provideApiService returns null, so callers never receive
    // a null SsoApiService. Each provider's get() runs here, once per call.
    return Preconditions.checkNotNullFromProvides(SsoModule.Companion.provideApiService(baseUrlInterceptorProvider.get(), authHeaderInterceptorProvider.get(), universalHeaderInterceptorProvider.get(), languageParameterInterceptorProvider.get(), chuckerInterceptorProvider.get()));
  }
}
