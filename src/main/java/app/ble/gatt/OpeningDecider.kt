/*
 * Picks the route for an opening: true tells the caller to go on over BLE, and false means the
 * opening was handed to doOpenNetworkAction or refused. The checks run in order: connection mode,
 * then reader network support together with connectivity, then the trigger's optional network
 * condition.
 */
package app.ble.gatt

import android.content.Context
import com.assaabloy.mobilekeys.api.ble.NetworkTriggerHelper
import com.assaabloy.mobilekeys.api.ble.OpeningTrigger
import com.assaabloy.mobilekeys.api.ble.OpeningType
import com.assaabloy.mobilekeys.api.ble.Reader
import com.assaabloy.mobilekeys.api.ble.internal.DoNotOpenNetworkAction
import com.assaabloy.mobilekeys.api.ble.internal.DoOpenNetworkAction

object OpeningDecider {
    @JvmStatic
    fun decideOpeningRoute(
        applicationContext: Context?,
        openingTrigger: OpeningTrigger,
        openingType: OpeningType,
        reader: Reader,
        doOpenNetworkAction: DoOpenNetworkAction,
        doNotOpenNetworkAction: DoNotOpenNetworkAction?
    ): Boolean {
        if (openingTrigger.connectionMode == OpeningTrigger.ConnectionMode.BLE_ONLY) {
            return true;
        }
        // Without a context, connectivity cannot be checked, so the network is assumed available
        // and only reader support decides.
        val isNetworkAvailable = if (applicationContext != null) NetworkTriggerHelper.isNetworkAvailable(applicationContext) else true
        val canUseNetwork = reader.isNetworkSupported && isNetworkAvailable
        if (canUseNetwork) {
            val networkCondition = openingTrigger.networkCondition
            if (networkCondition != null) {
                // A condition that rejects the network sends a NETWORK_ONLY opening to refusal and
                // every other mode back to BLE.
                if (!networkCondition.shoudlUseNetwork(reader)) {
                    if (openingTrigger.connectionMode == OpeningTrigger.ConnectionMode.NETWORK_ONLY) {
                        if (doNotOpenNetworkAction != null) {
                            doNotOpenNetworkAction.run()
                        }
                        return false
                    }
                    return true
                }
            }
            val failedNetworkShouldFallbackToBle: Boolean = openingTrigger.failedNetworkShouldFallbackToBle()
            // Equals failedNetworkShouldFallbackToBle && mode != NETWORK_ONLY, so a NETWORK_ONLY
            // opening never falls back to BLE after a network failure.
            val fallbackToBle =
                !(!failedNetworkShouldFallbackToBle || openingTrigger.connectionMode == OpeningTrigger.ConnectionMode.NETWORK_ONLY)
            doOpenNetworkAction.run(reader, openingType, fallbackToBle)
            return false
        } else if (openingTrigger.connectionMode == OpeningTrigger.ConnectionMode.NETWORK_ONLY) {
            if (doNotOpenNetworkAction != null) {
                doNotOpenNetworkAction.run()
            }
            return false
        }
        return true
    }
}
