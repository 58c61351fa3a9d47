/*
 * Builds a new TrackRepositoryImpl on each get() from ten dependencies, all read from their
 * providers at that moment. They are the track, user info and public buildings API services, the
 * user info and building DAOs, shared preferences, a Context, a TokenProvider, a CoroutineScope
 * and a DispatchersProvider. The scope annotation is empty, so this factory caches nothing and
 * every call yields a separate repository. The dependencies themselves may still be shared if
 * their own bindings are scoped. Construction cannot yield null, so no null check is applied.
 */
package com.brilatix.app.data.track.repositories;

import android.content.Context;
import android.content.SharedPreferences;
import com.brilatix.app.data.buildings.database.dao.BuildingDao;
import com.brilatix.app.data.buildings.services.BuildingsPublicApiService;
import com.brilatix.app.data.track.services.TrackApiService;
import com.brilatix.app.data.userinfo.database.dao.UserInfoDao;
import com.brilatix.app.data.userinfo.services.UserInfoApiService;
import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.utils.tokenprovider.TokenProvider;
import kotlinx.coroutines.CoroutineScope;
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
@ScopeMetadata()
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TrackRepositoryImpl_Factory implements Factory<TrackRepositoryImpl> {
  public final Provider<TrackApiService> serviceProvider;
  public final Provider<SharedPreferences> sharedPreferencesProvider;
  public final Provider<Context> contextProvider;
  public final Provider<UserInfoDao> userInfoDaoProvider;
  public final Provider<BuildingDao> buildingsDaoProvider;
  public final Provider<UserInfoApiService> userInfoServiceProvider;
  public final Provider<BuildingsPublicApiService> buildingsServiceProvider;
  public final Provider<TokenProvider> tokenProviderProvider;
  // Both coroutine dependencies come from the graph, so the repository's scope and dispatchers are
  // whatever those bindings provide.
  public final Provider<CoroutineScope> defaultCoroutinesScopeProvider;
  public final Provider<DispatchersProvider> defaultDispatchersProviderProvider;

  public TrackRepositoryImpl_Factory(Provider<TrackApiService> serviceProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<Context> contextProvider, Provider<UserInfoDao> userInfoDaoProvider, Provider<BuildingDao> buildingsDaoProvider, Provider<UserInfoApiService> userInfoServiceProvider, Provider<BuildingsPublicApiService> buildingsServiceProvider, Provider<TokenProvider> tokenProviderProvider, Provider<CoroutineScope> defaultCoroutinesScopeProvider, Provider<DispatchersProvider> defaultDispatchersProviderProvider) {
    this.serviceProvider = serviceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.contextProvider = contextProvider;
    this.userInfoDaoProvider = userInfoDaoProvider;
    this.buildingsDaoProvider = buildingsDaoProvider;
    this.userInfoServiceProvider = userInfoServiceProvider;
    this.buildingsServiceProvider = buildingsServiceProvider;
    this.tokenProviderProvider = tokenProviderProvider;
    this.defaultCoroutinesScopeProvider = defaultCoroutinesScopeProvider;
    this.defaultDispatchersProviderProvider = defaultDispatchersProviderProvider;
  }

  @Override
  public TrackRepositoryImpl get() {
    // The ten arguments follow the TrackRepositoryImpl constructor's order, and since their types
    // all differ, a reordering is caught at compile time. Providers are called left to right, so a
    // failure in one leaves the later ones unrequested.
    return new TrackRepositoryImpl(serviceProvider.get(), sharedPreferencesProvider.get(), contextProvider.get(), userInfoDaoProvider.get(), buildingsDaoProvider.get(), userInfoServiceProvider.get(), buildingsServiceProvider.get(), tokenProviderProvider.get(), defaultCoroutinesScopeProvider.get(), defaultDispatchersProviderProvider.get());
  }
}
