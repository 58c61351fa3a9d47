/*
 * Declares the buildings screen's pieces: a router that leaves for the main screen, a view that
 * shows buildings, the selection, details and the theme, and a presenter with no extra methods.
 */
package com.brilatix.modules.buildings.v1.contract

import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.theme.ThemeEntity

interface BuildingsV1Contract {

    interface Router : BaseRouter {
        fun navigateToMain()
    }

    interface View : BaseView {
        /**
         * Accepts a null list as well as an empty one.
         */
        fun showBuildings(buildings: List<BuildingEntity>?)
        fun showSelectedBuilding(buildingUuid: String)
        fun showBuildingDetails(building: BuildingEntity)
        fun showTheme(theme: ThemeEntity?)
    }

    interface Presenter : BasePresenter
}
