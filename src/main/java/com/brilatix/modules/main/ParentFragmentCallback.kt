/*
 * Calls a host receives about user info, loaded or selected buildings, refresh requests and
 * toolbar visibility.
 */
package com.brilatix.modules.main

import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.entities.userinfo.UserInfoEntity

interface ParentFragmentCallback {

    fun onUserInfoLoaded(userInfoEntity: UserInfoEntity)

    fun onBuildingsLoaded(buildings: List<BuildingEntity>)

    fun onBuildingSelected(building: BuildingEntity)

    fun onRefresh()

    fun setToolbarVisible(visible: Boolean)
}
