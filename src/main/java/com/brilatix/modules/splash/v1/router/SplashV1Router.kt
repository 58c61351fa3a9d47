/*
 * Routes the splash screen to its possible next screens by building each destination fragment and
 * handing it to the injected splash fragment's navigateTo, returning what that call returns. Most
 * destinations get fixed arguments; the main and policies routes also take a caller bundle, and
 * only the main route passes the view-to-string map on.
 */
package com.brilatix.modules.splash.v1.router

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.modules.email.view.EmailFragment
import com.brilatix.modules.main.view.MainFragment
import com.brilatix.modules.maintenance.view.MaintenanceFragment
import com.brilatix.modules.signup.entercode.view.EnterCodeFragment
import com.brilatix.modules.signup.policies.view.PoliciesFragment
import com.brilatix.modules.splash.v1.contract.SplashV1Contract
import com.brilatix.modules.splash.v1.view.SplashV1Fragment
import com.brilatix.modules.updateblocker.view.UpdateBlockerFragment
import javax.inject.Inject

class SplashV1Router @Inject constructor(val fragment: SplashV1Fragment) :
    SplashV1Contract.Router {

    override fun navigateToEnterCode() =
        fragment.navigateTo(EnterCodeFragment.newInstance(null, false))

    /**
     * The caller's bundle becomes MainFragment's arguments as given, so a null bundle leaves it
     * with null arguments.
     */
    override fun navigateToMain(viewStringMap: Map<View, String>, bundle: Bundle?) =
        fragment.navigateTo(MainFragment().apply { arguments = bundle }, viewStringMap)

    override fun navigateToMaintenance() =
        fragment.navigateTo(MaintenanceFragment())

    /**
     * The email screen is always opened with the token-expired dialog flag set to false.
     */
    override fun navigateToEmail() =
        fragment.navigateTo(
            EmailFragment.newInstance(
                bundleOf(
                    "show_token_expired_dialog" to false
                )
            )
        )

    override fun navigateToPolicies(viewStringMap: Map<View, String>, bundle: Bundle?) =
        fragment.navigateTo(
            PoliciesFragment.newInstance(
                bundleOf(
                    "sign_up_entity" to SignUpEntity(),
                    "from_sso" to false
                ).apply {
                    putString("sso_transaction_uuid", "")
                    putBoolean("is_login_flow", true)
                    // putAll runs after the defaults, so same-named caller keys replace them; a
                    // bundle holding is_login_flow false turns the true default into false.
                    bundle?.let { putAll(it) }
                })
        )

    override fun navigateToUpdateBlocker() =
        fragment.navigateTo(UpdateBlockerFragment())
}
