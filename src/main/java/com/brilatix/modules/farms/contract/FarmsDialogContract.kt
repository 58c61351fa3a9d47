/*
 * Declares the view, presenter and router roles of the farms dialog. The view can show an empty
 * state, a farm list with an optional required farm, one farm's details, or the selected farm.
 */
package com.brilatix.modules.farms.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.farm.FarmEntity

interface FarmsDialogContract {
    interface View : BaseView {
        fun showEmptyState()
        fun showFarms(farms: List<FarmEntity>, requiredFarm: FarmEntity?)
        fun showFarmDetails(farm: FarmEntity)
        fun showSelectedFarm(farm: FarmEntity)
    }

    interface Presenter : BasePresenter {
    }

    interface Router : BaseRouter {

    }
}
