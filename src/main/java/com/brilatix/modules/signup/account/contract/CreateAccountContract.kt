/*
 * Declares the create-account presenter, view and router roles; only the router adds a step, which
 * moves on with an email.
 */
package com.brilatix.modules.signup.account.contract

import com.brilatix.core.modules.view.BaseView
import com.brilatix.modules.signup.base.contract.BaseSignUpContract

interface CreateAccountContract {
    interface Presenter : BaseSignUpContract.Presenter

    interface View : BaseView

    interface Router : BaseSignUpContract.Router {
        fun navigateToNextStep(email: String)
    }
}
