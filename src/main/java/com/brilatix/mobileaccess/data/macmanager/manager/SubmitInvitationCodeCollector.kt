/*
 * Collects the responses of a credentials flow, and for each one marks the device as set up
 * through the repository, refreshes the card status on the main dispatcher and tracks the result.
 * It repeats the steps of runManualFlowComplete as a FlowCollector object so it can be passed
 * directly to collect.
 */
package com.brilatix.mobileaccess.data.macmanager.manager

import com.brilatix.macmanager.entities.CardEntity
import com.brilatix.macmanager.entities.MACResponse
import com.brilatix.mobileaccess.modules.parent.contract.MobileAccessParentContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class SubmitInvitationCodeCollector(
    private val manager: HidManager,
    private val view: MobileAccessParentContract.View?,
    private val cards: List<CardEntity>,
    private val scope: CoroutineScope
) : FlowCollector<MACResponse> {

    override suspend fun emit(value: MACResponse) {
        try {
            manager.mobileAccessRepository.setupDevice(
                manager.deviceAsSetupRequest,
                manager.defaultBuildingUuidProvider.getDefaultBuildingUuid().toString()
            )

            // The card status is fetched only after setupDevice succeeds, switching to the main
            // dispatcher for the work that touches the view.
            withContext(manager.defaultDispatchersProvider.mainDispatcher()) {
                manager.getCardStatus(view, cards)
            }

            manager.trackHidLog(
                "mark device as setup api /setup-completed",
                null,
                mapOf("complete" to "true")
            )
        } catch (t: Throwable) {
            // Catching here keeps one failed emission from ending the collection;
            // t.message.toString() records the text "null" when the throwable has no message.
            Timber.d(t, "Unable to submit setup code")
            manager.trackHidLog(
                "mark device as setup api /setup-completed",
                t,
                mapOf("error" to t.message.toString())
            )
            withContext(manager.defaultDispatchersProvider.mainDispatcher()) {
                view?.setLoadingVisible(isVisible = true)
                manager.logError(t.message.toString(), t)
            }
        }
    }
}
