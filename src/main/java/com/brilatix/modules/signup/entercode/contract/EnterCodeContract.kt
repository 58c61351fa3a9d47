/*
 * Declares the enter-code screen's contract: a view that shows code errors and progress, and a
 * router that can also open the email screen for a given address.
 */
package com.brilatix.modules.signup.entercode.contract

import com.brilatix.core.modules.view.BaseView
import com.brilatix.modules.signup.base.contract.BaseSignUpContract

interface EnterCodeContract {

    interface Presenter : BaseSignUpContract.Presenter

    interface View : BaseView {

        fun showCodeError()

        fun setProgressVisible(visible: Boolean)

    }

    interface Router : BaseSignUpContract.Router {

        fun navigateToEmail(email: String)

    }
}
