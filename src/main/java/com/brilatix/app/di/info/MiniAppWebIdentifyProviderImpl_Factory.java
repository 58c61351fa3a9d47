/*
 * Wires MiniAppWebIdentifyProviderImpl from eleven dependencies: the user-info, buildings, theme,
 * web-identity, companies and payments repositories, SharedPreferences, a TokenProvider, a
 * CoroutineScope, a DispatchersProvider and a Chucker interceptor. The constructor stores one
 * provider per dependency without resolving any of them. get() then asks each provider once, in
 * the constructor's parameter order, and hands the values straight to the implementation's
 * constructor. With no scope recorded, each get() produces a separate instance.
 */
package com.brilatix.app.di.info;

import android.content.SharedPreferences;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.brilatix.core.data.repository.coroutines.CoroutinesModule_Companion_ProvideCoroutineScopeFactory;
import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.services.BuildingsPublicRepository;
import com.brilatix.services.CompaniesRepository;
import com.brilatix.services.PaymentsRepository;
import com.brilatix.services.ThemeRepository;
import com.brilatix.services.UserInfoRepository;
import com.brilatix.services.WebIdentityRepository;
import com.brilatix.utils.tokenprovider.TokenProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * The qualifier names recorded here apply to dependencies of this binding, so the component
 * supplies those through their qualified bindings.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope",
    "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MiniAppWebIdentifyProviderImpl_Factory implements Factory<MiniAppWebIdentifyProviderImpl> {
  public final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public final Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider;

  public final Provider<ThemeRepository> themeRepositoryProvider;

  public final Provider<SharedPreferences> preferencesProvider;

  public final Provider<WebIdentityRepository> webIdentityRepositoryProvider;

  public final Provider<CompaniesRepository> companiesRepositoryProvider;

  // The field type is Provider<TokenProvider>; its get() returns a TokenProvider object.
  public final Provider<TokenProvider> tokenProvider;

  public final Provider<PaymentsRepository> paymentsRepositoryProvider;

  public final Provider<CoroutineScope> scopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  public final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  // The scope argument is typed as the concrete coroutine-scope factory yet stored in a
  // Provider<CoroutineScope> field, which the compiler allows only because that factory implements
  // the interface; all other arguments are plain providers.
  public MiniAppWebIdentifyProviderImpl_Factory(Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<WebIdentityRepository> webIdentityRepositoryProvider,
      Provider<CompaniesRepository> companiesRepositoryProvider,
      Provider<TokenProvider> tokenProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      CoroutinesModule_Companion_ProvideCoroutineScopeFactory scopeProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.buildingsPublicRepositoryProvider = buildingsPublicRepositoryProvider;
    this.themeRepositoryProvider = themeRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.webIdentityRepositoryProvider = webIdentityRepositoryProvider;
    this.companiesRepositoryProvider = companiesRepositoryProvider;
    this.tokenProvider = tokenProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.scopeProvider = scopeProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
  }

  @Override
  public MiniAppWebIdentifyProviderImpl get() {
    // Eleven values are fetched left to right, with the coroutine scope and dispatchers ninth and
    // tenth and the Chucker interceptor last, and passed by position. An exception from any
    // provider stops the remaining calls, and no instance is created.
    return new MiniAppWebIdentifyProviderImpl(userInfoRepositoryProvider.get(), buildingsPublicRepositoryProvider.get(), themeRepositoryProvider.get(), preferencesProvider.get(), webIdentityRepositoryProvider.get(), companiesRepositoryProvider.get(), tokenProvider.get(), paymentsRepositoryProvider.get(), scopeProvider.get(), dispatchersProvider.get(), chuckerInterceptorProvider.get());
  }
}
