/*
 * Wraps the presenter's preloaded user info in a success resource. When there is no preloaded
 * data, that success carries null.
 */
package com.brilatix.modules.home.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.entities.userinfo.UserInfoEntity

internal class PreloadedUserInfoLoader(
    private val presenter: HomePresenter,
) {
    suspend fun invoke(): Resource<UserInfoEntity?> =
        Resource.success(presenter.preloadedHomeData?.userInfo)
}
