/*
 * Shows user info with a null terms-of-use flag; nothing happens when there is no view.
 */
package com.brilatix.modules.profile.v2.presenter

import com.brilatix.entities.userinfo.UserInfoEntity

private fun ProfileV2Presenter.showUserInfoWithoutAcceptances(userInfoEntity: UserInfoEntity) {
    view?.showUserInfo(
        userInfoEntity = userInfoEntity,
        isAcceptedTermsOfUse = null
    )
}
