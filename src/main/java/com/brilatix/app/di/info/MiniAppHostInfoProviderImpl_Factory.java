/*
 * Assembles MiniAppHostInfoProviderImpl from nine dependencies: a Context, SharedPreferences, the
 * buildings, theme, companies and user-info repositories, a Chucker interceptor, a CoroutineScope
 * and a DispatchersProvider. Every dependency is held as a provider, and nothing is resolved until
 * get(), which fetches all nine in parameter order and passes them straight to the constructor.
 * The binding carries no scope, so each call returns a distinct object.
 */
package com.brilatix.app.di.info;

import android.content.Context;
import android.content.SharedPreferences;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.brilatix.core.data.repository.coroutines.CoroutinesModule_Companion_ProvideCoroutineScopeFactory;
import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.services.BuildingsPublicRepository;
import com.brilatix.services.CompaniesRepository;
import com.brilatix.services.ThemeRepository;
import com.brilatix.services.UserInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * QualifierMetadata names the qualifier annotations used on this binding's dependencies; changing
 * those qualifiers changes which bindings the component wires in.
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
public final class MiniAppHostInfoProviderImpl_Factory implements Factory<MiniAppHostInfoProviderImpl> {
  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferences> preferencesProvider;

  public final Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider;

  public final Provider<ThemeRepository> themeRepositoryProvider;

  public final Provider<CompaniesRepository> companiesRepositoryProvider;

  public final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  public final Provider<CoroutineScope> scopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  // Only assignments happen here, so constructing the factory resolves none of its dependencies.
  // The scope argument is taken as the concrete coroutine-scope factory and stored as a
  // Provider<CoroutineScope>.
  public MiniAppHostInfoProviderImpl_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<CompaniesRepository> companiesRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider,
      CoroutinesModule_Companion_ProvideCoroutineScopeFactory scopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.buildingsPublicRepositoryProvider = buildingsPublicRepositoryProvider;
    this.themeRepositoryProvider = themeRepositoryProvider;
    this.companiesRepositoryProvider = companiesRepositoryProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
    this.scopeProvider = scopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public MiniAppHostInfoProviderImpl get() {
    // Each provider is asked once per call, left to right. An exception from one, for example the
    // Context provider, leaves the later dependencies unresolved, and no instance is built.
    return new MiniAppHostInfoProviderImpl(contextProvider.get(), preferencesProvider.get(), buildingsPublicRepositoryProvider.get(), themeRepositoryProvider.get(), companiesRepositoryProvider.get(), userInfoRepositoryProvider.get(), chuckerInterceptorProvider.get(), scopeProvider.get(), dispatchersProvider.get());
  }
}
