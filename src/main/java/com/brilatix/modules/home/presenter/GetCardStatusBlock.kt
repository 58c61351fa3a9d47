/*
 * Loads the selected building, follows its card status stream and asks the presenter's mac manager
 * to observe readers whenever a status reports an active card; any failure is logged and ends the
 * block.
 */
package com.brilatix.modules.home.presenter

import com.brilatix.macmanager.entities.CardStatus
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class GetCardStatusBlock(
    private val presenter: HomePresenter,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val mobileAccessRepository = presenter.mobileAccessRepository
            val selectedBuilding = presenter.buildingsPublicRepository.loadBuildingDetails()
            // collect suspends here for as long as the status flow keeps running.
            mobileAccessRepository.getCardStatus(
                selectedBuilding.uuid.toString(),
            ).collect {
                // Each status gets its own presenter coroutine, so collection is not held up by
                // the reader call, and every active status starts observation again.
                presenter.launchCoroutine {
                    // Readers are only observed while the card is active
                    if (it.dataEntity?.state == CardStatus.ACTIVE) {
                        presenter.macManager.observeReadersInRange()
                    }
                }
            }
        } catch (throwable: Throwable) {
            Timber.d(throwable, "Unable to receive card status")
        }
    }

}
