/*
 * Supplies HqoBuildingHeaderInterceptor to Dagger by passing a UserInfoDao and a BuildingDao to
 * ApplicationModule.Companion.provideHqoBuildingHeaderInterceptor. Both DAO providers are stored
 * at construction and read only when get() runs, so building the factory fetches neither DAO.
 */
package com.brilatix.app.di;

import com.brilatix.app.data.buildings.database.dao.BuildingDao;
import com.brilatix.app.data.userinfo.database.dao.UserInfoDao;
import com.brilatix.app.interceptors.HqoBuildingHeaderInterceptor;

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
public final class ApplicationModule_Companion_ProvideHqoBuildingHeaderInterceptorFactory implements Factory<HqoBuildingHeaderInterceptor> {
  public final Provider<UserInfoDao> userInfoDaoProvider;

  public final Provider<BuildingDao> buildingDaoProvider;

  public ApplicationModule_Companion_ProvideHqoBuildingHeaderInterceptorFactory(
      Provider<UserInfoDao> userInfoDaoProvider, Provider<BuildingDao> buildingDaoProvider) {
    this.userInfoDaoProvider = userInfoDaoProvider;
    this.buildingDaoProvider = buildingDaoProvider;
  }

  @Override
  public final HqoBuildingHeaderInterceptor get() {
    // The user info DAO is fetched before the building DAO. If the module method returns null,
    // checkNotNullFromProvides throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.provideHqoBuildingHeaderInterceptor(userInfoDaoProvider.get(), buildingDaoProvider.get()));
  }
}
