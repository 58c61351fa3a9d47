/*
 * Asks the provider for the default building, then passes it, or any thrown error, to the matching
 * presenter handler on the main dispatcher.
 */
package com.brilatix.ixletra.modules.mainmenu.presenter

import kotlinx.coroutines.withContext

suspend fun MainMenuPresenter.loadDefaultBuilding() {
    try {
        val buildingEntity = defaultBuildingProvider.getDefaultBuilding()
        withContext(defaultDispatchersProvider.mainDispatcher()) {
            loadDefaultBuildingSuccess(buildingEntity)
        }
    } catch (throwable: Throwable) {
        withContext(defaultDispatchersProvider.mainDispatcher()) {
            loadDefaultBuildingError(throwable)
        }
    }
}
