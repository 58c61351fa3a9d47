/*
 * Watches the card readers in range through macManager and, for each list of responses, decides on
 * the main dispatcher whether active cards have been issued yet. If they have, it shows the card
 * numbers from the responses, sets cardsLoaded and saves an ACTIVE state with them. Otherwise it
 * shows the caller's cards and saves a PENDING state with an empty list. Both paths record a
 * screen impression picked by the "ACSInitiatedFlow" preference. Any error ends the observation
 * and is only logged.
 */
package com.brilatix.mobileaccess.data.macmanager.manager

import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.macmanager.entities.CardEntity
import com.brilatix.macmanager.entities.CardState
import com.brilatix.macmanager.entities.CardStatus
import com.brilatix.macmanager.entities.MACResponseType
import com.brilatix.mobileaccess.entities.mobileaccess.CardList
import com.brilatix.mobileaccess.modules.parent.contract.MobileAccessParentContract
import com.brilatix.mobileaccess.utils.trackScreenImpression
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun HidManager.collectActiveCredentials(
    view: MobileAccessParentContract.View?,
    cards: List<CardEntity>,
) {
    try {
        // collect suspends until the flow completes, handling each emitted list in turn.
        macManager.observeReadersInRange()
            .collect {
                // The view calls and the cardsLoaded update run on the main dispatcher.
                withContext(defaultDispatchersProvider.mainDispatcher()) {
                    // Every response in the list is mapped, whatever its type, and the stringified
                    // second param is passed as both of the first two arguments: params
                    // ("cardNumber", 12345) give CardEntity("12345", "12345", ACTIVE).
                    val cardsIds = it.map { parameter ->
                        parameter.params.second.toString().let { number -> CardEntity(number, number, CardState.ACTIVE) }
                    }
                    // Cards count as loaded only when the last response is an active-credentials card number list
                    if (cardsIds.isNotEmpty() && it.last().type == MACResponseType.ACTIVE_CREDENTIALS && it.last().params.first == "cardNumber") {
                        // Nothing in this function sets it back to false.
                        cardsLoaded = true
                        view?.showCards(cardsIds)
                        HidManager.saveCardState(
                            this@collectActiveCredentials,
                            CardStatus.ACTIVE.toString(),
                            CardList(cardsIds)
                        )
                        // The stored flow type picks the card-view impression; a missing key or
                        // any other value matches neither branch and tracks nothing.
                        when (sharedPreferences.getString(
                            "ACSInitiatedFlow",
                            ""
                        )) {
                            "ACS_INITIATED" -> trackScreenImpression(
                                trackRepositoryV2,
                                TrackScreensV2.HID_ACS_INIT_CARD_VIEW,
                                defaultCoroutinesScope,
                                defaultDispatchersProvider
                            )
                            "USER_INITIATED" -> trackScreenImpression(
                                trackRepositoryV2,
                                TrackScreensV2.HID_USER_INIT_CARD_VIEW,
                                defaultCoroutinesScope,
                                defaultDispatchersProvider
                            )
                        }
                    } else {
                        // Reached for an empty list or when the last response is not a card-number
                        // list; the caller's cards are shown, not the mapped ones.
                        view?.showAccessCards(cards)
                        HidManager.saveCardState(
                            this@collectActiveCredentials,
                            CardStatus.PENDING.toString(),
                            CardList(listOf())
                        )
                        // Same preference switch as above, but with the generating-card screens.
                        when (sharedPreferences.getString(
                            "ACSInitiatedFlow",
                            ""
                        )) {
                            "ACS_INITIATED" -> trackScreenImpression(
                                trackRepositoryV2,
                                TrackScreensV2.HID_ACS_INIT_GENERATING_CARD_VIEW,
                                defaultCoroutinesScope,
                                defaultDispatchersProvider
                            )
                            "USER_INITIATED" -> trackScreenImpression(
                                trackRepositoryV2,
                                TrackScreensV2.HID_USER_INIT_GENERATING_CARD_VIEW,
                                defaultCoroutinesScope,
                                defaultDispatchersProvider
                            )
                        }
                    }
                }
            }
    } catch (e: Throwable) {
        // Errors from the flow or from the view calls inside collect end up here, and observation
        // is not restarted.
        Timber.d(e, "Unable to get active credentials")
    }
}
