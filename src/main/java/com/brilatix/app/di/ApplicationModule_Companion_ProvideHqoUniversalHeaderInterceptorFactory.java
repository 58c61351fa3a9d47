/*
 * Supplies HqoUniversalHeaderInterceptor to Dagger through
 * ApplicationModule.Companion.provideHqoUniversalHeaderInterceptor, which receives a Context,
 * SharedPreferences, a UserInfoDao and a BuildingDao. It uses the same two DAO types as the
 * building header interceptor factory and adds Context and preferences. All four providers are
 * stored at construction and resolved only in get().
 */
package com.brilatix.app.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilatix.app.data.buildings.database.dao.BuildingDao;
import com.brilatix.app.data.userinfo.database.dao.UserInfoDao;
import com.brilatix.app.interceptors.HqoUniversalHeaderInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_Companion_ProvideHqoUniversalHeaderInterceptorFactory implements Factory<HqoUniversalHeaderInterceptor> {
  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<UserInfoDao> userInfoDaoProvider;

  public final Provider<BuildingDao> buildingDaoProvider;

  // The parameter order Context, SharedPreferences, UserInfoDao, BuildingDao matches the order in
  // which get() passes values to the module method.
  public ApplicationModule_Companion_ProvideHqoUniversalHeaderInterceptorFactory(
      Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserInfoDao> userInfoDaoProvider, Provider<BuildingDao> buildingDaoProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.userInfoDaoProvider = userInfoDaoProvider;
    this.buildingDaoProvider = buildingDaoProvider;
  }

  @Override
  public final HqoUniversalHeaderInterceptor get() {
    // Nothing is cached here despite the Singleton marker. A null return becomes a
    // NullPointerException via checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.provideHqoUniversalHeaderInterceptor(contextProvider.get(), sharedPreferencesProvider.get(), userInfoDaoProvider.get(), buildingDaoProvider.get()));
  }
}
