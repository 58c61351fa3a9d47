/*
 * Fetches the card status for the default building and reacts to each status the repository emits.
 * Every emission is handled on the main dispatcher. An ACTIVE status starts a device sync on the
 * IO dispatcher, PENDING shows the given cards and saves a pending state, and any other status
 * shows the retry prompt. Each emission is also logged locally and tracked. Any throwable from the
 * uuid lookup or the flow is tracked and shows the retry prompt.
 */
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

internal suspend fun HidManager.fetchCardStatus(
    view: MobileAccessParentContract.View?,
    cards: List<CardEntity>,
) {
    try {
        val buildingUuid = defaultBuildingUuidProvider.getDefaultBuildingUuid().toString()
        mobileAccessRepository.getCardStatus(buildingUuid)
            .collect {
                withContext(defaultDispatchersProvider.mainDispatcher()) {
                    // A null dataEntity or state falls to the else branch and shows the retry
                    // prompt.
                    when (it.dataEntity?.state) {
                        CardStatus.ACTIVE -> {
                            // The sync runs in a separate scope, so collection continues without
                            // waiting for it to finish.
                            launchInScope(
                                defaultCoroutinesScope,
                                defaultDispatchersProvider.ioDispatcher()
                            ) { runSyncDevice(view, cards) }
                        }
                        CardStatus.PENDING -> {
                            view?.showAccessCards(cards)
                            // The pending state is stored with an empty card list, not with the
                            // cards just shown.
                            HidManager.saveCardState(
                                this@fetchCardStatus,
                                CardStatus.PENDING.toString(),
                                CardList(listOf())
                            )
                        }

                        else -> view?.showRetryPrompt()
                    }
                    // This runs after every branch. A missing state is logged as the text "null".
                    logLocalMessage(
                        localLoggerListener = localLoggerListener,
                        sharedPreferences = sharedPreferences,
                        sdkName = macManager.implementation.implementation,
                        message = it.dataEntity?.state.toString(),
                        bleStatus = isBluetoothEnabled()
                    )
                    trackHidLog(
                        "get card status api /acs-state",
                        null,
                        mapOf("status" to it.dataEntity?.state.toString())
                    )
                }
            }
    } catch (e: Throwable) {
        Timber.d(e, "Unable to receive building uuid")
        // An exception without a message is tracked with the error value "null".
        trackHidLog(
            "get card status api /acs-state",
            e,
            mapOf("error" to e.message.toString())
        )
        // On any failure the retry prompt is shown from the main dispatcher, so a new fetch
        // reads the building uuid again.
        withContext(defaultDispatchersProvider.mainDispatcher()) {
            view?.showRetryPrompt()
        }
    }
}
