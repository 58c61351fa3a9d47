/*
 * Dagger factory that yields the MAC API service. It resolves five interceptor providers and
 * passes the results, in a fixed order, to MACModule.Companion.provideApiService. The factory
 * keeps no built service. Each get call resolves every provider again and calls the module method
 * again.
 */
package com.brilatix.app.data.macmanager.di;

import com.brilatix.app.data.macmanager.services.MACApiService;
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
public final class MACModule_Companion_ProvideApiServiceFactory implements Factory<MACApiService> {
  // Each provider is read only inside get, so building the factory builds no interceptor. The
  // argument order in get must match the parameter list of provideApiService.
  public final Provider<BaseUrlInterceptor> baseUrlInterceptorProvider;
  public final Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider;
  public final Provider<HqoUniversalHeaderInterceptor> universalHeaderInterceptorProvider;
  public final Provider<LanguageParameterInterceptor> languageParameterInterceptorProvider;
  public final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  public MACModule_Companion_ProvideApiServiceFactory(Provider<BaseUrlInterceptor> baseUrlInterceptorProvider, Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider, Provider<HqoUniversalHeaderInterceptor> universalHeaderInterceptorProvider, Provider<LanguageParameterInterceptor> languageParameterInterceptorProvider, Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    this.baseUrlInterceptorProvider = baseUrlInterceptorProvider;
    this.authHeaderInterceptorProvider = authHeaderInterceptorProvider;
    this.universalHeaderInterceptorProvider = universalHeaderInterceptorProvider;
    this.languageParameterInterceptorProvider = languageParameterInterceptorProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
  }

  @Override
  public MACApiService get() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of get never receive a null service.
    return Preconditions.checkNotNullFromProvides(MACModule.Companion.provideApiService(baseUrlInterceptorProvider.get(), authHeaderInterceptorProvider.get(), universalHeaderInterceptorProvider.get(), languageParameterInterceptorProvider.get(), chuckerInterceptorProvider.get()));
  }
}
