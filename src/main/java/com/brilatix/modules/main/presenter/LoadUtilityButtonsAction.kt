/*
 * Opens a deep link inside a building's utility trait by waiting for that building's utility
 * buttons to load, picking the one named by the link's vertical, and routing to it with the
 * encoded link action in the path.
 */
package com.brilatix.modules.main.presenter

import com.google.gson.Gson
import com.brilatix.core.data.repository.Status
import com.brilatix.modules.main.entities.BranchDeepLink
import kotlinx.coroutines.flow.first
import timber.log.Timber
import java.util.Base64

class LoadUtilityButtonsAction(private val link: BranchDeepLink, private val presenter: MainPresenter) {

    suspend fun run() {
        try {
            // Waits for the first resource that is no longer loading
            val utilityButtonsResource = link.buildingUuid?.let {
                // Skipped when the link has no building UUID, which leaves the resource null so
                // nothing opens.
                presenter.utilityButtonsRepository.observeTraits(it).first { resource -> resource.status != Status.LOADING }
            }
            presenter.withMainContext {
                // A resource without data ends the block without navigating.
                val utilities = utilityButtonsResource?.data ?: return@withMainContext
                // If several utilities share the name, the first wins; no match means no
                // navigation.
                val utility =   utilities.firstOrNull { utility -> utility.utilityName == link.verticalModule?.vertical?.utilityButtonName}
                if (utility != null) {
                    val formattedAction = formatDeepLinkAction(link.action)
                    presenter.router.openTraitAtPath(utility, "/deeplink/$formattedAction")
                }
            }
        } catch (throwable: Throwable) {
            Timber.d(throwable, "Unable to load utility buttons")
        }
    }

    // Serializes the action to JSON and encodes it as Base64 for the deep link path
    private fun formatDeepLinkAction(action: Any?): String {
        val gson = Gson()
        val jsonAction = gson.toJson(action)
        // Encodes the JSON string's UTF-8 bytes with the standard Base64 alphabet and padding.
        return Base64.getEncoder().encodeToString(jsonAction.toByteArray())
    }
}
