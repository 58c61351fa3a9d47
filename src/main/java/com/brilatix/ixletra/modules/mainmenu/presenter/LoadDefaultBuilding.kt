package com.brilatix.ixletra.modules.mainmenu.presenter

import com.brilatix.app.di.info.DefaultBuildingProviderImpl
import kotlinx.coroutines.withContext

suspend fun MainMenuPresenter.loadDefaultBuilding() {
    try {
        // Anything thrown while fetching is caught below and handed to the error handler on the
        // main dispatcher.
        val buildingEntity = (defaultBuildingProvider as DefaultBuildingProviderImpl).buildingsPublicRepository.getDefaultBuilding()
        withContext(dispatchersProvider.mainDispatcher()) {
            loadDefaultBuildingSuccess(buildingEntity)
        }
    } catch (throwable: Throwable) {
        withContext(dispatchersProvider.mainDispatcher()) {
            loadDefaultBuildingError(throwable)
        }
    }
}
