/*
 * Resolves a deep-linked screen to one of the current building's utility entries and opens it
 * through the presenter's router. It loads the building's uuid, waits for the first settled traits
 * response, then switches to the main context to pick the entry whose utilityName equals the
 * screen's utilityButtonName. The matched entry's type and route decide which router method runs.
 */
package com.brilatix.modules.main.presenter

import android.os.Bundle
import com.brilatix.core.data.repository.Status
import com.brilatix.modules.home.ModuleRoutes
import com.brilatix.modules.main.entities.DeepLinkScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import timber.log.Timber

internal class ScreenDeepLinkCoroutine(
    private val presenter: MainPresenter,
    private val screen: DeepLinkScreen,
    private val bundle: Bundle?
): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        try {
            // A building without a uuid ends the call quietly, so nothing opens.
            val buildingUuid = presenter.buildingsPublicRepository.loadBuildingDetails().uuid ?: return
            // Using first with this predicate skips LOADING emissions, so either a success or an
            // error ends the wait; if an error leaves data null, nothing opens.
            val traitsResource = presenter.utilityButtonsRepository.observeTraits(buildingUuid)
                .first { response -> response.status != Status.LOADING }

            presenter.withMainContext {
                traitsResource.data
                    ?.find { item -> item.utilityName == screen.utilityButtonName }
                    ?.let { utilityEntity ->
                        with(presenter.router) {
                            // Types or native routes not handled here fall through to Unit, so
                            // they open nothing.
                            when (utilityEntity.type) {
                                "NATIVE" -> {
                                    when (utilityEntity.route) {
                                        ModuleRoutes.AMENITIES.routeName -> openTraitDetails(utilityEntity, utilityEntity.text, bundle)
                                        ModuleRoutes.ORDER_AHEAD.routeName -> openOrderAhead(utilityEntity.text.orEmpty(), utilityEntity.availableTabs.orEmpty())
                                        else -> Unit
                                    }
                                }
                                "MICROFRONTEND" -> {
                                    // The check ignores case and matches on either the text or the
                                    // utilityName; a match passes false as openTraitAction's
                                    // second argument.
                                    val visitorRegistrations = utilityEntity.text?.contains("visitor registration", true) == true
                                        || utilityEntity.utilityName?.contains("visitor registration", true) == true
                                    openTraitAction(utilityEntity, visitorRegistrations.not())
                                }
                                "WEBVIEW" -> openTrait(utilityEntity)
                                else -> Unit
                            }
                        }
                    }
            }
        } catch (t: Throwable) {
            // Failures are only logged at debug level and are not rethrown to the caller.
            Timber.d(t, "Unable to load utility buttons")
        }
    }
}
