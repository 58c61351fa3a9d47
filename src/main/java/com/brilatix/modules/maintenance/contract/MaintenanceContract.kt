/*
 * Declares the maintenance screen's contract: the view shows a building and its utility buttons,
 * the presenter adds nothing to its base type, and the router opens one of six trait screens.
 */
package com.brilatix.modules.maintenance.contract

import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.trait.TraitEntity

interface MaintenanceContract {

    interface View : BaseView {
        fun showBuilding(building : BuildingEntity)
        /**
         * A null list reaches the view only when the button data itself is null.
         */
        fun showUtilityButtons(buttons : ArrayList<TraitEntity>?, isCustomizationEnabled: Boolean)
    }

    interface Presenter : BasePresenter

    interface Router : BaseRouter {
        fun openTraitDetails(trait: TraitEntity)

        fun openTraitGallery(trait : TraitEntity)

        fun openTraitRequest(trait: TraitEntity)

        fun openTraitChat(trait: TraitEntity)

        fun openTraitList(trait: TraitEntity)

        fun openTraitMap(trait: TraitEntity)
    }

}
