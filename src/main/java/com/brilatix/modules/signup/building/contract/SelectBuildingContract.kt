/*
 * Declares the contract for the building-selection sign-up step: the view shows buildings, hides
 * progress and launches intents, while presenter and router extend the shared sign-up contracts,
 * the router adding a route to an email screen.
 */
package com.brilatix.modules.signup.building.contract

import android.content.Intent

import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.auth.SignupBuildingEntity
import com.brilatix.modules.signup.base.contract.BaseSignUpContract

interface SelectBuildingContract {
    interface View : BaseView {

        fun showBuildings(buildings: List<SignupBuildingEntity>)

        fun hideProgress()

        fun navigateToIntent(intent: Intent)
    }

    interface Presenter : BaseSignUpContract.Presenter

    interface Router : BaseSignUpContract.Router {
        fun openEmail(email: String)
    }
}
