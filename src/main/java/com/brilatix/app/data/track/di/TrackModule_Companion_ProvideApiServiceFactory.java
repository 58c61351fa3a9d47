/*
 * Supplies a TrackApiService by taking one instance from each of six interceptor providers and
 * passing them to TrackModule.Companion.provideApiService. It follows the theme service factory
 * but adds a NetworkConnectionInterceptor from the core package between the language and Chucker
 * interceptors. Providers are read only inside get(), and each call asks all of them again.
 * Sharing one service relies on the Singleton scope applied by the component, and a null result
 * from the module is rejected with an exception.
 */
package com.brilatix.app.data.track.di;

import com.brilatix.app.data.track.services.TrackApiService;
import com.brilatix.app.interceptors.AuthHeaderInterceptor;
import com.brilatix.app.interceptors.BaseUrlInterceptor;
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor;
import com.brilatix.app.interceptors.LanguageParameterInterceptor;
import com.brilatix.core.interceptors.NetworkConnectionInterceptor;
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
public final class TrackModule_Companion_ProvideApiServiceFactory implements Factory<TrackApiService> {
  public final Provider<BaseUrlInterceptor> baseUrlInterceptorProvider;
  public final Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider;
  public final Provider<HqoUniversalHeaderInterceptor> universalHeaderInterceptorProvider;
  public final Provider<LanguageParameterInterceptor> languageParameterInterceptorProvider;
  // Unlike the theme service, the track service also takes this network connection interceptor, so
  // the two modules' interceptor lists are kept separately and changing one does not change the
  // other.
  public final Provider<NetworkConnectionInterceptor> networkConnectionInterceptorProvider;
  public final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  public TrackModule_Companion_ProvideApiServiceFactory(Provider<BaseUrlInterceptor> baseUrlInterceptorProvider, Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider, Provider<HqoUniversalHeaderInterceptor> universalHeaderInterceptorProvider, Provider<LanguageParameterInterceptor> languageParameterInterceptorProvider, Provider<NetworkConnectionInterceptor> networkConnectionInterceptorProvider, Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    this.baseUrlInterceptorProvider = baseUrlInterceptorProvider;
    this.authHeaderInterceptorProvider = authHeaderInterceptorProvider;
    this.universalHeaderInterceptorProvider = universalHeaderInterceptorProvider;
    this.languageParameterInterceptorProvider = languageParameterInterceptorProvider;
    this.networkConnectionInterceptorProvider = networkConnectionInterceptorProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
  }

  @Override
  public TrackApiService get() {
    // Arguments are read left to right in the order of provideApiService's parameters; an
    // exception from any provider means the remaining ones are never called.
    return Preconditions.checkNotNullFromProvides(TrackModule.Companion.provideApiService(baseUrlInterceptorProvider.get(), authHeaderInterceptorProvider.get(), universalHeaderInterceptorProvider.get(), languageParameterInterceptorProvider.get(), networkConnectionInterceptorProvider.get(), chuckerInterceptorProvider.get()));
  }
}
