/*
 * Routes Branch deep-link callbacks to the fragment's presenter, ignoring both kinds while the
 * fragment's manualBuildingSwitch flag is set. Link data goes to
 * MainPresenter.handleBranchDeepLink. An error shows the connection-error credentials dialog, but
 * only if the activity was opened by a VIEW intent whose URI matches the app's hosts or scheme.
 */
package com.brilatix.modules.main.view

import com.brilatix.modules.main.presenter.MainPresenter

import android.content.Intent
import com.brilatix.modules.main.DeepLinkHandler
import com.brilatix.modules.nopermissions.view.MissingCredentialsDialogFragment
import io.branch.referral.BranchError
import org.json.JSONObject

class MainFragmentBranchDeepLinkHandler(private val fragment: MainFragment) : DeepLinkHandler {

    override fun onDeepLinkData(data: JSONObject) {
        if (!fragment.manualBuildingSwitch) {
            (fragment.presenter as MainPresenter).handleBranchDeepLink(data, fragment)
        }
    }

    override fun onDeepLinkError(e: BranchError?) {
        if (!fragment.manualBuildingSwitch) {
            val activity = fragment.requireActivity()
            val currentIntent = activity.intent
            // Both parts must hold, so a non-VIEW action skips the URI check entirely.
            val isAppDeepLink = currentIntent?.action == Intent.ACTION_VIEW && isAppLink(currentIntent)

            if (isAppDeepLink) {
                e?.let {
                    (fragment.presenter as MainPresenter).view?.showMissingCredentialsDialog(
                        MissingCredentialsDialogFragment.DialogType.CONNECTION_ERROR
                    )
                }
            }
        }
    }

    private fun isAppLink(intent: Intent): Boolean {
        val host = intent.data?.host
        val scheme = intent.data?.scheme
        // Matching is by substring, so any host containing these strings counts; an intent without
        // data yields false.
        return host?.contains("brand.app.example") == true ||
            host?.contains("companyapp.test-app.example") == true ||
            scheme?.contains("brand") == true
    }
}
