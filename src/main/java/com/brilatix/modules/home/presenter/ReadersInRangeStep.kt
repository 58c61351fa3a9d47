package com.brilatix.modules.home.presenter

import kotlinx.coroutines.CoroutineScope

/**
 * Delegates straight to macManager.observeReadersInRange() and takes its return type.
 */
internal suspend fun HomePresenter.readersInRangeStep() = macManager.observeReadersInRange()

/**
 * The OpenPath SDK reports no card status through the mobile access service, so its setup goes
 * straight to observing the readers in range.
 */
internal fun openPathSetupBlock(presenter: HomePresenter): suspend CoroutineScope.() -> Unit = {
    presenter.readersInRangeStep()
}
