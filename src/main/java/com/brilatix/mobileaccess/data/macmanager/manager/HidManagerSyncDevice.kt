/*
 * Clears the active credentials and hands each emitted response to SyncDeviceCollector; any
 * exception from the flow or the collector is logged and reported instead of propagating.
 */
package com.brilatix.mobileaccess.data.macmanager.manager

import com.brilatix.macmanager.entities.CardEntity
import com.brilatix.mobileaccess.modules.parent.contract.MobileAccessParentContract
import timber.log.Timber

internal suspend fun HidManager.runSyncDevice(
    view: MobileAccessParentContract.View?,
    cards: List<CardEntity>
) {
    try {
        macManager.clearActiveCredentials()
            .collect(SyncDeviceCollector(this, view, cards))
    } catch (t: Throwable) {
        Timber.d(t, "Unable to sync device")
        logError(t.message.toString(), t)
    }
}
