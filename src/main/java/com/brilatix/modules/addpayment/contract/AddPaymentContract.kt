/*
 * Declares the view, presenter and router roles of the add-payment screen; only the view adds its
 * own callback.
 */
package com.brilatix.modules.addpayment.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface AddPaymentContract {
    interface View : BaseView {
        fun showPaymentAdded()
    }

    interface Presenter : BasePresenter

    interface Router : BaseRouter
}
