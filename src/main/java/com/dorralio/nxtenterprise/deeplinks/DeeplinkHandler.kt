/*
 * Splits a query-style string such as "push=x&a=b" into key=value pairs and hands each "push" pair
 * to PushManager with the stored context.
 */
package com.dorralio.nxtenterprise.deeplinks

import android.content.Context

import com.dorralio.nxtenterprise.notifications.LsPush
import com.dorralio.nxtenterprise.notifications.PushManager
import com.dorralio.nxtenterprise.notifications.PushType

import timber.log.Timber

class DeeplinkHandler(val context: Context) {

    private fun handlePushDeeplink(value: String) {
        Timber.d("Pushing $value")
        // The value is only logged, so any push value raises a TIP_CHAT push.
        PushManager.handlePush(LsPush(PushType.TIP_CHAT), context)
    }

    fun handleDeeplink(deeplinkParams: String) {
        val params = deeplinkParams.split("&")
        params.forEach {
            val keyValuePair = it.split("=")
            val key = keyValuePair[0]
            // Pairs without "=" are skipped, and "push=a=b" yields "a".
            val value = keyValuePair.getOrNull(1) ?: return@forEach
            when (key) {
                "push" -> handlePushDeeplink(value)
            }
        }
    }
}
