/*
 * Logs a failed default-building load locally and to the events listener, and hides loading.
 */
package com.brilatix.ixletra.modules.mainmenu.presenter

import timber.log.Timber

fun MainMenuPresenter.loadDefaultBuildingError(throwable: Throwable) {
    Timber.d(throwable, "loadDefaultBuilding")
    view?.hideLoading()
    embraceEventsListener.logException("Load default building failure", throwable)
}
