/*
 * Builds a UserInfoRepositoryImpl for Dagger from four providers: the Android Context, the
 * user-info API service, the UserInfoDao and SharedPreferences. The constructor only stores the
 * providers. Nothing is resolved until get() runs, which pulls one value from each provider and
 * passes them to the repository constructor.
 */
package com.brilatix.app.data.userinfo.repositories;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilatix.app.data.userinfo.database.dao.UserInfoDao;
import com.brilatix.app.data.userinfo.services.UserInfoApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserInfoRepositoryImpl_Factory implements Factory<UserInfoRepositoryImpl> {
  public final Provider<Context> contextProvider;

  public final Provider<UserInfoApiService> userInfoApiServiceProvider;

  public final Provider<UserInfoDao> userInfoDaoProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public UserInfoRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<UserInfoApiService> userInfoApiServiceProvider,
      Provider<UserInfoDao> userInfoDaoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.userInfoApiServiceProvider = userInfoApiServiceProvider;
    this.userInfoDaoProvider = userInfoDaoProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public final UserInfoRepositoryImpl get() {
    // Each call builds a new repository and calls get() on all four providers from left to right
    // in argument order. The factory keeps no instance between calls.
    return new UserInfoRepositoryImpl(contextProvider.get(), userInfoApiServiceProvider.get(), userInfoDaoProvider.get(), sharedPreferencesProvider.get());
  }
}
