/*
 * Declares the view, presenter and router roles for the buildings screen. The view shows
 * buildings, a theme, the selection and loading state, the router can move to the map, and the
 * presenter adds nothing to BasePresenter.
 */
package com.brilatix.modules.buildings.v2.contract

import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.theme.ThemeEntity

interface BuildingsV2Contract {
    interface View: BaseView {
        fun showBuildings(list: List<BuildingEntity>?)
        fun showBuilding(building: BuildingEntity)
        fun showTheme(theme: ThemeEntity?)
        fun showSelectedBuilding(building: BuildingEntity?)
        fun setLoading(isLoading: Boolean)
    }

    interface Presenter : BasePresenter {}

    interface Router : BaseRouter {
        fun navigateToMap()
    }
}
