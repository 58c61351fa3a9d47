/*
 * Sends the splash screen on to its next screen by building the target fragment with its arguments
 * and passing it to the injected SplashV2Fragment's navigateTo. The router keeps no state of its
 * own. navigateToMain forwards shared elements for the transition, and the other methods navigate
 * without them.
 */
package com.brilatix.modules.splash.v2.router

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.modules.email.view.EmailFragment
import com.brilatix.modules.main.view.MainFragment
import com.brilatix.modules.maintenance.view.MaintenanceFragment
import com.brilatix.modules.signup.entercode.view.EnterCodeFragment
import com.brilatix.modules.signup.policies.view.PoliciesFragment
import com.brilatix.modules.splash.v2.contract.SplashV2Contract
import com.brilatix.modules.splash.v2.view.SplashV2Fragment
import com.brilatix.modules.updateblocker.view.UpdateBlockerFragment
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class SplashV2Router @Inject constructor(
    private val fragment: SplashV2Fragment
) : SplashV2Contract.Router {

    override fun navigateToMain(sharedElements: Map<View, String>, bundle: Bundle) {
        MainFragment().apply {
            // The caller's bundle becomes MainFragment's arguments as it stands, so every key the
            // main screen reads must already be in it.
            arguments = bundle
        }.let { fragment.navigateTo(fragment = it, sharedElements = sharedElements) }
    }

    override fun navigateToUpdateBlocker() {
        UpdateBlockerFragment().let { fragment.navigateTo(fragment = it) }
    }

    override fun navigateToMaintenance() {
        MaintenanceFragment().let { fragment.navigateTo(fragment = it) }
    }

    override fun navigateToEnterCode() {
        EnterCodeFragment.newInstance(null, false).let { fragment.navigateTo(fragment = it) }
    }

    override fun navigateToEmail() {
        // The email screen opened from splash always receives show_token_expired_dialog set to
        // false.
        bundleOf("show_token_expired_dialog" to false).let {
            EmailFragment.newInstance(bundle = it).let { emailFragment ->
                fragment.navigateTo(fragment = emailFragment)
            }
        }
    }

    override fun navigateToPolicies(sharedElements: Map<View, String>, bundle: Bundle) {
        // These are the defaults for the policies screen: an empty SignUpEntity, not from SSO, an
        // empty transaction id, and the login flow.
        val args = bundleOf(
            "sign_up_entity" to SignUpEntity(),
            "from_sso" to false,
            "sso_transaction_uuid" to "",
            "is_login_flow" to true
        ).apply {
            // putAll runs after the defaults, so any key in the caller's bundle replaces the
            // default. For example, a bundle with is_login_flow set to false yields false.
            this.putAll(bundle)
        }
        PoliciesFragment.newInstance(bundle = args).let { policiesFragment ->
            fragment.navigateTo(fragment = policiesFragment)
        }
    }
}
