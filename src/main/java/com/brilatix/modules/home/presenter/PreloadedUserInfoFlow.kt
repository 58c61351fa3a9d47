/*
 * Builds a flow from a success Resource holding the preloaded user info, which may be null.
 */
package com.brilatix.modules.home.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.utils.extensions.emitFlow
import com.brilatix.entities.userinfo.UserInfoEntity
import kotlinx.coroutines.flow.Flow

fun HomePresenter.userInfoFlowFromPreloaded(): Flow<Resource<UserInfoEntity>> = emitFlow {
    Resource.success(preloadedHomeData?.userInfo)
}
