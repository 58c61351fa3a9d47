package com.brilatix.mobileaccess.data.macmanager.manager

import com.brilatix.core.utils.extensions.launchInScope
import com.brilatix.macmanager.entities.CardEntity
import com.brilatix.macmanager.entities.CardStatus
import com.brilatix.macmanager.utils.isBluetoothEnabled
import com.brilatix.macmanager.utils.logLocalMessage
import com.brilatix.mobileaccess.entities.mobileaccess.CardList
import com.brilatix.mobileaccess.modules.parent.contract.MobileAccessParentContract
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Collects card-status emissions for the default building, updating the view and cached state for
 * each one.
 */
internal suspend fun HidManager.fetchCardStatus(
    view: MobileAccessParentContract.View?,
    cards: List<CardEntity>,
) {
    try {
        val buildingUuid = buildingUuidProvider.getDefaultBuildingUuid().toString()
        mobileAccessRepository.getCardStatus(buildingUuid)
            .collect {
                withContext(dispatchersProvider.mainDispatcher()) {
                    // A missing data entity or state falls through to the retry prompt.
                    when (it.dataEntity?.state) {
                        CardStatus.ACTIVE -> {
                            // Sync is launched on the IO dispatcher without being awaited, so
                            // collection continues meanwhile.
                            launchInScope(
                                dispatchersProvider.ioDispatcher(),
                                { syncDevice(view, cards) },
                                coroutineScope
                            )
                        }
                        CardStatus.PENDING -> {
                            view?.showAccessCards(cards)
                            saveCardState(
                                CardStatus.PENDING.toString(),
                                CardList(cards = listOf())
                            )
                        }

                        else -> view?.showRetryPrompt()
                    }
                    // Logging and tracking run for every emission, whatever the state.
                    logLocalMessage(
                        localLoggerListener = localLoggerListener,
                        prefs = sharedPreferences,
                        implementationName = macManager.getConfiguration().getImplementation(),
                        event = it.dataEntity?.state.toString(),
                        isBluetoothEnabled = isBluetoothEnabled()
                    )
                    trackHIDGetCardStatus(
                        "get card status api /acs-state",
                        null,
                        mapOf("status" to it.dataEntity?.state.toString())
                    )
                }
            }
    } catch (e: Throwable) {
        Timber.d(e, "Unable to receive building uuid")
        trackHIDGetCardStatus(
            "get card status api /acs-state",
            e,
            mapOf("error" to e.message.toString())
        )
        // On any failure the whole fetch is restarted from the main dispatcher, reading the
        // building uuid again.
        withContext(dispatchersProvider.mainDispatcher()) {
            fetchCardStatus(view, cards)
        }
    }
}
