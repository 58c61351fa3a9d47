/*
 * Each emission starts a collection of the manager's readers-in-range flow, and every response
 * list it yields updates the view on the main dispatcher. A list is filtered into
 * active-credential cards, which lead to one of three outcomes: show and save them as ACTIVE, show
 * the constructor's cards as PENDING when an invitation code was recorded for the stored building,
 * or prompt a retry and open the request-access screen. When the readers flow ends, the loading
 * state is reset. Any throwable falls back to the manager's stored card status and an error log.
 */
package com.brilatix.mobileaccess.data.macmanager.manager

import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.macmanager.entities.CardEntity
import com.brilatix.macmanager.entities.CardState
import com.brilatix.macmanager.entities.CardStatus
import com.brilatix.macmanager.entities.MACResponse
import com.brilatix.macmanager.entities.MACResponseType
import com.brilatix.macmanager.utils.isBluetoothEnabled
import com.brilatix.macmanager.utils.logLocalMessage
import com.brilatix.mobileaccess.entities.mobileaccess.CardList
import com.brilatix.mobileaccess.modules.parent.contract.MobileAccessParentContract
import com.brilatix.mobileaccess.utils.trackScreenImpression
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Collects the active credentials for the manual flow and updates the view on the main dispatcher.
 */
@Suppress("LongMethod")
internal class ManualFlowCollector(
    private val manager: HidManager,
    private val view: MobileAccessParentContract.View?,
    private val cards: List<CardEntity>,
    private val scope: CoroutineScope
) : FlowCollector<MACResponse> {
    /**
     * The emitted value is not read; this call suspends until the readers flow completes or
     * throws, so the upstream emitter waits that long.
     */
    override suspend fun emit(value: MACResponse) {
        try {
            manager.macManager.observeReadersInRange()
                .onCompletion {
                    // onCompletion runs whether the flow ends normally or with an exception, so
                    // the loading reset happens before the catch block below too; hideLoading runs
                    // before setLoadingVisible(true).
                    withContext(manager.defaultDispatchersProvider.mainDispatcher()) {
                        view?.hideLoading()
                        view?.setLoadingVisible(true)
                    }
                }.collect { readers ->
                    withContext(manager.defaultDispatchersProvider.mainDispatcher()) {
                        // A response whose params are ("cardNumber", 1234) becomes
                        // CardEntity("1234", "1234", ACTIVE), with the number used for both first
                        // fields.
                        val cardList = readers
                            .filter { it.type == MACResponseType.ACTIVE_CREDENTIALS && it.params.first == "cardNumber" }
                            .map { it.params.second.toString().let { number -> CardEntity(number, number, CardState.ACTIVE) } }
                        // Cards show only when the last response is an active-credentials card
                        // number. cardList holds only the active-credentials card numbers.
                        if (cardList.isNotEmpty()
                            && readers.last().type == MACResponseType.ACTIVE_CREDENTIALS
                            && readers.last().params.first == "cardNumber") {
                            // The flag is set before the cards reach the view and before the state
                            // is saved.
                            manager.cardsLoaded = true
                            view?.showCards(cardList)
                            HidManager.saveCardState(manager, CardStatus.ACTIVE.toString(), CardList(cardList))
                            manager.apply {
                                trackRepositoryV2.trackScreenImpression(
                                    TrackScreensV2.HID_MANUAL_INIT_CARD_VIEW,
                                    defaultCoroutinesScope,
                                    defaultDispatchersProvider
                                )
                            }
                        } else {
                            // The key joins the stored "Building" value with a suffix, so building
                            // "B1" reads "B1_INVITATION_CODE_ADDED"; it is false when the key is
                            // absent.
                            if (manager.sharedPreferences.getBoolean(
                                    "${manager.sharedPreferences.getString("Building", "")}_INVITATION_CODE_ADDED",
                                    false
                                )) {
                                view?.showAccessCards(cards)
                                // The shown cards come from the constructor, but PENDING is saved
                                // with an empty list.
                                HidManager.saveCardState(manager, CardStatus.PENDING.toString(), CardList(emptyList()))
                                manager.apply {
                                    trackRepositoryV2.trackScreenImpression(
                                        TrackScreensV2.HID_MANUAL_INIT_GENERATING_CARD_VIEW,
                                        defaultCoroutinesScope,
                                        defaultDispatchersProvider
                                    )
                                }
                                // The invitation event is logged locally with the current
                                // Bluetooth state.
                                logLocalMessage(
                                    manager.localLoggerListener,
                                    manager.sharedPreferences,
                                    manager.macManager.implementation.implementation,
                                    "INVITATION_CODE_ADDED",
                                    isBluetoothEnabled()
                                )
                            } else {
                                // This branch saves no card state and sends no impression.
                                view?.showRetryPrompt()
                                view?.navigateToRequestAccess()
                            }
                        }
                    }
                }
        } catch (exception: Throwable) {
            Timber.d(exception, "Unable to get active credentials")
            withContext(manager.defaultDispatchersProvider.mainDispatcher()) {
                // The constructor's cards are passed to the manager's fallback, still on the main
                // dispatcher.
                HidManager.applyCardStatus(manager, view, cards)
                manager.logError(exception.message.toString(), exception)
            }
        }
    }
}
