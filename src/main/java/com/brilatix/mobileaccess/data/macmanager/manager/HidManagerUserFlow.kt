/*
 * Fetches the user's devices from the repository and, for each device the flow emits, stores its
 * id on the shared setup request and submits its invitation code on the main dispatcher. After
 * each submission it sends a tracking entry built from the device and its credential fields. Any
 * throwable stops processing of the remaining devices; the catch block then sets the contact-us
 * listener, sets loading visible and logs the error on the main dispatcher.
 */
package com.brilatix.mobileaccess.data.macmanager.manager

import com.brilatix.macmanager.entities.CardEntity
import com.brilatix.mobileaccess.modules.parent.contract.MobileAccessParentContract
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun HidManager.userFlow(
    view: MobileAccessParentContract.View?,
    cards: List<CardEntity>
) {
    // sync user
    try {
        val deviceList = mobileAccessRepository.getDevices()
        // collect suspends until the flow completes, handling devices one at a time: each
        // submission finishes before that device's tracking entry is sent.
        deviceList.collect { item ->
            withContext(defaultDispatchersProvider.mainDispatcher()) {
                // publish the invitation-code
                deviceAsSetupRequest.credentialId = item.id
                submitInvitationCode(item.invitationCode, view, cards)
            }
            // track sync device
            trackHidLog(
                "device setup api /device-setups", null, mapOf(
                    "id" to "${item.id}",
                    "invitationCode" to "${item.invitationCode}",
                    "status" to "${item.status}",
                    "createdDate" to "${item.createdDate}",
                    "expirationDate" to "${item.expirationDate}",
                    "credentialId" to "${item.credential?.id}",
                    "partNumber" to "${item.credential?.partNumber}",
                    "partNumberFriendlyName" to "${item.credential?.partNumberFriendlyName}",
                    "cardNumber" to "${item.credential?.cardNumber}",
                    "credentialStatus" to "${item.credential?.status}",
                    "credentialType" to "${item.credential?.credentialType}",
                    "isSuspend" to "${item.credential?.isSuspend}"
                )
            )
        }
    } catch (ex: Throwable) {
        // Reached on a failure in fetching, collecting, submitting or tracking; devices after the
        // failing one are not processed.
        Timber.d(ex, "unable to setup device")
        withContext(defaultDispatchersProvider.mainDispatcher()) {
            view?.setContactUsFlowListener(contactUsFlowListener)
            view?.setLoadingVisible(true)
            logError(ex.message.toString(), ex)
        }
    }
}
