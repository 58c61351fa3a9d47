/*
 * Declares the view, presenter and router roles that the PIN screen's classes implement.
 */
package com.brilatix.mobileaccess.modules.dallanex.pin.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface DallanexPinContract {

    interface View : BaseView {
        /**
         * The presenter calls this from onViewCreated.
         */
        fun setCodeCount()
    }

    interface Presenter : BasePresenter

    interface Router : BaseRouter
}
