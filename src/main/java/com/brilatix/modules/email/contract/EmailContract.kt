/*
 * Declares the email step's contract. The presenter validates an entered email or reacts to a
 * create-account click. The view shows errors, dialogs and retry prompts. The router moves on to
 * the password, sign-up or single sign-on screen.
 */
package com.brilatix.modules.email.contract

import android.content.Intent
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.auth.SignupBuildingEntity
import com.brilatix.entities.signup.v2.flow.SignUpFlow

interface EmailContract {

    interface Router : BaseRouter {
        fun navigateToPassword(email: String)

        /**
         * buildings and flow may be null; EmailRouter passes buildings on as a mutable copy and
         * passes flow as it is.
         */
        fun navigateToSignUp(
            email: String,
            buildings: List<SignupBuildingEntity>?,
            isSingleSignOnFlow: Boolean,
            flow: SignUpFlow?
        )

        fun navigateToSso(email: String, isSSoFlow: Boolean)
    }

    interface Presenter : BasePresenter {
        fun handleCreateAccountClick()

        fun validateEmail(email: String)
    }

    interface View : BaseView {
        /**
         * A nullable Boolean, so the view can return null when it has no flag to give.
         */
        fun getSsoSignInFlag(): Boolean?

        fun showEmailError(message: String)

        fun showDialogMessage(title: String, message: String)

        fun launchIntent(intent: Intent?)

        fun showNoConnectionError()

        /**
         * repeatAction is the step to run again if the user chooses to retry.
         */
        fun showRetryDialog(repeatAction: () -> Unit)
    }
}
