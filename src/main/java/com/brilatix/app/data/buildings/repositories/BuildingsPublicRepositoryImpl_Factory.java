/*
 * Creates BuildingsPublicRepositoryImpl for Dagger from six providers: the buildings API service,
 * the user info DAO, the building DAO, the user info API service, a coroutine scope and a
 * dispatchers provider. Their values go straight to the repository constructor. The empty scope
 * metadata marks the binding as unscoped, and get() returns a new repository on every call, so
 * nothing is shared between calls here.
 */
package com.brilatix.app.data.buildings.repositories;

import com.brilatix.app.data.buildings.database.dao.BuildingDao;
import com.brilatix.app.data.buildings.services.BuildingsPublicApiService;
import com.brilatix.app.data.userinfo.database.dao.UserInfoDao;
import com.brilatix.app.data.userinfo.services.UserInfoApiService;
import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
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
public final class BuildingsPublicRepositoryImpl_Factory implements Factory<BuildingsPublicRepositoryImpl> {
  // Providers, not instances, are stored, so each dependency is resolved only when get() is
  // called.
  public final Provider<BuildingsPublicApiService> buildingsServiceProvider;
  public final Provider<UserInfoDao> userInfoDaoProvider;
  public final Provider<BuildingDao> buildingsDaoProvider;
  public final Provider<UserInfoApiService> userInfoApiServiceProvider;
  public final Provider<CoroutineScope> defaultCoroutinesScopeProvider;
  public final Provider<DispatchersProvider> defaultDispatchersProviderProvider;

  // Only stores the providers; nothing is resolved here.
  public BuildingsPublicRepositoryImpl_Factory(Provider<BuildingsPublicApiService> buildingsServiceProvider, Provider<UserInfoDao> userInfoDaoProvider, Provider<BuildingDao> buildingsDaoProvider, Provider<UserInfoApiService> userInfoApiServiceProvider, Provider<CoroutineScope> defaultCoroutinesScopeProvider, Provider<DispatchersProvider> defaultDispatchersProviderProvider) {
    this.buildingsServiceProvider = buildingsServiceProvider;
    this.userInfoDaoProvider = userInfoDaoProvider;
    this.buildingsDaoProvider = buildingsDaoProvider;
    this.userInfoApiServiceProvider = userInfoApiServiceProvider;
    this.defaultCoroutinesScopeProvider = defaultCoroutinesScopeProvider;
    this.defaultDispatchersProviderProvider = defaultDispatchersProviderProvider;
  }

  @Override
  public BuildingsPublicRepositoryImpl get() {
    // Arguments are resolved left to right and passed by position in the constructor's parameter
    // order. Unlike the module factories there is no null check, because a constructor call cannot
    // return null.
    return new BuildingsPublicRepositoryImpl(buildingsServiceProvider.get(), userInfoDaoProvider.get(), buildingsDaoProvider.get(), userInfoApiServiceProvider.get(), defaultCoroutinesScopeProvider.get(), defaultDispatchersProviderProvider.get());
  }
}
