/*
 * For each emitted response, marks the cards as not loaded and starts collectActiveCredentials
 * through launchInScope, using the default scope and the IO dispatcher, then reports an error
 * entry.
 */
package com.brilatix.mobileaccess.data.macmanager.manager

import com.brilatix.core.utils.extensions.launchInScope
import com.brilatix.macmanager.entities.CardEntity
import com.brilatix.macmanager.entities.MACResponse
import com.brilatix.mobileaccess.modules.parent.contract.MobileAccessParentContract
import kotlinx.coroutines.flow.FlowCollector

internal class SyncDeviceCollector(
    private val manager: HidManager,
    private val view: MobileAccessParentContract.View?,
    private val cards: List<CardEntity>
) : FlowCollector<MACResponse> {

    override suspend fun emit(value: MACResponse) {
        manager.run {
            cardsLoaded = false

            launchInScope(
                defaultCoroutinesScope,
                defaultDispatchersProvider.ioDispatcher()
            ) { collectActiveCredentials(view, cards) }
            // Runs after launchInScope returns, once for every emitted response.
            logError("HID Origo", null)
        }
    }
}
