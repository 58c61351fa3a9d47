/*
 * Declares the roles of the verify-account screen; only the router adds anything of its own, a way
 * back to email entry.
 */
package com.brilatix.modules.signup.verify.contract

import com.brilatix.core.modules.view.BaseView
import com.brilatix.modules.signup.base.contract.BaseSignUpContract

interface VerifyAccountContract {
    interface View : BaseView {
    }

    interface Presenter : BaseSignUpContract.Presenter {
    }

    interface Router : BaseSignUpContract.Router {
        fun openEmail(email: String?)
    }
}
