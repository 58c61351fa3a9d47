/*
 * Constructs NavigationCommandHandlerImpl instances from eleven dependency providers. The
 * constructor only stores the providers; nothing is resolved until get(), which asks each provider
 * for a value and passes the results to a new handler. No handler is cached, so every get() yields
 * a separate handler and invokes all eleven providers again, and their own scoping decides whether
 * the dependencies are shared.
 */
package com.brilatix.modules.navigation.command;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilatix.core.data.repository.coroutines.CoroutinesModule_Companion_ProvideCoroutineScopeFactory;
import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.di.DefaultBuildingUuidProvider;
import com.brilatix.core.di.ZendeskCredentialsProvider;
import com.brilatix.services.AmenitiesRepository;
import com.brilatix.services.BuildingsPublicRepository;
import com.brilatix.services.ThemeRepository;
import com.brilatix.services.UserInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * ScopeMetadata carries no scope, consistent with get() building a fresh handler each time;
 * QualifierMetadata records the two qualifier names that apply to this factory's inputs.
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
public final class NavigationCommandHandlerImpl_Factory implements Factory<NavigationCommandHandlerImpl> {
  public final Provider<Context> contextProvider;

  public final Provider<NavigationCommandRouter> routerProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<ZendeskCredentialsProvider> zendeskCredentialsProvider;

  public final Provider<AmenitiesRepository> amenitiesRepositoryProvider;

  public final Provider<DefaultBuildingUuidProvider> defaultBuildingUuidProvider;

  public final Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider;

  public final Provider<ThemeRepository> themeRepositoryProvider;

  public final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  // Two parameters are narrower than their fields: the Context must come as a Factory and the
  // coroutine scope as the companion-module factory class, while the other nine accept any
  // Provider; each is stored as given, without being resolved.
  public NavigationCommandHandlerImpl_Factory(Factory<Context> contextProvider,
      Provider<NavigationCommandRouter> routerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ZendeskCredentialsProvider> zendeskCredentialsProvider,
      Provider<AmenitiesRepository> amenitiesRepositoryProvider,
      Provider<DefaultBuildingUuidProvider> defaultBuildingUuidProvider,
      Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      CoroutinesModule_Companion_ProvideCoroutineScopeFactory coroutineScopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.contextProvider = contextProvider;
    this.routerProvider = routerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.zendeskCredentialsProvider = zendeskCredentialsProvider;
    this.amenitiesRepositoryProvider = amenitiesRepositoryProvider;
    this.defaultBuildingUuidProvider = defaultBuildingUuidProvider;
    this.buildingsPublicRepositoryProvider = buildingsPublicRepositoryProvider;
    this.themeRepositoryProvider = themeRepositoryProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public NavigationCommandHandlerImpl get() {
    // Arguments are evaluated left to right; if any provider throws, later providers are not
    // called and no handler is created.
    return new NavigationCommandHandlerImpl(contextProvider.get(), routerProvider.get(), sharedPreferencesProvider.get(), zendeskCredentialsProvider.get(), amenitiesRepositoryProvider.get(), defaultBuildingUuidProvider.get(), buildingsPublicRepositoryProvider.get(), themeRepositoryProvider.get(), userInfoRepositoryProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
  }
}
