/*
 * Sends user info to the view with a terms-of-use flag taken from the acceptance records in the
 * result triple.
 */
package com.brilatix.modules.profile.v2.presenter

import com.brilatix.entities.weltelin.WelteLinAcceptancesBodyEntity
import com.brilatix.entities.company.CompanyEntity
import com.brilatix.entities.userinfo.UserInfoEntity

internal fun ProfileV2Presenter.showUserInfoWithAcceptances(
    userInfoEntity: UserInfoEntity,
    result: Triple<CompanyEntity?, UserInfoEntity?, List<WelteLinAcceptancesBodyEntity>>
) {
    // Nothing is shown while view is null. The flag is true when any acceptance's userUuid equals
    // the triple's second user's uuid. An empty list gives false, and a null second user matches
    // only null userUuids.
    view?.showUserInfo(
        userInfoEntity = userInfoEntity,
        isAcceptedTermsOfUse = result.third.any { acceptancesBody ->
            acceptancesBody.userUuid == result.second?.uuid
        })
}
