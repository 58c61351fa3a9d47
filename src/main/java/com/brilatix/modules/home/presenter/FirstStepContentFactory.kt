/*
 * Pairs the buildings resource with the user info resource into the HomeScreenContentData that
 * holds the first sections of the home screen.
 */
package com.brilatix.modules.home.presenter

import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.modules.home.contract.HomeScreenContentData

class FirstStepContentFactory : suspend (Resource<List<BuildingEntity>>, Resource<*>) -> HomeScreenContentData {
    /**
     * The user info resource arrives untyped and is cast to Resource<UserInfoEntity>; generics are
     * erased, so a wrong payload type fails only later, where its data is read.
     */
    override suspend operator fun invoke(
        buildingsResource: Resource<List<BuildingEntity>>,
        userInfoResource: Resource<*>,
    ): HomeScreenContentData = HomeScreenContentData(
        buildingsResource, userInfoResource as Resource<UserInfoEntity>,
    )

}
