/*
 * Declares the view, presenter and router interfaces for the create-password sign-up screen.
 * Presenter and Router extend the shared base sign-up contracts, so their implementations must
 * also provide the base members.
 */
package com.brilatix.modules.signup.password.v1.contract

import android.content.Intent
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.signup.SignUpAuthUserEntity
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.modules.signup.base.contract.BaseSignUpContract
import kotlin.Pair

interface CreatePasswordContract {

    interface View : BaseView {

        /**
         * Returns the localization keys as the first element of the pair and a nullable building
         * UUID as the second.
         */
        fun getLocalizationKeysAndBuildingUuid(useCustomEmailAcceptanceKey: Boolean): Pair<List<String>, String?>

        fun showFieldErrors(errors: Map<String, String>, isLoginMethodError: Boolean)

        fun showAuthUser(signUpAuthUser: SignUpAuthUserEntity?)

        fun launchIntent(activityIntent: Intent)

        fun showRegistrationError()
    }

    interface Presenter : BaseSignUpContract.Presenter {

        /**
         * The auth user may be null, but the sign-up entity is required and terms acceptance is a
         * plain Boolean.
         */
        fun continueSignUp(
            signUpAuthUserEntity: SignUpAuthUserEntity?,
            terms: Boolean,
            signUpEntity: SignUpEntity
        )
    }

    interface Router : BaseSignUpContract.Router {

        fun openCongratsForConfirmedUser()

        fun openEmail(email: String)

        fun openTerms(title: String?)
    }
}
