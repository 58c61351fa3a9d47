/*
 * Coroutine body that loads the default building. When the deep link targets a different building
 * uuid, it asks the presenter to handle the deep link for that uuid, passing false as the second
 * argument.
 */
package com.brilatix.modules.main.presenter

import com.brilatix.modules.main.entities.BranchDeepLink
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class DeepLinkActionCoroutine(
    private val presenter: MainPresenter,
    private val buildingUuid: String,
    private val deepLink: BranchDeepLink
): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        try {
            val defaultBuilding = presenter.buildingsPublicRepository.loadBuildingDetails()

            // if building uuid is different, we need to switch to it
            if (buildingUuid != defaultBuilding.uuid) {
                // The handleDeepLink call is wrapped in withMainContext, while the repository load
                // above runs in the calling scope.
                presenter.withMainContext {
                    presenter.handleDeepLink(buildingUuid, false, deepLink)
                }
            }
        } catch (t: Throwable) {
            // Any failure is only logged, so the deep link is dropped without a building switch.
            Timber.d(t, "Unable to get default building")
        }
    }
}
