/*
 * Injectable repository that hands its context, API service, DAO and shared preferences to
 * BaseUserInfoRepositoryImpl and adds no behaviour of its own.
 */
package com.brilatix.app.data.userinfo.repositories

import android.content.Context
import android.content.SharedPreferences
import com.brilatix.app.data.userinfo.database.dao.UserInfoDao
import com.brilatix.app.data.userinfo.services.UserInfoApiService
import javax.inject.Inject

class UserInfoRepositoryImpl @Inject constructor(
    context: Context,
    service: UserInfoApiService,
    userInfoDao: UserInfoDao,
    sharedPreferences: SharedPreferences
) : BaseUserInfoRepositoryImpl(context, service, userInfoDao, sharedPreferences) {
}
