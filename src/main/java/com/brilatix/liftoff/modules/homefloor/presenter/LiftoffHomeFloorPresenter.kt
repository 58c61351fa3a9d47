/*
 * Implements the home floor presenter contract with empty bodies, so lifecycle callbacks, view
 * binding and localization requests change no state.
 */
package com.brilatix.liftoff.modules.homefloor.presenter

import com.brilatix.core.modules.view.BaseView
import com.brilatix.liftoff.modules.homefloor.contract.LiftoffHomeFloorContract

class LiftoffHomeFloorPresenter : LiftoffHomeFloorContract.Presenter {

    override fun onViewCreated() {}

    override fun onViewDestroyed() {}

    override fun loadLocalization(keys: List<String>?) {}

    override fun <ViewType : BaseView> bindView(view: ViewType) {}

    override fun unbindView() {}
}
