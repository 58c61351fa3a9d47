/*
 * Implements the warning presenter contract with empty bodies, so binding, lifecycle callbacks and
 * localization requests have no effect.
 */
package com.brilatix.liftoff.modules.warning.presenter

import com.brilatix.core.modules.view.BaseView
import com.brilatix.liftoff.modules.warning.contract.WarningContract

class WarningPresenter  : WarningContract.Presenter {
    override fun <ViewType: BaseView> bindView(view: ViewType) {
    }

    override fun unbindView() {

    }

    override fun onViewCreated() {
    }

    override fun onViewDestroyed() {
    }

    override fun loadLocalization(keys: List<String>?) {
    }


}
