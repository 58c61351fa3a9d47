/*
 * Exposes the user-info repository's observed flow directly, adding no mapping or error handling.
 */
package com.brilatix.modules.home.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.entities.userinfo.UserInfoEntity
import kotlinx.coroutines.flow.Flow

suspend fun HomePresenter.userInfoFromRepository(): Flow<Resource<UserInfoEntity>> =
    userInfoRepository.observeUserInfo()
