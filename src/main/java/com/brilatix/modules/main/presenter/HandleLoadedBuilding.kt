/*
 * Runs the deep link's action only when the loaded building is the one the link asked for, and
 * otherwise sends the link back through handleDeepLink.
 */
package com.brilatix.modules.main.presenter

import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.modules.view.fragments.FragmentNavigator
import com.brilatix.modules.main.entities.BranchDeepLink

internal fun MainPresenter.handleLoadedBuilding(buildingUuid: String,
                                                            building: BuildingEntity,
                                                            deepLink: BranchDeepLink,
                                                            navigator: FragmentNavigator) {

    if (buildingUuid != building.uuid) {

        // Example: requested "a" but loaded "b", so handleDeepLink("a", false, deepLink) runs
        // without the navigator.
        this.handleDeepLink(buildingUuid, false, deepLink)
    } else {

        this.handleDeeplinkAction(deepLink, navigator)
    }
}
