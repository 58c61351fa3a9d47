/*
 * Declares the callbacks a presenter drives on the bottom sheet while switching or clearing the
 * selected environment; the presenter side adds nothing to BasePresenter.
 */
package com.brilatix.modules.environment.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.view.BaseView

interface EnvironmentBottomSheetContract {

    interface View : BaseView {
        fun showSwitchProgress()
        fun onEnvironmentSwitched()
        fun onEnvironmentRemoved()
        fun showError()
        fun showEnvironmentNotFound()
    }

    interface Presenter : BasePresenter
}
