/*
 * Gives the public buildings repository an injectable form. The constructor takes the buildings
 * API service, both DAOs, the user-info API service, a coroutine scope and a dispatchers provider,
 * and passes each one unchanged to BaseBuildingsPublicRepositoryImpl.
 */
package com.brilatix.app.data.buildings.repositories

import com.brilatix.app.data.buildings.database.dao.BuildingDao
import com.brilatix.app.data.buildings.services.BuildingsPublicApiService
import com.brilatix.app.data.userinfo.database.dao.UserInfoDao
import com.brilatix.app.data.userinfo.services.UserInfoApiService
import com.brilatix.core.data.repository.coroutines.DispatchersProvider

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope

class BuildingsPublicRepositoryImpl @Inject constructor(
    buildingsService: BuildingsPublicApiService,
    userInfoDao: UserInfoDao,
    buildingsDao: BuildingDao,
    userInfoApiService: UserInfoApiService,
    defaultCoroutinesScope: CoroutineScope,
    defaultDispatchersProvider: DispatchersProvider
) : BaseBuildingsPublicRepositoryImpl(
    buildingsService,
    userInfoDao,
    buildingsDao,
    userInfoApiService,
    defaultCoroutinesScope,
    defaultDispatchersProvider
) {
    private val coroutineScope: CoroutineScope = defaultCoroutinesScope
    private val dispatchersProvider: DispatchersProvider = defaultDispatchersProvider
}
