/*
 * Groups the view, presenter and router interfaces of the policies step, each extending a shared
 * base view or sign-up contract.
 */
package com.brilatix.modules.signup.policies.contract

import android.content.Intent
import android.os.Bundle
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.modules.signup.base.contract.BaseSignUpContract

interface PoliciesContract {

    interface View : BaseView {
        fun showPolicies(policies: Map<String, String>, isSignUpSuccess: Boolean)
        fun showSignUpData(signUpEntity: SignUpEntity)
        fun updateSignUpData(signUpEntity: SignUpEntity)
        /**
         * The second value of the returned pair is nullable, so callers must handle a missing
         * building uuid.
         */
        fun getLocalizationKeysAndBuildingUuid(useCustomEmailAcceptanceKey: Boolean): Pair<List<String>, String?>
        fun launchIntent(intent: Intent)
        fun showSsoAuthenticationError()
        /**
         * Redeclared with override, so it is abstract here just as in BaseView.
         */
        override fun hideLoading()
    }

    /**
     * Adds no members, so it has exactly the base sign-up presenter's methods.
     */
    interface Presenter : BaseSignUpContract.Presenter

    interface Router : BaseSignUpContract.Router {
        fun openEmail(email: String)
        fun navigateWithSharedElements(sharedElementsMap: Map<android.view.View, String>, contextualInfo: Bundle)
        fun openPolicyDetails(title: String)
    }
}
