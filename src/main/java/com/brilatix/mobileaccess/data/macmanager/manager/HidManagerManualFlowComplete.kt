/*
 * Clears the active credentials and, for each response the resulting flow emits, registers the
 * device as set up for the default building. It then refreshes the card status on the main
 * dispatcher and tracks the outcome. A failure inside one emission is logged without ending the
 * collection, while failures of the flow itself reach the outer handler.
 */
package com.brilatix.mobileaccess.data.macmanager.manager

import com.brilatix.macmanager.entities.CardEntity
import com.brilatix.mobileaccess.modules.parent.contract.MobileAccessParentContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun HidManager.runManualFlowComplete(
    scope: CoroutineScope,
    view: MobileAccessParentContract.View?,
    cards: List<CardEntity>
) {
    try {
        // collect suspends until the clear-credentials flow completes, so every emitted response
        // repeats the setup call.
        macManager.clearActiveCredentials()
            .collect {
                try {
                    mobileAccessRepository.setupDevice(
                        deviceAsSetupRequest,
                        defaultBuildingUuidProvider.getDefaultBuildingUuid().toString()
                    )

                    // Runs only after setupDevice returns; a throwing setup call skips the card
                    // refresh.
                    withContext(defaultDispatchersProvider.mainDispatcher()) { getCardStatus(view, cards) }

                    trackHidLog(
                        "mark device as setup api /setup-completed",
                        null,
                        mapOf("complete" to "true")
                    )
                } catch (t: Throwable) {
                    Timber.d(t, "Unable to submit setup code")
                    trackHidLog(
                        "mark device as setup api /setup-completed",
                        t,
                        mapOf("error" to t.message.toString())
                    )

                    withContext(defaultDispatchersProvider.mainDispatcher()) {
                        view?.setLoadingVisible(isVisible = true)
                        logError(t.message.toString(), t)
                    }
                }
            }
    } catch (t: Throwable) {
        Timber.d(t, "Unable to sync device with HID")
        logError(t.message.toString(), t)
    }
}
