/*
 * Builds a flow with emitFlow whose block returns the resource from PreloadedUserInfoLoader. Only
 * the presenter's preloaded data is read here, and no repository is queried.
 */
package com.brilatix.modules.home.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.utils.extensions.emitFlow
import com.brilatix.entities.userinfo.UserInfoEntity
import kotlinx.coroutines.flow.Flow

internal class UserInfoFlowBuilder(
    private val presenter: HomePresenter,
) {
    suspend fun invoke(): Flow<Resource<UserInfoEntity?>> = emitFlow {
        val loader = PreloadedUserInfoLoader(presenter)
        loader.invoke()
    }
}
