/*
 * Declares the view, router and presenter roles of the register screen; the view adds only a call
 * that shows the unsupported-device page.
 */
package com.brilatix.mobileaccess.modules.dallanex.register.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface DallanexRegisterContract {
    interface View : BaseView {
        fun showUnsupportedDevice()
    }

    interface Router : BaseRouter

    interface Presenter : BasePresenter
}
