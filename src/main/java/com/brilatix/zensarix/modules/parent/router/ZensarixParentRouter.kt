/*
 * Navigates from the injected parent fragment: it pushes ReportIncidentFragment onto the back
 * stack with the chosen organization as its argument, and starts the SDK's registration activity
 * through a launcher the caller supplies.
 */
package com.brilatix.zensarix.modules.parent.router

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import com.brilatix.zensarix.data.organizations.entities.Organization
import com.brilatix.zensarix.modules.parent.contract.ZensarixParentContract
import com.brilatix.zensarix.modules.parent.view.ZensarixParentFragment
import com.brilatix.zensarix.modules.reportincident.view.ReportIncidentFragment
import com.dorralio.livesafesdk.base.ZensaRixSDK
import com.dorralio.livesafesdk.login.RegisterUserActivity
import javax.inject.Inject

class ZensarixParentRouter @Inject constructor(
    private val fragment: ZensarixParentFragment
) : ZensarixParentContract.Router {

    override fun openReportIncident(organization: Organization) {
        val reportIncidentFragment = ReportIncidentFragment().apply {
            // Stored under the key "organization"; bundleOf throws at runtime if Organization is
            // not a type a Bundle can hold.
            arguments = bundleOf("organization" to organization)
        }
        fragment.navigateTo(reportIncidentFragment, addToBackStack = true)
    }

    override fun openUserRegistration(launcher: ActivityResultLauncher<Intent>) {
        // An already registered user gets no activity, so the launcher's result callback does not
        // fire.
        if (!ZensaRixSDK.isUserRegistered()) {
            launcher.launch(RegisterUserActivity.createIntent(fragment.requireContext()))
        }
    }

}
