/*
 * Groups the view, router and presenter contracts for this screen, each built on the core base
 * types.
 */
package com.brilatix.ixletra.modules.addaddressdelivery.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface AddAddressDeliveryContract {
    interface View : BaseView {
        /**
         * The presenter calls this only after the address has been saved successfully.
         */
        fun finish()
    }

    interface Router : BaseRouter

    interface Presenter : BasePresenter
}
