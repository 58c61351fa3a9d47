/*
 * Meets the settings presenter contract with empty bodies, so binding, lifecycle and localization
 * calls keep no state and have no effect.
 */
package com.brilatix.liftoff.modules.settings.presenter

import com.brilatix.core.modules.view.BaseView
import com.brilatix.liftoff.modules.settings.contract.LiftoffSettingsContract

class LiftoffSettingsPresenter : LiftoffSettingsContract.Presenter {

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
