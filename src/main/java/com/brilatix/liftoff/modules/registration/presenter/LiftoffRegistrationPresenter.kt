/*
 * Meets the registration presenter contract with empty bodies, so binding, unbinding, lifecycle
 * and localization calls keep no state and have no effect.
 */
package com.brilatix.liftoff.modules.registration.presenter

import com.brilatix.core.modules.view.BaseView
import com.brilatix.liftoff.modules.registration.contract.LiftoffRegistrationContract

class LiftoffRegistrationPresenter : LiftoffRegistrationContract.Presenter {

    override fun <ViewType : BaseView> bindView(view: ViewType) {
    }

    override fun unbindView() {
    }

    override fun loadLocalization(keys: List<String>?) {
    }

    override fun onViewCreated() {
    }

    override fun onViewDestroyed() {
    }
}
