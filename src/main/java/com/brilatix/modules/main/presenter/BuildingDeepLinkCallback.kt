/*
 * Checks the building uuid resolved for a deep link. A null or blank uuid shows the
 * missing-building credentials dialog. Any other uuid makes the presenter launch a coroutine that
 * handles the building deep link with the given navigator.
 */
package com.brilatix.modules.main.presenter

import com.brilatix.core.modules.view.fragments.FragmentNavigator
import com.brilatix.modules.main.entities.BranchDeepLink
import com.brilatix.modules.nopermissions.view.MissingCredentialsDialogFragment
import timber.log.Timber

internal class BuildingDeepLinkCallback(
    private val presenter: MainPresenter,
    private val deepLink: BranchDeepLink,
    private val navigator: FragmentNavigator
): (String?) -> Unit {

    override fun invoke(deepLinkBuildingUuid: String?) {
        // Whitespace-only uuids count as missing too, so they never reach handleBuildingDeepLink.
        if (deepLinkBuildingUuid.isNullOrBlank()) {
            Timber.d("No credentials for deepLinkBuildingUuid")
            presenter.view?.showMissingCredentialsDialog(MissingCredentialsDialogFragment.DialogType.MISSING_BUILDING)
            return
        }
        presenter.launch { presenter.handleBuildingDeepLink(deepLinkBuildingUuid, deepLink, navigator) }

    }
}
