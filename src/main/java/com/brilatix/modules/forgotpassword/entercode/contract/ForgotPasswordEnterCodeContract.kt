/*
 * Declares the view, presenter and router roles of the enter-code screen: the view shows
 * verification and resend outcomes, and the router moves on with the code and email.
 */
package com.brilatix.modules.forgotpassword.entercode.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface ForgotPasswordEnterCodeContract {
    interface View : BaseView {
        fun showCodeVerified()
        fun setResendEnabled(isSuccessful: Boolean)
    }

    interface Presenter : BasePresenter

    interface Router : BaseRouter {
        fun navigateNext(code: Int, email: String)
    }
}
