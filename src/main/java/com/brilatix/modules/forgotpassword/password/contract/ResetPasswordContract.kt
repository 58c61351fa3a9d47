/*
 * Defines the reset-password screen's roles: the view shows a no-connection error or a message,
 * and the router moves either on to success or back.
 */
package com.brilatix.modules.forgotpassword.password.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface ResetPasswordContract {

    interface View : BaseView {
        fun showNoConnectionError()
        fun showError(message: String)
    }

    interface Presenter : BasePresenter

    interface Router : BaseRouter {
        fun navigateToSuccess()
        fun navigateBack()
    }
}
