package com.brilatix.modules.forgotpassword.verify.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface ForgotPasswordVerifyAccountContract {
    interface View : BaseView
    interface Presenter : BasePresenter {
        /** Next: the code the user was mailed is entered on the next screen. */
        fun handleNextClick(email: String?)
    }
    interface Router : BaseRouter {
        /**
         * email may be null; it is handed unchanged to the next screen's arguments.
         */
        fun navigateToEnterCode(email: String?)
    }
}
