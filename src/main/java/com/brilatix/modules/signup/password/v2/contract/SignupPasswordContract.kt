/*
 * Declares the v2 sign-up password contract; the view and presenter only reuse the base
 * interfaces, while the router adds the policies and email screens.
 */
package com.brilatix.modules.signup.password.v2.contract

import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.modules.signup.base.contract.BaseSignUpContract

interface SignupPasswordContract {
    interface View : BaseView
    interface Presenter : BaseSignUpContract.Presenter
    interface Router : BaseSignUpContract.Router {

        fun openPolicies(signUpEntity: SignUpEntity)

        fun openEmail(email: String?)
    }
}
