/*
 * Wraps the user info and buildings data, either possibly null, into segment data whose last three
 * arguments are fixed at null, false and true.
 */
package com.brilatix.modules.splash.v2.presenter

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.entities.userinfo.UserInfoEntity

internal fun loadRemoteInfoSegmentData(
    buildingsResource: Resource<List<BuildingEntity>>,
    userInfoResource: Resource<UserInfoEntity>
) = SplashV2Presenter.SegmentData(
    userInfoResource.data,
    buildingsResource.data,
    null,
    false,
    true
)
