/*
 * Shows the given cached user info on the presenter's view, and does nothing when no view is
 * attached.
 */
package com.brilatix.modules.main.presenter

import com.brilatix.entities.userinfo.UserInfoEntity

class ShowCachedUserInfoAction(private val presenter: MainPresenter, private val entity: UserInfoEntity) {

    suspend fun run() {
        presenter.view?.showUserInfo(entity)
    }
}
